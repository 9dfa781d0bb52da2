/*
 * Builds a remaining-time overlay and pins it to the top-right corner of the activity window's
 * decor view as soon as it is constructed. The constructor inflates the layout, shows the starting
 * time, picks between the TV controls and the tappable recharge text, and attaches the view. After
 * that, callers push new values through updateRemainingTime, hide the overlay with
 * setRootVisibility and detach it with removeFromWindow, all acting on the same root held in
 * rootView.
 */
package com.valvavia.sly.tvtouch.view.game

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.GameActivity
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.activity.MemberCenterActivity

class GameRemainingTimeView(activity: Activity, totalTime: Int) {

    /**
     * The cast assumes the window's decor view is a FrameLayout, which is what lets the
     * FrameLayout.LayoutParams built below place the overlay by gravity.
     */
    private var decorView: FrameLayout? = activity.window.decorView as FrameLayout

    private var rootView: View?

    private var remainingTime: Int = 0 // 游戏剩余时间


    init {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null parent, so the layout's own root layout params are not used and the
        // params built at the end of init apply instead.
        rootView = inflater.inflate(R.layout.game_remaining_time_view, null)
        updateRemainingTime(totalTime)

        // On TV the line and long-press hint are shown and the recharge text is hidden; on other
        // devices it is the reverse.
        if(AppUtil.isTV){
            rootView?.findViewById<View>(R.id.line_view)?.visibility = View.VISIBLE
            rootView?.findViewById<View>(R.id.long_press_start_img)?.visibility = View.VISIBLE
            rootView?.findViewById<View>(R.id.getTimeTv)?.visibility = View.GONE

        }else{
            rootView?.findViewById<View>(R.id.line_view)?.visibility = View.GONE
            rootView?.findViewById<View>(R.id.long_press_start_img)?.visibility = View.GONE
            rootView?.findViewById<View>(R.id.getTimeTv)?.visibility = View.VISIBLE

        }

        rootView?.findViewById<TextView>(R.id.getTimeTv)?.apply {
            visibility = if (AppUtil.isTV) View.GONE else View.VISIBLE
            // 非TV版本点击充值按钮，跳转至会员中心充值页
            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    val bundle = Bundle().apply {
                        putString("SECTION_KEY", "shop_time_useup_yoodo")
                    }
                    // After opening the member center, a GameActivity is told to stop the overlay;
                    // any other activity only gets the navigation.
                    MemberCenterActivity.start(activity, bundle)
                    if (activity is GameActivity) {
                        activity.stopRemainingTimeView()
                    }
                }
            })
        }

        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.apply {
            gravity = Gravity.END or Gravity.TOP
            topMargin = activity.resources.getDimensionPixelOffset(R.dimen.w_5)
            rightMargin = activity.resources.getDimensionPixelOffset(R.dimen.w_5)
        }
        decorView?.addView(rootView, params)
    }

    /**
     * 更新游戏剩余时间
     */
    fun updateRemainingTime(remainingTime: Int) {
        this.remainingTime = remainingTime

        rootView?.findViewById<TextView>(R.id.remainingTimeTv)?.run {
            text = AppUtil.formatDurationClock(remainingTime)
        }
    }

    /**
     * Stores the value without touching the displayed text, unlike updateRemainingTime.
     */
    fun setRemainingTime(remainingTime: Int) {
        this.remainingTime = remainingTime
    }

    fun getRemainingTime() = remainingTime

    fun setRootVisibility(visibility: Int) {
        rootView?.visibility = visibility
    }

    fun removeFromWindow() {
        decorView?.removeView(rootView)
    }
}
