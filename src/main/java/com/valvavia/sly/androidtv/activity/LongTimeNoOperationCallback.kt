/*
 * Each call starts a fresh idle countdown that writes into the text view it is given.
 */
package com.valvavia.sly.androidtv.activity

import android.widget.TextView
import com.valvavia.sly.tvtouch.popup.CommonCenterPopup

class LongTimeNoOperationCallback(
    private val popup: CommonCenterPopup,
    private val activity: GameActivity
) : Function1<TextView?, Unit> {
    override fun invoke(view: TextView?) {
        LongTimeNoOperationCountDown(
            popup,
            view,
            activity,
            1000L * 60 * 2
        ).start()
    }
}
