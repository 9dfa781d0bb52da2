/*
 * Forwards a successful login request response to LoginActivity.onSendCodeSuccess; the cast fails
 * for any other listener, null included.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.activity.LoginActivity

/**
 * 登录的callback
 */
class LoginCallback : BaseResponseCallback<ResponseItem<JsonObject>> {
    constructor(baseView: LoadingListener?, requestId: Int) : super(baseView, requestId)

    override fun onSuccess(data: ResponseItem<JsonObject>?, baseView: LoadingListener?) {
        (baseView as LoginActivity).onSendCodeSuccess(data)
    }
}
