/*
 * Hands a JSON-object response to updateLogin when the target is a BaseActivity, and ignores every
 * other target.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.activity.BaseActivity

class ActivityJsonCallback(
    listener: LoadingListener?,
    private val type: Int
) : BaseResponseCallback<ResponseItem<JsonObject>>(listener, type) {

    /**
     * The same type value is the request id given to the base class and the argument passed to
     * updateLogin.
     */
    override fun onSuccess(item: ResponseItem<JsonObject>?, target: LoadingListener?) {
        (target as? BaseActivity<*>)?.updateLogin(item, type)
    }
}
