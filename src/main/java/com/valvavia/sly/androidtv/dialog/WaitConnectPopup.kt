/*
 * Center popup that says a game is ready and asks whether to continue, with a countdown on the
 * cancel button. onCreate looks up both buttons, writes the highlighted game name and prompt into
 * message_tv, styles the layout by isFast, and starts a CountDownTimer of mUnlockSeconds. If the
 * timer finishes while the popup is still shown, the registered OnCountDownListener is told and
 * the popup dismisses itself; button clicks go to the popup's own click handler.
 */
package com.valvavia.sly.androidtv.dialog

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.popup.base.BaseCommonCenterPopup

class WaitConnectPopup(context: Context, private val mUnlockSeconds: Long, private val gameName: String, private var isFast: Int) :
    BaseCommonCenterPopup(context) {

    /**
     * Both buttons stay null until onCreate looks them up, so applyStyle and the timer skip them
     * before then.
     */
    var okButton: TextView? = null
    var cancelButton: TextView? = null

    override fun focusAndProcessBackPress() {
        super.focusAndProcessBackPress()
        // This is set after the base call, so a child such as a button takes focus first, and the
        // popup only gets focus if no child does.
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_wait_connect
    }

    override fun getMaxWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.w_640)
    }

    fun applyStyle(style: Int) {
        val llWc = findViewById<LinearLayout>(R.id.wc_ll)
        val llNormal = findViewById<LinearLayout>(R.id.normal_ll)
        val tvTitle = findViewById<TextView>(R.id.title_tv)
        val tvContent = findViewById<TextView>(R.id.message_tv)
        // The text is reset to white first, so only styles 3 and 4, which set their own colour,
        // change it.
        okButton?.setTextColor(Color.parseColor("#FFFFFF"))

        // Styles 1 to 6 each put their own background on wc_ll, clear normal_ll and hide the
        // title. Styles 5 and 6 also widen the message line spacing. Any other value restores the
        // normal_ll background and shows the title.
        when (style) {
            1 -> {
                llWc.setBackgroundResource(R.drawable.fast_speed_success)
                llNormal.setBackground(null)
                tvTitle.visibility = View.GONE
                cancelButton?.setBackgroundResource(R.drawable.selector_fast_cancel)
                okButton?.setBackgroundResource(R.drawable.selector_fast_ok)
            }
            2 -> {
                llWc.setBackgroundResource(R.drawable.ty_speed_success)
                llNormal.setBackground(null)
                tvTitle.visibility = View.GONE
                cancelButton?.setBackgroundResource(R.drawable.selector_night_cancel)
                okButton?.setBackgroundResource(R.drawable.selector_night_ok)
            }
            3 -> {
                llWc.setBackgroundResource(R.drawable.hvip_speed_success)
                llNormal.setBackground(null)
                tvTitle.visibility = View.GONE
                cancelButton?.setBackgroundResource(R.drawable.selector_sort_default)
                okButton?.setBackgroundResource(R.drawable.selector_vvip_ok)
                okButton?.setTextColor(Color.parseColor("#571A00"))
            }
            4 -> {
                llWc.setBackgroundResource(R.drawable.vip_speed_success)
                llNormal.setBackground(null)
                tvTitle.visibility = View.GONE
                cancelButton?.setBackgroundResource(R.drawable.selector_vip_cancel)
                okButton?.setBackgroundResource(R.drawable.selector_vip_ok)
                okButton?.setTextColor(Color.parseColor("#1A2D52"))
            }
            5 -> {
                llWc.setBackgroundResource(R.drawable.night_play_speed_success_bg)
                // Adds w_8 pixels of extra space between lines and leaves the multiplier at 1.
                tvContent?.setLineSpacing(resources.getDimensionPixelSize(R.dimen.w_8).toFloat(), 1.0f)
                llNormal.setBackground(null)
                tvTitle.visibility = View.GONE
                cancelButton?.setBackgroundResource(R.drawable.selector_night_cancel)
                okButton?.setBackgroundResource(R.drawable.selector_night_ok)
            }
            6 -> {
                llWc.setBackgroundResource(R.drawable.day_play_speed_success_bg)
                tvContent?.setLineSpacing(resources.getDimensionPixelSize(R.dimen.w_8).toFloat(), 1.0f)
                llNormal.setBackground(null)
                tvTitle.visibility = View.GONE
                cancelButton?.setBackgroundResource(R.drawable.selector_day_cancel)
                okButton?.setBackgroundResource(R.drawable.selector_day_ok)
            }
            else -> {
                llWc.setBackground(null)
                llNormal.setBackgroundResource(R.drawable.shape_ccp_bg)
                tvTitle.visibility = View.VISIBLE
                cancelButton?.setBackgroundResource(R.drawable.selector_sort_default)
                okButton?.setBackgroundResource(R.drawable.selector_sort_normal)
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        cancelButton = findViewById<TextView>(R.id.cancel_tv)
        okButton = findViewById<TextView>(R.id.ok_tv)
        SpanUtils.with(findViewById<TextView>(R.id.message_tv))
            .append(AppUtil.ellipsize(gameName))
            .setForegroundColor(Color.parseColor("#FFE280"))
            .appendLine()
            .append("准备就绪，是否继续")
            .create()
        // This runs after the buttons are looked up, so their backgrounds and text colours are
        // applied.
        applyStyle(isFast)
        // Every onCreate starts a new countdown with one tick per second; a zero mUnlockSeconds
        // gives a timer that finishes almost at once.
        object : CountDownTimer(mUnlockSeconds * 1000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                if (isShow) {
                    cancelButton?.let {
                        // Shows the seconds left, rounded up: 2400 ms remaining gives 2400 / 1000
                        // + 1 = 3.
                        it.text =
                            "取消（${millisUntilFinished / 1000 + 1}）"
                    }
                } else {
                    // Once the popup is no longer shown, the timer stops itself on its next tick,
                    // so onFinish never runs.
                    cancel()
                }
            }

            override fun onFinish() {
                if (isShow) {
                    // The listener is told before dismiss; with no listener set, the popup still
                    // dismisses.
                    countDownListener?.onCountDownFinished()
                    dismiss()
                }
            }

        }.start()
        cancelButton?.setOnClickListener(this)
        okButton?.setOnClickListener(this)
    }

    /**
     * Only a listener set before the timer finishes gets called.
     */
    private var countDownListener: OnCountDownListener? = null

    interface OnCountDownListener {
        fun onCountDownFinished()
    }

    fun setOnCountDownListener(onCountDownListener: OnCountDownListener) {
        countDownListener = onCountDownListener
    }

}
