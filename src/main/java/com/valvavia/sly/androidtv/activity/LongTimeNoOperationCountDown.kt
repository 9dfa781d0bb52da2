/*
 * Counts down once per second while the idle popup is showing, and rewrites the popup's text with
 * the seconds left. When time runs out it reports a game-over event, dismisses the popup, finishes
 * the activity and shows a toast. If the popup is hidden at any tick, the timer cancels itself, so
 * dismissing the popup ends the countdown.
 */
package com.valvavia.sly.androidtv.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.valvavia.sly.tvtouch.popup.CommonCenterPopup
import toast.ToastHelper

class LongTimeNoOperationCountDown(
    private val popup: CommonCenterPopup,
    private val view: TextView?,
    private val activity: GameActivity,
    duration: Long
) :
    CountDownTimer(duration, 1000) {
    override fun onFinish() {
        // The check is repeated here because the popup may have closed after the last tick.
        if (popup.isShow) {
            activity.reportGameEvent(3, GameActivity.REQUEST_GAME_OVER)
            popup.dismiss()
            activity.finish()
            ToastHelper.show("长时间没有操作\n已退出游戏")
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        if (popup.isShow) {
            // Adding 1 rounds up: 1999 ms left shows 2, and 999 ms shows 1, so the text never
            // reads 0.
            SpanUtils.with(view)
                .append("检测到您长时间没有操作")
                .appendLine()
                .append(String.format("%d ", millisUntilFinished / 1000 + 1))
                .setForegroundColor(Color.parseColor("#FFE280"))
                .append("秒后将自动退出")
                .create()
        } else {
            cancel()
        }
    }
}
