/*
 * Starts a login countdown in the given text view. loginDuration is in seconds, so a value of 90
 * becomes 90000 ms.
 */
package com.valvavia.sly.androidtv.activity

import android.widget.TextView
import com.valvavia.sly.tvtouch.popup.ScanLoginPopup

class ScanLoginCallback(
    private val loginDuration: Long,
    private val popup: ScanLoginPopup,
    private val activity: GameActivity
) : Function1<TextView?, Unit> {
    override fun invoke(view: TextView?) {
        ScanLoginCountDown(
            popup,
            view,
            activity,
            loginDuration * 1000
        ).start()
    }
}
