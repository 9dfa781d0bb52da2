/*
 * Stores the youth-mode status from the response's "status" field, defaulting to 0 when the
 * response, its data or the field is null or absent.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil

class UserStatusCallback(callback: LoadingListener, requestId: Int)
    : BaseResponseCallback<ResponseItem<JsonObject>?>(callback, requestId) {
    override fun onSuccess(data: ResponseItem<JsonObject>?, callback: LoadingListener?) {
        SharedPreferenceUtil.setYouthModeStatus(data?.data?.get("status")?.asInt ?: 0)
    }
}
