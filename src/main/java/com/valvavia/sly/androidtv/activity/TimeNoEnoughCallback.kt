/*
 * Starts a top-up countdown in the given text view. scienceDuration is in seconds, so a value of
 * 60 becomes 60000 ms.
 */
package com.valvavia.sly.androidtv.activity

import android.widget.TextView
import com.valvavia.sly.androidtv.dialog.TimeNoEnoughPopup

class TimeNoEnoughCallback(
    private val scienceDuration: Long,
    private val popup: TimeNoEnoughPopup,
    private val activity: GameActivity
) : Function1<TextView?, Unit> {
    override fun invoke(view: TextView?) {
        TimeNoEnoughCountDown(
            popup,
            view,
            activity,
            scienceDuration * 1000
        ).start()
    }
}
