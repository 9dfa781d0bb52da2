/*
 * Gson-mapped model of one section of goods: the section's metadata plus a list of GoodsBean
 * items. Each GoodsBean is also a StBaseAdapter.AdapterItem, so parsed goods can go straight into
 * that adapter, with the view type defaulting to the DEFAULT ordinal. GoodsBean and its nested
 * External are Serializable, so an item can be passed whole wherever Java serialization is used.
 * GoodsBean equality covers only a chosen subset of fields, and hashCode hashes that same subset.
 */
package com.valvavia.sly.androidtv.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import java.io.Serializable

/**
 * Top-level section record: sectionKey, name, position and the paging counts total and perPage
 * describe the section, and goods holds its items; goods stays null when the key is absent.
 */
class SectionGoodBean {

    /**
     * 节标识
     */
    @SerializedName("section_key")
    var sectionKey: String? = null

    /**
     * 节名称
     */
    @SerializedName("name")
    var name: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("recommend_desc")
    var recommendDesc: String? = null

    /**
     * 节位置
     */
    @SerializedName("position")
    var position: Int = 0

    /**
     * 节数据总数
     */
    @SerializedName("total")
    var total: Int = 0

    @SerializedName("per_page")
    var perPage: Int = 0

    @SerializedName("instruction")
    var instruction: String? = null

    /**
     * 节数据
     */
    @SerializedName("goods")
    var goods: List<GoodsBean>? = null

    /**
     * The constructor argument only sets the adapter item type handed to AdapterItem and is
     * separate from the JSON type field below; leaving it out gives
     * StBaseAdapter.Type.DEFAULT.ordinal.
     */
    class GoodsBean(type: Int = StBaseAdapter.Type.DEFAULT.ordinal) : StBaseAdapter.AdapterItem(type), Serializable {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("code")
        var code: String? = null

        @SerializedName("image")
        var image: String? = null

        /**
         * 卡密商品
         */
        @SerializedName("is_card")
        var isCard: Boolean = false

        @SerializedName("give_goods_name")
        var giveGoodsName: String? = null

        @SerializedName("retail_price")
        var retailPrice: String? = null

        @SerializedName("crossed_price")
        var crossedPrice: String? = null

        @SerializedName("month_price")
        var monthPrice: String? = null

        @SerializedName("yoodo_price")
        var yoodoPrice: String? = null

        @SerializedName("day_price")
        var dayPrice: String? = null

        /**
         * Product type read from the JSON "type" key; it takes part in equals and hashCode, unlike
         * the adapter type given to the constructor.
         */
        @SerializedName("type")
        var type: Int = 0

        @SerializedName("description")
        var description: String? = null

        //商品说明
        @SerializedName("instruction")
        var instruction: String? = null

        @SerializedName("introduction")
        var introduction: String? = null

        @SerializedName("member_price")
        var memberPrice: String? = null

        @SerializedName("label")
        var label: String? = null

        @SerializedName("face_value")
        var faceValue: Int = 0

        @SerializedName("valid_period")
        var validPeriod: String? = null

        @SerializedName("valid_day")
        var validDay: Int = 0

        @SerializedName("buy_times")
        var buyTimes: Int = 0

        /**
         * 权益描述
         */
        @SerializedName("rights_desc")
        var rightsDesc: String? = null

        @SerializedName("external")
        var external: External? = null

        @SerializedName("remain_buy_times")
        var remainBuyTimes: Int = 0

        var orderId: String? = null

        var giftType: Int = 0

        var checkResult: CouponCheckBean.CheckResult? = null

        /**
         * Two goods are equal when all the listed strings and numbers match, and TextUtils.equals
         * counts two nulls as equal. isCard, dayPrice, instruction, rightsDesc, external,
         * validDay, orderId and checkResult are not compared, so two items that differ only in
         * orderId are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other is GoodsBean) {
                // Unlike the other strings, label must be non-null here as well as equal for a
                // match.
                return TextUtils.equals(code, other.code)
                        && TextUtils.equals(title, other.title)
                        && TextUtils.equals(image, other.image)
                        && TextUtils.equals(retailPrice, other.retailPrice)
                        && TextUtils.equals(crossedPrice, other.crossedPrice)
                        && TextUtils.equals(yoodoPrice, other.yoodoPrice)
                        && type == other.type
                        && faceValue == other.faceValue
                        && TextUtils.equals(description, other.description)
                        && TextUtils.equals(introduction, other.introduction)
                        && TextUtils.equals(memberPrice, other.memberPrice)
                        && TextUtils.equals(validPeriod, other.validPeriod)
                        && TextUtils.equals(monthPrice, other.monthPrice)
                        && buyTimes == other.buyTimes
                        && TextUtils.equals(giveGoodsName, other.giveGoodsName)
                        && label != null && label == other.label
                        && remainBuyTimes == other.remainBuyTimes
                        && giftType == other.giftType

            }
            return false
        }

        /**
         * Hashes the same eighteen fields that equals compares, in a fixed order, through
         * Array.contentHashCode, so goods that compare equal also get the same hash.
         */
        override fun hashCode(): Int {
            return arrayOf<Any?>(
                code, title, image, retailPrice, crossedPrice, yoodoPrice, type, faceValue,
                description, introduction, memberPrice, validPeriod, monthPrice, buyTimes,
                giveGoodsName, label, remainBuyTimes, giftType
            ).contentHashCode()
        }

        /**
         * Extra purchase settings for a good. Prices stay as the strings received, and cycleable
         * is nullable, so an absent key stays null rather than becoming false.
         */
        class External : Serializable {
            /**
             * 最小充值金额
             */
            @SerializedName("min_up_price")
            var minUpPrice: String? = null

            /**
             * 最大充值金额
             */
            @SerializedName("max_up_price")
            var maxUpPrice: String? = null

            /**
             * 周期设置
             */
            @SerializedName("cycleable")
            var cycleable: Boolean? = null

            @SerializedName("min_order_money")
            var minOrderMoney: String? = null

            @SerializedName("first_price")
            var firstPrice: String? = null

            /**
             * 特效定制
             */
            @SerializedName("animation_eft")
            var animationEft: Int = 0

            @SerializedName("sign_price")
            var signPrice: String? = null

            /**
             * 签名类型
             */
            @SerializedName("sign_type")
            var signType: Int = 0
        }
    }
}
