/*
 * Adapts a raw OkHttp callback into one that yields a parsed ResponseItem, or null on network
 * failure or when reading or parsing throws.
 */
package com.valvavia.sly.androidtv.http

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class JsonResponseCallback(private val callback: (ResponseItem<*>?) -> Unit) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        callback(null)
    }

    override fun onResponse(call: Call, response: Response) {
        var parsed: ResponseItem<*>? = null
        try {
            var json = response.body?.string()
            // Strips a null data member before parsing, e.g. {"code":0,"data":null,"msg":"x"}
            // becomes {"code":0,"msg":"x"}; only one of the two spellings is removed per response.
            if (json != null && json.contains("\"data\":null,")) {
                json = json.replace("\"data\":null,", "")
            } else if (json != null && json.contains(",\"data\":null")) {
                json = json.replace(",\"data\":null", "")
            }
            parsed = GsonUtils.fromJson<ResponseItem<*>>(json, object :
                TypeToken<ResponseItem<*>>() {}.type)
        } catch (e: Exception) {
        }
        callback(parsed)
    }
}
