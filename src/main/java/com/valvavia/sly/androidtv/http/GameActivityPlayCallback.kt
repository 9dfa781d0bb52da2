/*
 * Passes a JSON-object response to handleGameStatusResponse when the target is a GameActivity; a
 * null item is passed along too, and other targets are ignored.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.activity.GameActivity

class GameActivityPlayCallback(
    listener: LoadingListener?,
    requestId: Int
) : BaseResponseCallback<ResponseItem<JsonObject>>(listener, requestId) {

    override fun onSuccess(item: ResponseItem<JsonObject>?, target: LoadingListener?) {
        (target as? GameActivity)?.handleGameStatusResponse(item)
    }
}
