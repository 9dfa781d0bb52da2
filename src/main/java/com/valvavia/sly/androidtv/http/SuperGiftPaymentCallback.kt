package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.PaymentBean
import com.valvavia.sly.androidtv.bean.SectionGoodBean
import com.valvavia.sly.androidtv.fragment.ShoppingSuperGiftFragment

class SuperGiftPaymentCallback(callback: LoadingListener, requestId: Int,
                               private val bean: SectionGoodBean.GoodsBean)
    : BaseResponseCallback<ResponseItem<PaymentBean>?>(callback, requestId) {
    /**
     * bean is the goods item chosen when the request was made, returned with the payment result;
     * null data is forwarded.
     */
    override fun onSuccess(data: ResponseItem<PaymentBean>?, callback: LoadingListener?) {
        (callback as? ShoppingSuperGiftFragment)?.handlePaymentLegacy(data, bean)
    }
}
