package com.valvavia.sly.androidtv.bean

//super_gift: 豪华大礼名称, super_gift_avatarFrame: 豪华大礼的头像框
//super_gift_gameDuration: 赠送时长, super_gift_handler: 打出豪华大礼的用户/role
//handler_status: 0-普通用户, 1-vip，2-yvip 3-vvip 4-平台
class SuperGiftBean {
    var super_gift: String? = null
    var super_gift_avatarFrame: String? = null
    /**
     * Duration is kept as text; parse it before any arithmetic.
     */
    var super_gift_gameDuration: String? = null
    var super_gift_handler: String? = null
    var handler_status: Int? = null
    var super_gift_member: String? = null
}
