/*
 * A per-second countdown in the popup shown after the game has exited. Each tick rewrites the text
 * with the seconds left. At the end it reports the game event and dismisses the popup, but it
 * leaves the activity running.
 */
package com.valvavia.sly.androidtv.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.valvavia.sly.tvtouch.popup.CommonCenterPopup

class OtherExceptionCountDown(
    private val popup: CommonCenterPopup,
    private val view: TextView?,
    private val activity: GameActivity,
    duration: Long
) :
    CountDownTimer(duration, 1000) {
    /**
     * Exits only if the popup is still showing; reportGameEvent runs before dismiss.
     */
    override fun onFinish() {
        if (popup.isShow) {
            activity.reportGameEvent()
            popup.dismiss()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        if (popup.isShow) {
            // The seconds are rounded up, so 4200 ms shows 5 and the final tick shows 1.
            SpanUtils.with(view)
                .append("检测到您的游戏已退出")
                .appendLine()
                .append(String.format("%d ", millisUntilFinished / 1000 + 1))
                .setForegroundColor(Color.parseColor("#FFE280"))
                .append("秒后将自动为您下机")
                .create()
        } else {
            // Once the popup is closed, further ticks would only rewrite hidden text, so the timer
            // stops.
            cancel()
        }
    }
}
