/*
 * Holds coupon notice data: newly issued coupons as GiveGoodBean items, and near-expiry coupons as
 * NearExpBean adapter items.
 */
package com.valvavia.sly.tvtouch.bean

import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.bean.GiveGoodBean
import com.valvavia.sly.androidtv.util.AppUtil

class CouponNoticeBean {

    /** 新券 */
    var newest_list: List<GiveGoodBean>? = null

    /** 即将过期的券 */
    var near_exp_list: List<NearExpBean>? = null

    class NearExpBean : StBaseAdapter.AdapterItem() {
        private var face_value = 0
        var min_order_money = 0
        var goods_type = 1
        var expires_at: String? = null
        var goods_title: String? = null
        /**
         * For goods_type 53, face_value goes through AppUtil.formatPrice; other types show the
         * plain integer, so 500 stays "500".
         */
        val faceValue: String
            get() = if (goods_type == 53) AppUtil.formatPrice(face_value) else "$face_value"
    }
}
