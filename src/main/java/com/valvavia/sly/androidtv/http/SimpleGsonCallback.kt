/*
 * Applies the same envelope check as BaseResponseCallback to the plain JsonCallback family. An
 * unsuccessful ResponseItem becomes an ApiException. A successful body loses its null data entry
 * before super.convertResponse. Errors are only logged.
 */
package com.valvavia.sly.androidtv.http

import app.http.JsonCallback
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.valvavia.sly.androidtv.exception.ApiException

abstract class SimpleGsonCallback<T> : JsonCallback<T>() {

    @Throws(ApiException::class)
    override fun convertResponse(outerJson: String): String {
        val response: ResponseItem<*> = Gson().fromJson(outerJson, ResponseItem::class.java)
        return if (response.isSuccess) {
            var innerJson = outerJson
            if (innerJson.contains("\"data\":null,")) {
                innerJson = innerJson.replace("\"data\":null,", "")
            } else if (innerJson.contains(",\"data\":null")) {
                innerJson = innerJson.replace(",\"data\":null", "")
            }
            super.convertResponse(innerJson)
        } else {
            throw ApiException(response.message,response.code,response.data)
        }
    }

    /**
     * Overrides the inherited onError with a single log line of the message; nothing is rethrown
     * or shown to the user.
     */
    override fun onError(t: Throwable?) {
        LogUtils.i("MySimpleGsonCallback-->error:${t?.message}")
    }
}
