/*
 * Passes a successful ResponseItem<JsonObject> to GameActivity.updateConfirmStart; the listener
 * must be a GameActivity, as the cast fails otherwise.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.activity.GameActivity

class GameActivityCallback2(baseView: LoadingListener?, requestId: Int) :
        BaseResponseCallback<ResponseItem<JsonObject>>(baseView, requestId) {
    override fun onSuccess(data: ResponseItem<JsonObject>, baseView: LoadingListener?) {
        (baseView as GameActivity).updateConfirmStart(data)
    }
}
