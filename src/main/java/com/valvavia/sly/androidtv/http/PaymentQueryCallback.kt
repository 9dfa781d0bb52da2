/*
 * Passes the reply of a payment status query to the screen that asked for it, together with the
 * order id fixed at construction. The receiver is chosen by the runtime type of baseView. Any
 * other listener, or a null one, gets nothing.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.dialog.QrCodePayPopup
import com.valvavia.sly.androidtv.dialog.SimpleQrCodePayPopup
import com.valvavia.sly.androidtv.fragment.ShoppingCenterFragment

/**
 * 支付结果查询的回调: the order's status goes back to the screen that polls it, with its order id.
 */
class PaymentQueryCallback(baseView: LoadingListener?, requestId: Int, private val orderId: String) :
    BaseResponseCallback<ResponseItem<JsonObject?>?>(baseView, requestId) {

    override fun onSuccess(data: ResponseItem<JsonObject?>?, baseView: LoadingListener?) {
        when (baseView) {
            is QrCodePayPopup -> baseView.handleOrderStatus(orderId, data)
            is SimpleQrCodePayPopup -> baseView.onPaymentStatus(orderId, data)
            is ShoppingCenterFragment -> baseView.onPaymentStatus(orderId, data as ResponseItem<JsonObject>?)
        }
    }
}
