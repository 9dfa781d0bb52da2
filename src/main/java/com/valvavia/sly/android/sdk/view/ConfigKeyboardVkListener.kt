/*
 * Routes config-popup actions for one keyboard key: delete removes its view, edit opens one of two
 * zhj editors, and size and key-mode changes are written straight onto the key.
 */
package com.valvavia.sly.android.sdk.view

import com.valvavia.sly.android.sdk.popup.ConfigVirtualKeyPopup

class ConfigKeyboardVkListener(
    private val slyVideoView: SlyVideoView,
    private val keyPressView: KeyPressViewNew
) : ConfigVirtualKeyPopup.OnConfigVkListener {
    override fun onJieSa() {

    }

    override fun onDelete() {
        slyVideoView.removeAjView(keyPressView)
    }

    override fun onEdit() {
        // A primaryCode of -106 opens the gamepad editor; every other code opens the regular zhj
        // editor.
        if (keyPressView.primaryCode == -106) {
            slyVideoView.showGamePadZhj(keyPressView)
        } else {
            slyVideoView.showZhj(keyPressView)
        }
    }

    override fun onLeftHalfScreenForRocker(boolean: Boolean) {}
    override fun onRightHalfScreenForRocker(boolean: Boolean) {}
    override fun onSizeChanged(sizeGear: Int) {
        keyPressView.sizeGear = sizeGear
    }

    override fun onKeyModelChanged(keyMode: Int) {
        keyPressView.keyMode = keyMode
    }
}
