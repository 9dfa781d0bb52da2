package com.valvavia.sly.androidtv.bean

/***
 *
 * 上报指标所需其他参数
 */
class SortUpInfoBean {
    /**
     * Stays zero, with an empty name, until the caller sets the values.
     */
    var gameType = 0 // 游戏类型
    var isFast = 0   //是否为快速游戏
    var preSort = 0  //前置排序
    var name: String = ""  //游戏名称
}
