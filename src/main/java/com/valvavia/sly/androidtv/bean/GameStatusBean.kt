/*
 * Holds the status of a game session as plain fields, and toString lists every declared field as
 * name:value lines through reflection. Unlike GameFloatBean.OnlineGameBean, values such as
 * connectCountdown, duration and sort are non-null Long fields that default to 0. msg, remark and
 * title default to empty strings rather than null.
 */
package com.valvavia.sly.androidtv.bean

import java.lang.reflect.Field

class GameStatusBean {
    //游戏ID
    var gameId: Long = 0
    //游戏状态
    //连接倒计时
    //游戏持续时长
    //操作码
    //游戏连接方式，多个使用英文逗号分隔（1.手机  2.电脑 3.电视）
    //是否快速开始 0 - 不是, 1 - 是
    //是否快速排队 0 - 不是, 1 - 是
    //游戏查询序列号
    //游戏返回的token
    var status: Int = 0
    /**
     * The stacked comments above status describe, in order, status, connectCountdown, duration,
     * acid, clientType, isFast, fastPreSort, serial and token.
     */
    var connectCountdown: Long = 0
    var duration: Long = 0
    var acid: String? = null
    var clientType: String? = null
    var isFast: Int = 0
    var fastPreSort: Int = 0
    var serial: String? = null
    var token: String? = null
    var gameName: String? = null
    var gameLogo: String? = null
    var sort: Long = 0
    var id: Long = 0
    var hasGameOnline: Boolean = false
    //点播游戏时长
    var onlineDuration: Long = 0
    /**
     * 是否支持TV
     */
    var supportTV: Boolean = true


    var msg: String = ""//先锋机启动提示
    var remark: String = ""//先锋机启动提示
    var title: String = ""//先锋机启动提示 曲目

    /**
     * Because this relies on reflection, a field added to this class appears in the output without
     * any change here.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        val fields: Array<Field> = this.javaClass.declaredFields
        for (field in fields) {
            field.isAccessible = true
            stringBuilder.append(field.name)
                .append(":")
                .append(field[this])
                .append("\n")
        }
        return stringBuilder.toString()
    }
}
