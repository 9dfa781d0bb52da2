/*
 * Routes a goods detail response to the shopping or game detail screen that asked for it, paired
 * with the goodsId captured at construction, since the response is forwarded unchanged.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.GoodsDetailBean
import com.valvavia.sly.androidtv.fragment.ShoppingSuperGiftFragment
import com.valvavia.sly.androidtv.activity.GameDetailActivity
import com.valvavia.sly.androidtv.fragment.ShoppingCenterFragment

/**
 * 请求商品详情的回调
 */
class GoodsDetailCallback(baseView: LoadingListener?, requestId: Int, val goodsId: String)
    : BaseResponseCallback<ResponseItem<GoodsDetailBean>>(baseView, requestId) {
    override fun onSuccess(data: ResponseItem<GoodsDetailBean>?, baseView: LoadingListener?) {
        // Only one branch runs; a listener of any other type makes success a no-op, and failures
        // get only the inherited handling.
        if (baseView is ShoppingSuperGiftFragment) {
            baseView.handleGoodsDetailsSuccess(goodsId, data)
        } else if (baseView is ShoppingCenterFragment) {
            baseView.updateGoodsDetail(goodsId, data)
        } else if (baseView is GameDetailActivity) {
            baseView.requestGoodsPayment(goodsId, data)
        }
    }
}
