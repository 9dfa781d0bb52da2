/*
 * An action that only reports the game event through the activity.
 */
package com.valvavia.sly.androidtv.activity

class TimeUpExitAction(private val activity: GameActivity) : Function0<Unit> {
    override fun invoke() {
        activity.reportGameEvent()
    }
}
