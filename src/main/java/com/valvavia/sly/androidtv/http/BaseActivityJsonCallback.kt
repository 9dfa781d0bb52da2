/*
 * Passes the JSON-object response to a BaseActivity target's updateLogin together with type, which
 * is also the request id given to the base class.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.activity.BaseActivity

class BaseActivityJsonCallback(
    listener: LoadingListener?,
    private val type: Int
) : BaseResponseCallback<ResponseItem<JsonObject>>(listener, type) {

    override fun onSuccess(item: ResponseItem<JsonObject>?, target: LoadingListener?) {
        (target as? BaseActivity<*>)?.updateLogin(item, type)
    }
}
