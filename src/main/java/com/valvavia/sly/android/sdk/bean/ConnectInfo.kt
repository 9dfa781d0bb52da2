/*
 * Serializable connection request data with user, game and channel fields, plus defaults of "rtmp"
 * viewType and one player and person.
 */
package com.valvavia.sly.android.sdk.bean

import java.io.Serializable

/**
 * Because it implements Serializable, any field added here must itself be serializable.
 */
class ConnectInfo : Serializable {
    var userId: Long = 0
    var gameId: Long = 0
        get() = field
    var channelId: String? = null
        get() = field
    var acid: Long = 0
        get() = field
    var token: String? = null
    var gameName: String? = null
    var viewType = "rtmp"
    var serial: String? = null

    var rts = 0
    var player = 1
    var people = 1
    var supportGamePad = false

    //标识是否是后台游戏(默认前台游戏)
    var isBackGame = false
}
