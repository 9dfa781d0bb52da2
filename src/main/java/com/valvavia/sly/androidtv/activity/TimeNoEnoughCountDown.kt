/*
 * A per-second countdown for the not-enough-time popup. Each tick shows the remaining time for
 * recharging, and a hidden popup cancels the timer. If the popup is still up at the end, it is
 * dismissed, the game event is reported and a toast appears, while the activity stays open.
 */
package com.valvavia.sly.androidtv.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.valvavia.sly.androidtv.dialog.TimeNoEnoughPopup
import com.valvavia.sly.androidtv.util.AppUtil
import toast.ToastHelper

class TimeNoEnoughCountDown(
    private val popup: TimeNoEnoughPopup,
    private val view: TextView?,
    private val activity: GameActivity,
    duration: Long
) :
    CountDownTimer(duration, 1000) {
    override fun onFinish() {
        if (popup.isShow) {
            popup.dismiss()
            activity.reportGameEvent()
            ToastHelper.show("游戏时长不足\n已退出游戏")
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        if (popup.isShow) {
            SpanUtils.with(view)
                .append("游戏启动完成，请在")
                .append(" ${AppUtil.formatDurationChinese(millisUntilFinished / 1000)} ")
                .setForegroundColor(Color.parseColor("#FFE280"))
                .append("内完成充值")
                .create()
        } else {
            cancel()
        }
    }
}
