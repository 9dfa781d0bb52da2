/*
 * Gson callback base that checks the server's response envelope before handing the body to the
 * parent conversion. A failed envelope becomes an ApiException, and null data is swapped for an
 * empty array or object first. Failed calls are also logged with the request path.
 */
package com.valvavia.sly.androidtv.http

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.valvavia.sly.androidtv.exception.ApiException
import com.wj.android.http.BaseView
import com.wj.android.http.GsonCallback
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * @Description : 自定义数据回调基类
 */
abstract class MyGsonCallback<T> : GsonCallback<T> {

    constructor(baseView: BaseView) : super(baseView)

    constructor(baseView: BaseView, requestId: Int) : super(baseView, requestId)

    override fun convertResponse(response: String): String {
        val data = Gson().fromJson(response, ResponseItem::class.java)
        if (!data.isSuccess) {
            throw ApiException(data.message, data.code, response)
        }

        var responseBody = response
        // If any "data":null is followed by a comma, every occurrence becomes []; otherwise {}. So
        // {"data":null,"code":0} yields [], while {"code":0,"data":null} yields {}.
        if (response.contains("\"data\":null,")) {
            responseBody = responseBody.replace("\"data\":null", "\"data\":[]")
        } else if (response.contains("\"data\":null")) {
            responseBody = responseBody.replace("\"data\":null", "\"data\":{}")
        }

        return super.convertResponse(responseBody)
    }

    override fun onFailure(call: Call<ResponseBody?>?, t: Throwable?) {
        super.onFailure(call, t)
        LogUtils.iTag("Request", "onFailure ${call?.request()?.url?.toUrl()?.path}")
    }
}
