/*
 * Treats a logout response as fire-and-forget: success is only logged under HttpUtil.TAG, and
 * neither the body nor the listener is used.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject

class LogoutCallback(callback: LoadingListener, requestId: Int)
    : BaseResponseCallback<ResponseItem<JsonObject>?>(callback, requestId) {
    override fun onSuccess(data: ResponseItem<JsonObject>?, callback: LoadingListener?) {
        LogUtils.i(HttpUtil.TAG, "requestLogout success")
    }
}
