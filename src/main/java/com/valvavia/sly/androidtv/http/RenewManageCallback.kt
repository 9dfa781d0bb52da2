/*
 * Delivers a renewal-cancellation result, possibly null, to a RenewManageActivity listener; no
 * other listener type is acted on, and failures go to the inherited base handling.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonObject
import com.valvavia.sly.tvtouch.activity.RenewManageActivity

class RenewManageCallback(callback: LoadingListener, requestId: Int)
    : BaseResponseCallback<ResponseItem<JsonObject>?>(callback, requestId) {

    override fun onSuccess(data: ResponseItem<JsonObject>?, callback: LoadingListener?) {
        when (callback) {
            /**
             * 解约回调
             */
            is RenewManageActivity ->{
                callback.onCancelRenewResult(data)
            }
        }

    }

}
