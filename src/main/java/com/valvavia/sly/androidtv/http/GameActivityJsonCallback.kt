package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonElement
import com.valvavia.sly.androidtv.activity.GameActivity

class GameActivityJsonCallback(
    listener: LoadingListener?,
    private val type: Int
) : BaseResponseCallback<ResponseItem<JsonElement>>(listener, type) {

    /**
     * type is both the request id and the argument to handleGameTypeResponse.
     */
    override fun onSuccess(item: ResponseItem<JsonElement>, target: LoadingListener?) {
        (target as? GameActivity)?.handleGameTypeResponse(item, type)
    }
}
