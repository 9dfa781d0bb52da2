/*
 * Sends a request whose outcome no code needs, so both hooks are overridden empty.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonElement
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * 结果与失败都不处理
 */
class EmptyJsonCallback(
    listener: LoadingListener?,
    requestId: Int
) : BaseResponseCallback<ResponseItem<JsonElement>>(listener, requestId) {

    override fun onSuccess(item: ResponseItem<JsonElement>?, target: LoadingListener?) {
    }

    /**
     * Because this override does not call super, whatever the base class does on failure is
     * skipped.
     */
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
    }
}
