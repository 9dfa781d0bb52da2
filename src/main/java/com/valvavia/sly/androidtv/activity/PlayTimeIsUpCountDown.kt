/*
 * A per-second countdown for the time-up popup. Each tick shows the seconds left, and when the
 * timer ends it reports the game event and closes the popup. A hidden popup cancels the timer at
 * its next tick.
 */
package com.valvavia.sly.androidtv.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.valvavia.sly.tvtouch.popup.TimeIsUpPopup

class PlayTimeIsUpCountDown(
    private val popup: TimeIsUpPopup,
    private val view: TextView?,
    private val activity: GameActivity,
    duration: Long
) : CountDownTimer(
    duration, 1000
) {
    override fun onFinish() {
        // Exits only if the popup is still showing; reportGameEvent runs before dismiss.
        if (popup.isShow) {
            activity.reportGameEvent()
            popup.dismiss()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        if (popup.isShow) {
            SpanUtils.with(view)
                .append("游戏将于")
                .append(" ${millisUntilFinished / 1000}")
                .setForegroundColor(Color.parseColor("#FFE280"))
                .append("秒 后自动退出，补充时长后，可立即继续游戏")
                .create()
        } else {
            cancel()
        }
    }
}
