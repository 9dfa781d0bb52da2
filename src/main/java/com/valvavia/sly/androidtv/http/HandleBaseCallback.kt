/*
 * Routes a virtual-gamepad response, with the request id it was made under, to a HandleBase
 * listener; for any other listener the response is dropped.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.controller.HandleBase

class HandleBaseCallback(callback: LoadingListener, private val mRequestId: Int) :
    BaseResponseCallback<ResponseItem<JsonObject>?>(callback, mRequestId) {


    override fun onSuccess(data: ResponseItem<JsonObject>?, callback: LoadingListener?) {
        when (callback) {
            is HandleBase -> {
                callback.requestVirtualGamepad(data, mRequestId)
            }
        }

    }

}
