/*
 * A per-second countdown shown while the user must log in by scanning. Each tick shows the
 * remaining time, and a hidden popup stops the timer. If the popup is still up at the end, the
 * guest session ends, a toast appears and the activity finishes.
 */
package com.valvavia.sly.androidtv.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.popup.ScanLoginPopup
import solvifen.GameApi
import toast.ToastHelper

class ScanLoginCountDown(
    private val popup: ScanLoginPopup,
    private val view: TextView?,
    private val activity: GameActivity,
    duration: Long
) :
    CountDownTimer(duration, 1000) {
    override fun onFinish() {
        if (popup.isShow) {
            GameApi.exitGuest()
            ToastHelper.show("用户未登录\n已退出游戏")
            activity.finish()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        if (popup.isShow) {
            SpanUtils.with(view)
                .append("游戏启动完成，请在")
                .append(" ${AppUtil.formatDurationChinese(millisUntilFinished / 1000)} ")
                .setForegroundColor(Color.parseColor("#FFE280"))
                .append("内完成登录")
                .create()
        } else {
            cancel()
        }
    }
}
