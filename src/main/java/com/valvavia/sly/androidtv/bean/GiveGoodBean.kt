/*
 * Describes a granted goods item, read with Gson from snake_case keys such as goods_num and
 * face_value into camelCase properties. Numeric fields default to 0, and text fields stay null
 * when their key is absent.
 */
package com.valvavia.sly.androidtv.bean

import com.google.gson.annotations.SerializedName

class GiveGoodBean {
    @SerializedName("card_type")
    var cardType = 0

    @SerializedName("type")
    var type = 0

    @SerializedName("goods_num")
    var goodsNum = 0

    @SerializedName("expire_txt")
    var expireTxt: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("source_type_txt")
    var sourceTypeTxt: String? = null

    /**
     * 面值
     */
    @SerializedName("face_value")
    var faceValue = 0

    /**
     * This text form is kept beside the numeric faceValue, and neither value is derived from the
     * other here.
     */
    @SerializedName("face_value_txt")
    var faceValueTxt: String? = null
}
