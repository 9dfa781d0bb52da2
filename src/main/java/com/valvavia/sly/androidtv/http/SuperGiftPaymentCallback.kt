/*
 * Delivers a created payment, together with the goods bean fixed at construction, to one of three
 * listener types, each through its own method.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.PaymentBean
import com.valvavia.sly.androidtv.bean.SectionGoodBean
import com.valvavia.sly.androidtv.fragment.ShoppingSuperGiftFragment
import com.valvavia.sly.androidtv.fragment.ShoppingCenterFragment
import com.valvavia.sly.androidtv.dialog.QrCodePayPopup

class SuperGiftPaymentCallback(callback: LoadingListener, requestId: Int,
                               private val bean: SectionGoodBean.GoodsBean)
    : BaseResponseCallback<ResponseItem<PaymentBean>?>(callback, requestId) {
    override fun onSuccess(data: ResponseItem<PaymentBean>?, callback: LoadingListener?) {
        // Other listener types get nothing.
        when (callback) {
            is ShoppingSuperGiftFragment -> callback.handlePaymentLegacy(data, bean)
            is QrCodePayPopup -> callback.updatePaymentGoods(data as ResponseItem<PaymentBean?>?, bean)
            is ShoppingCenterFragment -> callback.onPaymentCreated(data as ResponseItem<PaymentBean?>?, bean)
        }
    }
}
