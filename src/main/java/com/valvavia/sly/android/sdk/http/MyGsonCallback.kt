package com.valvavia.sly.android.sdk.http

import app.http.JsonCallback
import app.http.LoadingListener
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Callback of the SDK's requests: a failed envelope becomes an ApiException, and the listener hears
 * start, end and error under the request's code.
 */
abstract class MyGsonCallback<T>(private val listener: LoadingListener?, private val code: Int) : JsonCallback<T>() {

    abstract fun onSuccess(result: T, listener: LoadingListener?)

    override fun onSuccess(result: T) {
        onSuccess(result, listener)
    }

    override fun onError(t: Throwable) {
        listener?.error(t, code)
    }

    override fun onStart(call: Call<ResponseBody>?) {
        if (listener?.isLoadingEnable(code) == true) listener.start(code)
    }

    override fun onFinish(call: Call<ResponseBody>?) {
        if (listener?.isLoadingEnable(code) == true) listener.end(code)
    }

    override fun convertResponse(body: String): String {
        val data = Gson().fromJson(body, ResponseItem::class.java)
        if (!data.isSuccess) {
            throw ApiException(data.errmsg, data.errcode, body)
        }
        return super.convertResponse(body)
    }
}
