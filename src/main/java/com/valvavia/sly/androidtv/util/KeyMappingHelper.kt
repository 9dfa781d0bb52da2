package com.valvavia.sly.androidtv.util

import android.view.InputDevice
import android.view.InputEvent
import android.view.KeyEvent
import com.valvavia.sly.tvtouch.common.ConnectGamePadManager

/** Tells gamepad input apart from the remote's, for the controller slots and the popups. */
object KeyMappingHelper {

    fun isJoystickDevice(device: InputDevice?): Boolean = ConnectGamePadManager.getInstance().isGamepad(device)

    /** Input whose source is a gamepad or joystick, whatever the device reports itself as. */
    fun isGamepadInput(event: InputEvent?): Boolean =
        event != null && (event.isFromSource(InputDevice.SOURCE_GAMEPAD) || event.isFromSource(InputDevice.SOURCE_JOYSTICK))

    /**
     * first tells whether the event was replaced by another, second is the event to handle. The
     * popups handle the gamepad's A and B themselves, so every key passes unchanged.
     */
    fun remapKeyEvent(event: KeyEvent?): Pair<Boolean, KeyEvent?> = Pair(false, event)
}
