/*
 * Reports the JSON result of a collect request, with the constructor's flag, to onCollectResult on
 * either game-detail activity type.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2
import com.valvavia.sly.androidtv.activity.GameDetailActivity

class GameDetailJsonCallback(
    listener: LoadingListener?,
    requestId: Int,
    private val flag: Boolean
) : BaseResponseCallback<ResponseItem<JsonObject>>(listener, requestId) {

    /**
     * Both safe casts run, so whichever of the two types the target is gets notified, and other
     * targets are ignored.
     */
    override fun onSuccess(item: ResponseItem<JsonObject>?, target: LoadingListener?) {
        (target as? GameDetailActivityV2)?.onCollectResult(item, flag)
        (target as? GameDetailActivity)?.onCollectResult(item, flag)
    }
}
