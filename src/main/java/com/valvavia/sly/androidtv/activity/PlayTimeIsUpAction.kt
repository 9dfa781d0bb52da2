package com.valvavia.sly.androidtv.activity

import android.widget.TextView
import com.valvavia.sly.tvtouch.popup.TimeIsUpPopup

/**
 * Starts the play-time countdown on the given view, [duration] being in seconds.
 */
class PlayTimeIsUpAction(private val duration: Long, private val popup: TimeIsUpPopup, private val activity: GameActivity) : (TextView?) -> Unit {
    override fun invoke(view: TextView?) {
        // Converts seconds to the milliseconds PlayTimeIsUpCountDown takes, e.g. 90 s becomes 90000
        // ms.
        PlayTimeIsUpCountDown(popup, view, activity, duration * 1000).start()
    }

}
