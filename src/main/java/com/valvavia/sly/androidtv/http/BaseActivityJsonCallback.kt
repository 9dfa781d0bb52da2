package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonElement
import com.valvavia.sly.androidtv.activity.BaseActivity

class BaseActivityJsonCallback(
    listener: LoadingListener?,
    private val type: Int
) : BaseResponseCallback<ResponseItem<JsonElement>>(listener, type) {

    /**
     * type is both the request id and the value given to updateLogin. Targets other than
     * BaseActivity are ignored.
     */
    override fun onSuccess(item: ResponseItem<JsonElement>?, target: LoadingListener?) {
        (target as? BaseActivity)?.updateLogin(item, type)
    }
}
