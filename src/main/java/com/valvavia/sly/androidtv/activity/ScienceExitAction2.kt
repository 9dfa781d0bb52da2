package com.valvavia.sly.androidtv.activity

class ScienceExitAction2(private val activity: GameActivity) : Function0<Unit> {
    /**
     * Same behavior as ScienceExitAction1; both only call reportGameEvent.
     */
    override fun invoke() {
        activity.reportGameEvent()
    }
}
