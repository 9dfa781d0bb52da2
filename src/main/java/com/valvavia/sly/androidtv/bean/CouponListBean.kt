/*
 * Maps a paged coupon list response, through Gson's SerializedName keys, into a page object
 * holding CouponItem entries, each of which may reference an Extension and two UserInfo records.
 * Every class implements Serializable, so a whole page or a single item can be written with Java
 * serialization. Fields missing from the JSON keep their initial values of 0, false or null.
 */
package com.valvavia.sly.androidtv.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CouponListBean : Serializable {
    @SerializedName("data")
    var data: List<CouponItem>? = null

    @SerializedName("per_page")
    var per_page: Int = 0

    @SerializedName("total")
    var total: Int = 0

    /**
     * Must stay Serializable, because serializing the page also serializes each list element.
     */
    class CouponItem : Serializable {
        @SerializedName("attr")
        var attr: Int = 0

        @SerializedName("auto_activate")
        var auto_activate: Int = 0


        @SerializedName("card_type")
        var card_type: Int = 0

        @SerializedName("expires_at")
        var expires_at: String? = null

        @SerializedName("extension")
        var extension: Extension? = null

        @SerializedName("face_value")
        var face_value: Int = 0

        @SerializedName("from_user")
        var from_user: UserInfo? = null

        @SerializedName("goods_description")
        var goods_description: String? = null

        @SerializedName("goods_image")
        var goods_image: String? = null

        @SerializedName("goods_instruction")
        var goods_instruction: String? = null

        @SerializedName("goods_title")
        var goods_title: String? = null

        @SerializedName("goods_type")
        var goods_type: Int = 0

        @SerializedName("id")
        var id: Int = 0

        /**
         * Kept as text, unlike the integer face_value, so any arithmetic on the amount needs
         * parsing first.
         */
        @SerializedName("min_order_money")
        var min_order_money: String? = null

        @SerializedName("near_expiration")
        var near_expiration: Boolean = false //是否即将过期

        @SerializedName("newest")
        var newest: Boolean = false

        @SerializedName("remain_give_times")
        var remain_give_times: Int = 0

        @SerializedName("source_type")
        var source_type: Int = 0

        @SerializedName("source_type_txt")
        var source_type_txt: String? = null

        @SerializedName("status")
        var status: Int = 0

        @SerializedName("target_user")
        var target_user: UserInfo? = null

        @SerializedName("used_at")
        var used_at: String? = null

    }

    /**
     * Serializable because CouponItem holds it; a non-serializable type here would make writing
     * the item fail.
     */
    class Extension : Serializable {
        //游戏分类ID
        @SerializedName("game_category_id")
        var game_category_id: Int = 0

        @SerializedName("playtime_type")
        var playtime_type: Int = 0

        @SerializedName("valid_days")
        var valid_days: Int = 0
    }

    class UserInfo : Serializable {
        @SerializedName("phone")
        var phone: String? = null
    }
}
