/*
 * Holds one giveaway's product fields; every property is mutable, nullable and defaults to null,
 * so it can be built without arguments.
 */
package com.valvavia.sly.androidtv.bean

/**
 * Prices are kept as strings, while buy_times, face_value and type are integers.
 */
data class Giveaway(
    var buy_times: Int? = null,
    var code: String? = null,
    var crossed_price: String? = null,
    var description: String? = null,
    var face_value: Int? = null,
    var image: String? = null,
    var introduction: String? = null,
    var member_price: String? = null,
    var month_price: String? = null,
    var retail_price: String? = null,
    var title: String? = null,
    var type: Int? = null,
    var valid_period: String? = null
)
