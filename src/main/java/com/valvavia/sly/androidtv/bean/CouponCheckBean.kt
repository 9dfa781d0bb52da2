/*
 * Gson-mapped, Java-serializable result of a coupon check: a list of CheckResult price breakdowns,
 * each listing the UseCoupon entries applied to it.
 */
package com.valvavia.sly.androidtv.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CouponCheckBean : Serializable {

    /**
     * Stays null when the JSON has no check_result key.
     */
    @SerializedName("check_result")
    var check_result: List<CheckResult>? = null

    class CheckResult  : Serializable {
        /**
         * Money amounts here and in UseCoupon are held as strings, so callers must parse them
         * before doing any arithmetic.
         */
        @SerializedName("day_price")
        var day_price: String? = null

        @SerializedName("discount_money")
        var discount_money: String? = null

        @SerializedName("month_price")
        var month_price: String? = null

        @SerializedName("pay_money")
        var pay_money: String? = null

        /**
         * Keeps its default of 0 when the key is absent, the same as the other primitive fields.
         */
        @SerializedName("usable_num")
        var usable_num: Int = 0

        @SerializedName("use_coupons")
        var use_coupons: List<UseCoupon>? = null
    }

    class UseCoupon : Serializable {

        @SerializedName("discount_money")
        var discount_money: String? = null

        @SerializedName("expires_at")
        var expires_at: String? = null

        @SerializedName("face_value")
        var face_value: Int = 0

        @SerializedName("goods_item_id")
        var goods_item_id: Long = 0

        @SerializedName("goods_title")
        var goods_title: String? = null

        @SerializedName("goods_type")
        var goods_type: Int = 0

        @SerializedName("id")
        var id: Long = 0

        @SerializedName("min_order_money")
        var min_order_money: String? = null

        /**
         * Defaults to false when the key is absent.
         */
        @SerializedName("near_expiration")
        var near_expiration: Boolean = false

        @SerializedName("usable")
        var usable: Int = 0
    }
}
