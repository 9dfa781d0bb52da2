/*
 * Holds a membership tier's perks as mutable, nullable properties that all default to null, so an
 * instance can be built with no arguments and filled in field by field.
 */
package com.valvavia.sly.androidtv.bean

/**
 * As a data class, its equals, hashCode and copy cover all seventeen properties; daily_goods is
 * List<Any>, so its elements carry no type checks.
 */
data class Privilege(
    var avatar_frame:List<Int>? = null,
    var blu_ray:Boolean? = null,
    var cross_screen:Boolean? = null,
    var daily_goods:List<Any>? = null,
    var discount_goods: Boolean?= null,
    var exclusive_card: ExclusiveBean? = null,
    var exclusive_name: ExclusiveBean? = null,
    var exclusive_text: ExclusiveBean? = null,
    var growth_speed:String? = null,
    var level:Int? = null,
    var member_name:String? = null,
    var member_type: String? = null,
    var monthly_free_game_limit: Int? = null,
    var monthly_goods:List<MonthlyGood>? = null,
    var standby_time: Int? = null,
    var fast_enter: FastEnter?= null,
    var playtime: Playtime? = null

)
