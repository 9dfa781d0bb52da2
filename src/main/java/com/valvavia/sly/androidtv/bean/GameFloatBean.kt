/*
 * Describes the floating-ball info returned for a game, read with Gson by the key in each
 * @SerializedName. A room part pairs roomBallStatus with the nested OnlineRoomBean, and a game
 * part pairs ballStatus with the nested OnlineGameBean; either nested object stays null when its
 * key is absent. Each class has a no-argument constructor, so primitive fields keep their initial
 * 0, true or false when the response omits them, while nullable fields stay null.
 */
package com.valvavia.sly.androidtv.bean

import com.google.gson.annotations.SerializedName

/**
 * 获取游戏浮窗信息返回的数据结构
 */
class GameFloatBean {

    /**
     * 房间浮球状态
     */
    @SerializedName("roomBallStatus")
    var roomBallStatus = 0

    /**
     * 房间超时信息
     */
    @SerializedName("onlineRoom")
    var onlineRoom: OnlineRoomBean? = null

    /**
     * 游戏浮球状态
     */
    @SerializedName("ballStatus")
    var ballStatus = 0

    /**
     * 游戏超时信息
     */
    @SerializedName("onlineGame")
    var onlineGame: OnlineGameBean? = null

    // 房间浮窗 返回结构
    class OnlineRoomBean {

        @SerializedName("ddRid")
        var ddRid: String? = null

        @SerializedName("gameType")
        var gameType = 0

        /**
         * This is a nullable Int here, while OnlineGameBean holds gameId as a Long, so the two
         * values need a conversion before they can be compared or passed across.
         */
        @SerializedName("gameId")
        var gameId: Int? = null

        @SerializedName("gameLogo")
        var gameLogo: String? = null

        @SerializedName("gameName")
        var gameName: String? = null

        @SerializedName("gameStatus")
        var gameStatus: Int? = null

        @SerializedName("clientType")
        var clientType: String? = null

        /**
         * This is a plain Int, so an absent key reads as 0 rather than null, unlike gameStatus
         * above.
         */
        @SerializedName("isSameClient")
        var isSameClient = 0

        @SerializedName("avatar")
        var avatar: String? = null

        @SerializedName("nickname")
        var nickname: String? = null
    }

    // 游戏浮场
    class OnlineGameBean {
        // 游戏ID
        // 游戏状态
        //连接倒计时
        // 游戏持续时长
        // 操作码
        // 游戏连接方式，多个使用英文逗号分隔（1.手机  2.电脑 3.电视）
        // 是否快速开始 0 - 不是, 1 - 是
        // 是否快速排队 0 - 不是, 1 - 是
        // 是否相同客户端, 0-不相同, 1-相同
        // 游戏查询序列号
        // 游戏返回的token
        //游戏logo
        //游戏名称
        //排序
        @SerializedName("id")
        var id: Long? = null

        /**
         * The stacked comments above id describe, in order, the fields from gameId down to sort,
         * not id itself.
         */
        @SerializedName("gameId")
        var gameId: Long? = null

        @SerializedName("status")
        var status: Int? = null

        @SerializedName("connectCountdown")
        var connectCountdown: Int? = null

        @SerializedName("onlineDuration")
        var onlineDuration: Int? = null

        @SerializedName("acid")
        var acid: String? = null

        /**
         * Comma-separated device codes as listed above, so "1,3" names phone and TV.
         */
        @SerializedName("clientType")
        var clientType: String? = null

        /**
         * isFast, fastPreSort and isSameClient are 0/1 flags held as plain Int, so a missing key
         * counts as 0.
         */
        @SerializedName("isFast")
        var isFast = 0

        @SerializedName("fastPreSort")
        var fastPreSort = 0

        @SerializedName("isSameClient")
        var isSameClient = 0

        @SerializedName("serial")
        var serial: String? = null

        @SerializedName("token")
        var token: String? = null

        @SerializedName("gameLogo")
        var gameLogo: String? = null

        @SerializedName("gameName")
        var gameName: String? = null

        @SerializedName("sort")
        var sort: Int? = null

        @SerializedName("gameMode")
        var gameMode: Int? = null

        @SerializedName("imageVertical")
        var imageVertical: String? = null

        /**
         * 是否支持TV
         */
        var supportTV = true

        /**
         * 是否有未退出的游戏进程 true-有 false-无
         */
        @SerializedName("hasGameOnline")
        var isHasGameOnline: Boolean = false
    }
}
