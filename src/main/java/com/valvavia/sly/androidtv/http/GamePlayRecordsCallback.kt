/*
 * Delivers a play-records response to whichever of two same-named fragment classes, in different
 * packages, the listener is; each safe cast skips a non-matching listener, so other listeners are
 * ignored.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.fragment.GamePlayRecordsFragment

class GamePlayRecordsCallback(callback: LoadingListener, requestId: Int) :
    BaseResponseCallback<ResponseItem<JsonObject>?>(callback, requestId) {
    override fun onSuccess(data: ResponseItem<JsonObject>?, callback: LoadingListener?) {
        (callback as? GamePlayRecordsFragment)?.onRefresh(data)
        (callback as? com.valvavia.sly.android.fragment.GamePlayRecordsFragment)?.updateCleanGameRecentData(data)
    }
}
