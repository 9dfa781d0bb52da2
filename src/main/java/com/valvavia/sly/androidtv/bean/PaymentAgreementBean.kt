/*
 * Carries one payment agreement's prices, pay method, id, next execution time and goods title as
 * nullable strings. Gson fills each field from the JSON key named in its SerializedName, and
 * Serializable lets the whole object be passed along.
 */
package com.valvavia.sly.androidtv.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentAgreementBean :Serializable{
    @SerializedName("crossed_price")
    var crossed_price: String? = null

    @SerializedName("retail_price")
    var retail_price: String? = null

    @SerializedName("pay_method")
    var pay_method: String? = null

    @SerializedName("agreement_id")
    var agreement_id: String? = null

    @SerializedName("next_execute_time")
    var next_execute_time: String? = null

    @SerializedName("goods_title")
    var goods_title: String? = null
}
