package com.valvavia.sly.android.sdk.bean

/**
 * One on-screen control of a virtual layout. type: 100 key (primaryCode), 105 combination
 * (zhjList), 200-204 mouse, 300-304 rocker, 400s wheel (zhjList holds its keys), 500-511 pad.
 * x and y are the control's position as fractions of the game view's width and height.
 */
class VirtualKey {
    var uuid: String? = null
    var type: Int = 0
    var primaryCode: Int = 0
    var x: Float = 0f
    var y: Float = 0f
    var sizeGear: Int = 1
    var keyMode: Int = 1
    var text: String? = null
    var iconUrl: String? = null
    var openLeftHalfScreenRocker: Boolean = false
    var openRightHalfScreenRocker: Boolean = false
    var zhjList: MutableList<VirtualKey>? = null
}
