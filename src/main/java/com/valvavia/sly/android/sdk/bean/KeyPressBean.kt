/*
 * Settings for one on-screen key: a code, two labels, icon and explanation flags, and half-screen
 * joystick switches.
 */
package com.valvavia.sly.android.sdk.bean

class KeyPressBean @JvmOverloads constructor(
    var primaryCode: Int = 0,
    var labelOne: String? = "",
    var labelTwo: String? = "",

    /**
     * 是否用小图标
     */
    var isKeyIcon: Boolean = true,

    /**
     * 是否支持用户配置指引说明
     */
    var isKeyExplain: Boolean = true,

    //以下两个默认设置为false
    //是否开启右侧的半屏摇杆
    var isOpenRightHalfScreenRocker: Boolean = false,
    //是否开启左侧的半屏摇杆
    var isOpenLeftHalfScreenRocker: Boolean = false,


)
