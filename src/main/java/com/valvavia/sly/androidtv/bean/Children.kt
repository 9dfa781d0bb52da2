/*
 * Holds one purchasable item's pricing, description, image and validity fields, all nullable with
 * null defaults, so an instance can be built with any subset of them set.
 */
package com.valvavia.sly.androidtv.bean

data class Children(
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
