/*
 * Shows an in-app badge for an online game, layered over the top-right of an activity's window.
 * Construction inflates the layout, adds it to the decor view and, for a BaseActivity host, stores
 * itself on that activity; removeInAppFloatBall detaches it and clears that field.
 * updateAppFloatBallInfo reads the current float bean from GameStatusManager and sets the badge's
 * visibility, name, logo and status text. isShow and isSort report the visibility of the whole
 * badge and of the queue row that results from the last update.
 */
package com.valvavia.sly.androidtv.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.common.GameStatusManager
import com.valvavia.sly.androidtv.common.ImageLoaderHelp

class AppFloatBall(private var activity: Activity) {

    private var mAppFloatBall: FrameLayout? = null
    private var mGameName: TextView? = null
    private var mGameStatus: TextView? = null
    private var mGameYLl: LinearLayout? = null
    private var mGameALl: LinearLayout? = null
    private var mGameImage: RoundedImageView? = null

    private var mRootView: FrameLayout? = null

    init {
        initView()
    }

    private fun initView() {
        // The decor view is cast to FrameLayout so the badge can be added on top of the activity
        // content with FrameLayout params.
        mRootView = activity.window.decorView as FrameLayout
        mAppFloatBall = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.in_app_float_ball_view, null) as FrameLayout

        mGameName = mAppFloatBall?.findViewById(R.id.game_name)
        mGameStatus = mAppFloatBall?.findViewById(R.id.game_status)
        mGameYLl = mAppFloatBall?.findViewById(R.id.game_y_ll)
        mGameALl = mAppFloatBall?.findViewById(R.id.game_a_ll)
        mGameImage = mAppFloatBall?.findViewById(R.id.game_image)

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // END|TOP gravity plus a w_144 top margin pins the badge to the right edge, below the top
        // of the window.
        params.gravity = Gravity.END or Gravity.TOP
        params.topMargin = activity.resources.getDimensionPixelSize(R.dimen.w_144)
        //添加view到主界面顶部
        mRootView?.addView(mAppFloatBall, params)
        (activity as? BaseActivity<*>)?.let {
            it.mAppFloatBall = this
        }
    }

    //移除在游戏应用内的悬浮窗
    fun removeInAppFloatBall() {
        mRootView?.removeView(mAppFloatBall)
        (activity as? BaseActivity<*>)?.mAppFloatBall = null
    }
    
    fun isShow(): Boolean {
       return mAppFloatBall?.visibility == View.VISIBLE
    }

    fun isSort(): Boolean {
        return mGameYLl?.visibility == View.VISIBLE
    }

    //更新应用内悬浮球的信息
    fun updateAppFloatBallInfo() {
        val floatBallBean = GameStatusManager.getInstance().getFloatBean()
        val onlineGame = floatBallBean?.onlineGame
        // A missing bean, a missing online game, or isHasGameOnline being false or null all hide
        // the badge.
        if (onlineGame == null || onlineGame.isHasGameOnline != true) {
            mAppFloatBall?.visibility = View.GONE
        } else {
            mAppFloatBall?.visibility = View.VISIBLE
            //当前有在线游戏时才显示游戏的悬浮窗
            //显示游戏的名称和icon
            mGameName?.text = onlineGame.gameName
            ImageLoaderHelp.instance
                .displayImage(activity, onlineGame.gameLogo, mGameImage)
            //更新状态
            when (onlineGame.status) {
                // Statuses 1, 3, 4 and 5 each set both rows and the text; any other status leaves
                // the rows and text as the previous update set them.
                1 -> {
                    mGameYLl?.visibility = View.VISIBLE
                    mGameALl?.visibility = View.GONE
                    // Builds "当前排 N 位" with only the appended sort number coloured; for example,
                    // sort 3 shows a coloured 3.
                    SpanUtils.with(mGameStatus)
                        .append("当前排 ")
                        .append(onlineGame.sort.toString())
                        .setForegroundColor(Color.parseColor("#6D1CEB")).append(" 位")
                        .create()
                }
                3 -> {
                    mGameYLl?.visibility = View.GONE
                    mGameALl?.visibility = View.VISIBLE
                    mGameStatus?.text = "游戏等待进入中"
                }
                4 -> {
                    mGameYLl?.visibility = View.GONE
                    mGameALl?.visibility = View.VISIBLE
                    mGameStatus?.text = "游戏连接中"
                }
                5 -> {
                    mGameYLl?.visibility = View.GONE
                    mGameALl?.visibility = View.VISIBLE
                    mGameStatus?.text = "游戏运行中"
                }
            }
        }
    }
}
