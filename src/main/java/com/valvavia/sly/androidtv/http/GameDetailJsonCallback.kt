package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonElement
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2

class GameDetailJsonCallback(
    listener: LoadingListener?,
    requestId: Int,
    private val flag: Boolean
) : BaseResponseCallback<ResponseItem<JsonElement>>(listener, requestId) {

    /**
     * flag goes to onCollectResult untouched. Targets other than GameDetailActivityV2 get nothing.
     */
    override fun onSuccess(item: ResponseItem<JsonElement>?, target: LoadingListener?) {
        (target as? GameDetailActivityV2)?.onCollectResult(item, flag)
    }
}
