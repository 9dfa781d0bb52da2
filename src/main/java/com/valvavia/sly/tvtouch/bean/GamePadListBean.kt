/*
 * Gson model of a gamepad list. Every constructor parameter has a default, so missing keys yield
 * an empty list, empty strings or zero.
 */
package com.valvavia.sly.tvtouch.bean

import com.google.gson.annotations.SerializedName

data class GamePadListBean(
    @SerializedName("gamepadList")
    var gamepadList: List<Gamepad> = ArrayList<Gamepad>()
) {
    data class Gamepad(
        @SerializedName("gamepadName")
        val gamepadName: String = "",
        @SerializedName("gamepadNo")
        val gamepadNo: String = "",
        @SerializedName("gamepadTitle")
        val gamepadTitle: String = "",
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("player")
        val player: Int = 0,
        @SerializedName("type")
        val type: Int = 0
    )
}
