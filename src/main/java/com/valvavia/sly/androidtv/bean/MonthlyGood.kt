/*
 * Holds four nullable integer fields for one monthly good, each null by default.
 */
package com.valvavia.sly.androidtv.bean

data class MonthlyGood(
        var face_value: Int? = null,
        var goods_num: Int? = null,
        var id: Int? = null,
        var kind: Int? = null
)
