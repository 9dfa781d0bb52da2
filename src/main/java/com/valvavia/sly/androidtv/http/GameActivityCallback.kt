/*
 * Passes a start-confirmation response to a GameActivity listener.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.activity.GameActivity

class GameActivityCallback(callback: LoadingListener, requestId: Int) :
    BaseResponseCallback<ResponseItem<JsonObject>>(callback, requestId) {
    override fun onSuccess(data: ResponseItem<JsonObject>, callback: LoadingListener?) {
        // The listener must be a GameActivity; any other type, or null, makes this cast throw.
        val main = (callback as GameActivity)
        main.updateConfirmStart(data)
    }
}
