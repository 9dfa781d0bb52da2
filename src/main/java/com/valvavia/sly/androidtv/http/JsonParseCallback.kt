/*
 * Bridges an OkHttp Callback to a single lambda: onResponse strips a null data field from the raw
 * text, then parses the text through the private TypeToken subclass.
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
class JsonParseCallback(
    private val callback: (ResponseItem<JsonElement>?) -> Unit
) : Callback {

    private class JsonParseTypeToken : TypeToken<ResponseItem<JsonElement>>()

    override fun onFailure(call: Call, e: IOException) {
        callback.invoke(null)
    }

    override fun onResponse(call: Call, response: Response) {
        var t: ResponseItem<JsonElement>? = null
        try {
            var content = response.body?.string()
            // Example: {"code":0,"data":null,"msg":"ok"} becomes {"code":0,"msg":"ok"}. The else
            // branch covers data as the last key. A spaced form such as "data": null is left in
            // place.
            if (content != null && content.contains("\"data\":null,")) {
                content = content.replace("\"data\":null,", "")
            } else if (content != null && content.contains(",\"data\":null")) {
                content = content.replace(",\"data\":null", "")
            }
            t = GsonUtils.fromJson(content, JsonParseTypeToken().type)
        } catch (e: Exception) {
            // 解析失败时回调 null
        }
        // The lambda is called outside the try, so an exception it throws propagates instead of
        // being swallowed as a parse failure.
        callback.invoke(t)
    }

}
