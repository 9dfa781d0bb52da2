package com.valvavia.sly.android.sdk.bean

/**
 * The virtual layout of one game: mode 1 uses customKey (keys and mouse), mode 2 customGamePad.
 * A null list means the default layout of that mode.
 */
class VirtualKeyConfig {
    var mode: Int = 1
    var customKey: MutableList<VirtualKey>? = null
    var customGamePad: MutableList<VirtualKey>? = null
}
