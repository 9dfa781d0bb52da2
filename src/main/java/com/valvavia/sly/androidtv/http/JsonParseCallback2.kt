/*
 * Turns an OkHttp response into a ResponseItem of raw JSON for one lambda; the private TypeToken
 * subclass keeps at runtime the generic type that Gson needs.
 */
package com.valvavia.sly.androidtv.http

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * 将响应解析为 ResponseItem<[JsonElement]>, 解析前去掉值为 null 的 data 字段; 请求或解析失败时回调 null.
 */
class JsonParseCallback2(
    private val callback: (ResponseItem<JsonElement>?) -> Unit
) : Callback {

    private class JsonParseTypeToken2 : TypeToken<ResponseItem<JsonElement>>()

    override fun onFailure(call: Call, e: IOException) {
        callback.invoke(null)
    }

    override fun onResponse(call: Call, response: Response) {
        var t: ResponseItem<JsonElement>? = null
        try {
            var content = response.body?.string()
            if (content != null && content.contains("\"data\":null,")) {
                // replace removes every match, including matches inside nested objects or string
                // values.
                content = content.replace("\"data\":null,", "")
            } else if (content != null && content.contains(",\"data\":null")) {
                content = content.replace(",\"data\":null", "")
            }
            t = GsonUtils.fromJson(content, JsonParseTypeToken2().type)
        } catch (e: Exception) {
            // 解析失败时回调 null
        }
        // The lambda runs once for each response, outside the try, so its own exceptions are not
        // swallowed.
        callback.invoke(t)
    }

}
