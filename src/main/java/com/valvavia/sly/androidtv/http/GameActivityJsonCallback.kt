/*
 * Forwards a JSON-object response and its type to the handleGameTypeResponse method of a
 * GameActivity target.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.activity.GameActivity

class GameActivityJsonCallback(
    listener: LoadingListener?,
    private val type: Int
) : BaseResponseCallback<ResponseItem<JsonObject>>(listener, type) {

    /**
     * item is declared non-null here, so Kotlin's parameter check on entry throws if the item is
     * null.
     */
    override fun onSuccess(item: ResponseItem<JsonObject>, target: LoadingListener?) {
        (target as? GameActivity)?.handleGameTypeResponse(item, type)
    }
}
