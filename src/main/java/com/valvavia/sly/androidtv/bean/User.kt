/*
 * Holds a user's profile, balances and play-time figures as mutable, mostly nullable properties,
 * plus three object references whose setters are synchronized. The companion holds membership tier
 * strings. toString walks the class's declared fields by reflection, so its output tracks whatever
 * fields the class has.
 */
package com.valvavia.sly.androidtv.bean

import java.lang.reflect.Field

class User {
    var status: Int? = null
    var uid: Long? = null
    var tianyi: Any? = null
    var yoodo: String? = null// 时光币
    var yoodo_expired_at: String? = null
    var avatar: String? = null
    var nickname: String? = null
    var balance: String? = null
    var display_name: String? = null
    var gender: Int? = null
    var fancs: Int? = null
    var follows: Int? = null
    var level: Int? = null
    var birthday: String? = null
    var intro: String? = null
    var avatar_frame: String? = null
    var cellphone: String? = null
    var playtime_receive: Boolean? = null
    var point: Int? = null
    var nameplate: String? = null// 岗位牌
    var society_nameplate: String? = null// 社团牌
    var gold_coin: Int? = null // 金币
    var growth_level: Int? = null // 会员等级
    var growth_value: Int? = null
    var id_authed: Boolean? = null
    var sign: Boolean? = null
    var balance_expired_at: String? = null
    var gold_coin_expired_at: String? = null
    var registered_at: String? = null
    var invitation_code: String? = null
    /**
     * These play-time and fast-enter counters default to 0 rather than null, so they read as zero
     * until set.
     */
    var first_login_app_playtime: Long = 0L
    var play_time_free: Long = 0L // 免费时长 毫秒数
    var play_time_paid: Long = 0L // 收费时长 毫秒数
    var play_time_total: Long = 0L// 所有时长毫秒数
    var fast_enter_expires_in: Long = 0L // 快速入场游戏时长
    var fast_enter_remain_times: Long = 0L // 剩余免费游戏次数
    var recommend_switch: Boolean? = null // 推荐开关

    /**
     * Only the setter locks on this instance; the getter takes no lock.
     */
    @set:Synchronized
    var privilege: Privilege? = null // vip权益

    @set:Synchronized
    var member_info: MemberInfo? = null // vip信息

    companion object {
        const val MEMBER_VIP = "vip"
        const val MEMBER_HVIP = "hvip"
        const val MEMBER_TYVIP = "tyvip"
        const val MEMBER_CHTYVIP = "tyschvip"
        const val MEMBER_VVIP = "vvip"
    }

    @set:Synchronized
    var binding_state: BindingState? = null

    override fun toString(): String {
        val sb = StringBuilder()
        // declaredFields yields the private backing field of each property, and the companion
        // constants and Companion reference appear as static fields too; the JVM leaves their
        // order unspecified.
        val fields: Array<Field> = User::class.java.declaredFields
        for (field in fields) {
            // Backing fields are private, so access is opened first; otherwise get throws
            // IllegalAccessException.
            field.isAccessible = true
            // Each field becomes name:value on its own line, with null values printed as null.
            sb.append(field.name).append(":").append(field.get(this)).append("\n")
        }
        return sb.toString()
    }
}
