/*
 * An action that asks the GameManager singleton to exit the game.
 */
package com.valvavia.sly.androidtv.activity

import com.valvavia.sly.tvtouch.common.GameManager

object OnMessageExitGameAction : Function0<Unit> {
    override fun invoke() {
        GameManager.getInstance().exitGame()
    }
}
