/*
 * Ends the guest session through GameApi, then finishes the game activity.
 */
package com.valvavia.sly.androidtv.activity

import solvifen.GameApi

class ScanLoginExitAction1(private val activity: GameActivity) : Function0<Unit> {
    override fun invoke() {
        GameApi.exitGuest()
        activity.finish()
    }
}
