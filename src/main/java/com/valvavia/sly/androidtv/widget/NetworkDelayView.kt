/*
 * Puts a latency badge in the top-left corner of an activity's window, with a Wi-Fi icon and a
 * millisecond readout coloured by thresholds, a start banner and a network-status view. initView
 * inflates and attaches the layout, hides it, and schedules a slide-out of the banner and status
 * view two minutes later. Clicks on the banner or the start button post an IntValueEvent on
 * EventBus. Callers then drive setDelayVisible and setDelay, and setDelayVisible re-reads the
 * network-status preference each time.
 */
package com.valvavia.sly.androidtv.widget

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.SizeUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.util.AppUtil
import app.event.IntValueEvent

class NetworkDelayView(val activity: Activity) {
    var rootLayout: FrameLayout? = null
    var delayLayout: ViewGroup? = null

    var wifiIconView: ImageView? = null
    var delayTextView: TextView? = null
    var startContentView: View? = null

    init {
        initView()
    }

    /**
     * Posts an IntValueEvent built with no arguments; what happens next depends on its
     * subscribers.
     */
    fun onStartContentClick(view: View) {
        EventBus.getDefault().post(IntValueEvent())
    }

    /**
     * callOnClick runs the banner's own listener, so the button and the banner post the same
     * event.
     */
    fun onStartBtnClick(view: View) {
        startContentView?.callOnClick()
    }

    /**
     * Restores scale, alpha and translation to their identity values after the slide-out. If the
     * banner is made visible again, it does not appear shrunk, faded or off-screen.
     */
    fun hideStartContent() {
        startContentView?.also {
            it.visibility = View.GONE
            it.scaleX = 1f
            it.scaleY = 1f
            it.alpha = 1f

            it.translationX = 0f
        }
    }

    /**
     * Turns the animated offset into a layout change. The translation is zeroed and the view's
     * start edge is constrained to the end of start_btn, so it keeps its place after the banner
     * collapses to GONE.
     */
    fun resetStartContent(netStatusView: View) {
        netStatusView.translationX = 0f

        val layoutParams = netStatusView.layoutParams
        val lp = layoutParams as? ConstraintLayout.LayoutParams
        lp?.startToEnd = R.id.start_btn

        netStatusView.layoutParams = lp
    }

    fun initView() {
        rootLayout = activity.window.decorView as FrameLayout

        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        delayLayout = inflater.inflate(R.layout.network_delay_view, null) as ViewGroup

        startContentView = delayLayout?.findViewById(R.id.start_content)
        startContentView?.apply {
            visibility = View.VISIBLE
            setOnClickListener { onStartContentClick(it) }
        }

        // TV users are told to long-press and other devices to tap, based on AppUtil.isTV.
        delayLayout?.findViewById<TextView>(R.id.action_tv)?.text =
            if (AppUtil.isTV) "长按" else "点击"
        delayLayout?.findViewById<View>(R.id.start_btn)?.apply {
            setOnClickListener { onStartBtnClick(it) }
        }

        wifiIconView = delayLayout?.findViewById(R.id.icon_wifi)
        delayTextView = delayLayout?.findViewById(R.id.delay_tv)

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.TOP or Gravity.START
        params.leftMargin = activity.resources.getDimensionPixelSize(R.dimen.w_9)
        params.topMargin = activity.resources.getDimensionPixelSize(R.dimen.w_8)
        rootLayout?.addView(delayLayout, params)

        // The badge starts hidden until a caller passes true; this call also refreshes the status
        // view.
        setDelayVisible(false)

        updateStatusVisibility()

        startContentView?.also {
            if (it.visibility == View.VISIBLE) {
                // The distance is the w_266 dimension, negated so that both views slide toward the
                // left edge.
                val toX = -it.resources.getDimensionPixelSize(R.dimen.w_266).toFloat()
                // The animation waits 120000 ms, which is two minutes, and then runs for 150 ms.
                // It collapses the banner horizontally to 0, shrinks it vertically to 0.8 and
                // fades it out before hideStartContent resets it.
                it.animate()
                    .setDuration(150)
                    .scaleX(0f)
                    .scaleY(0.8f)
                    .alpha(0f)
                    .translationX(toX)
                    .withEndAction {
                        hideStartContent()
                    }
                    .setStartDelay(120_000)
                    .start()

                // 弹入动画
                val netStatusView = delayLayout?.findViewById<View>(R.id.st_net_status)
                    ?: return
                // The status view uses the same delay and duration and stops 3 dp short of the
                // full shift. For example, with toX = -400 px and 3 dp = 9 px, it moves to -391
                // px.
                netStatusView.animate()
                    .setDuration(150)
                    .translationX(toX + SizeUtils.dp2px(3.0f))
                    .withEndAction {
                        resetStartContent(netStatusView)
                    }
                    .setStartDelay(120_000)
                    .start()
            }
        }
    }

    /**
     * The network-status view is refreshed first, so a changed preference shows as soon as the
     * badge is toggled.
     */
    fun setDelayVisible(visible: Boolean) {
        updateStatusVisibility()

        delayLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateStatusVisibility() {
        // The value is read from SharedPreferenceUtil on every call; it is not cached.
        delayLayout?.findViewById<View>(R.id.st_net_status)?.visibility =
            if (SharedPreferenceUtil.isNetStatus()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * The thresholds are inclusive. A latency of 100 or less, negative values included, is green,
     * 101 to 300 is yellow, and anything above 300 is red. For example, 250 gives a yellow icon
     * and the text "250ms".
     */
    fun setDelay(latency: Long) {
        // 显示网络延迟
        if (latency <= 100) {
            wifiIconView?.setImageResource(R.drawable.icon_wifi_green)
            delayTextView?.setTextColor(activity.resources.getColor(R.color.network_delay_green))
        } else if (latency <= 300) {
            wifiIconView?.setImageResource(R.drawable.icon_wifi_yellow)
            delayTextView?.setTextColor(activity.resources.getColor(R.color.network_delay_yellow))
        } else {
            wifiIconView?.setImageResource(R.drawable.icon_wifi_red)
            delayTextView?.setTextColor(activity.resources.getColor(R.color.network_delay_red))
        }

        delayTextView?.text = "${latency}ms"
    }
}
