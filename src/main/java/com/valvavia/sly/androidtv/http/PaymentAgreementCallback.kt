/*
 * Routes a payment-agreement response to RenewManageActivity or MemberCenterActivity by listener
 * type. On failure, after the base handling, only MemberCenterActivity is told, with null;
 * RenewManageActivity hears nothing from this class.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.PaymentAgreementBean
import com.valvavia.sly.tvtouch.activity.MemberCenterActivity
import com.valvavia.sly.tvtouch.activity.RenewManageActivity
import okhttp3.ResponseBody
import retrofit2.Call

class PaymentAgreementCallback(private val callback: LoadingListener, requestId: Int) :
    BaseResponseCallback<ResponseItem<PaymentAgreementBean>?>(callback, requestId) {

    override fun onSuccess(data: ResponseItem<PaymentAgreementBean>?, callback: LoadingListener?) {
        when (callback) {
            is RenewManageActivity -> {
                callback.onAgreementLoaded(data)
            }
            is MemberCenterActivity -> {
                callback.updatePaymentAgreement(data)
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>?, e: Throwable?) {
        super.onFailure(call, e)
        // Here callback is the constructor property, since onFailure has no listener parameter of
        // its own.
        when (callback) {
            is MemberCenterActivity -> {
                callback.updatePaymentAgreement(null)
            }
        }
    }
}
