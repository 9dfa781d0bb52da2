/*
 * Carries tip texts and related values for a game, read with Gson; fields without @SerializedName,
 * such as gameId, msg and remark, are matched by their own names.
 */
package com.valvavia.sly.androidtv.bean

import com.google.gson.annotations.SerializedName

class GameStartTipBean {

    var gameId: Long = 0
    @SerializedName("tip")
    var tip: String? = null
    @SerializedName("tipExt")
    var tipExt: String? = null
    var msg: String? = null
    var remark: String? = null
    @SerializedName("yoodo")
    var yoodo: String? = null
    @SerializedName("yoodoText")
    var yoodoText: String? = null
    @SerializedName("associatedType")
    var associatedType: Int? = null
    /**
     * 支持的游戏模式
     */
    var supportModes: List<Int>? = null

}
