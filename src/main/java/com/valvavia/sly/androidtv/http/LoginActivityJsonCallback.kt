/*
 * Forwards a JSON-object response and its type to updateLogin on LoginActivity.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.activity.LoginActivity

class LoginActivityJsonCallback(
    listener: LoadingListener?,
    private val type: Int
) : BaseResponseCallback<ResponseItem<JsonObject>>(listener, type) {

    /**
     * The plain cast requires a LoginActivity target; a null target or a target of any other type
     * throws.
     */
    override fun onSuccess(item: ResponseItem<JsonObject>?, target: LoadingListener?) {
        (target as LoginActivity).updateLogin(item, type)
    }
}
