/*
 * Holds a goods item's detail fields plus nested lists of Children and Giveaway records; every
 * property is mutable and has a default.
 */
package com.valvavia.sly.androidtv.bean

data class GoodsDetailBean(
    var id: Int=0,
    var buy_times: Int? = null,
    var children: List<Children>? = null,
    var code: String? = null,
    var crossed_price: String? = null,
    var description: String? = null,
    var face_value: Int? = null,
    var giveaways: List<Giveaway>? = null,
    var image: String? = null,
    var introduction: String? = null,
    var member_price: String? = null,
    var month_price: String? = null,
    var retail_price: String? = null,
    var title: String? = null,
    var type: Int? = null,
    var valid_period: String? = null
)
