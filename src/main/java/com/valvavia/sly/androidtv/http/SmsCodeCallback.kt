/*
 * Reacts to an SMS send request according to the listener type and the smsType given at
 * construction. BaseActivity and GameManager respond only to "idauth", while SmsGoodsShopPopup is
 * called for any type.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.tvtouch.common.GameManager
import toast.ToastHelper
import com.valvavia.sly.androidtv.dialog.SmsGoodsShopPopup

/**
 * 请求发送短信回调
 */
class SmsCodeCallback(baseView: LoadingListener?, requestId: Int, val smsType: String) :
        BaseResponseCallback<ResponseItem<JsonObject>>(baseView, requestId) {

    override fun onSuccess(data: ResponseItem<JsonObject>?, baseView: LoadingListener?) {
        // BaseActivity is tested first, so an activity with another smsType gets nothing and never
        // reaches the later branches.
        if (baseView is BaseActivity<*>) {
            if (smsType == "idauth") {
                baseView.onSmsSent(data)
            }
        } else if (baseView is SmsGoodsShopPopup) {
            baseView.onSmsSendSuccess(data)
        } else if (baseView is GameManager) {
            if (smsType == "idauth") {
                ToastHelper.show("已发送短信")
            }
        }
    }
}
