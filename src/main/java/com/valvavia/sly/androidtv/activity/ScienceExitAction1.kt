package com.valvavia.sly.androidtv.activity

class ScienceExitAction1(private val activity: GameActivity) : Function0<Unit> {
    /**
     * Same behavior as ScienceExitAction2; both only call reportGameEvent.
     */
    override fun invoke() {
        activity.reportGameEvent()
    }
}
