/*
 * Unwraps the server's ResponseItem envelope before the inherited GameStatusCallback conversion
 * runs. A body whose isSuccess is false becomes an ApiException carrying its message, code and
 * data. A successful body loses any null data entry and then goes to super.convertResponse. Failed
 * calls go to the parent first and are then logged with their request path.
 */
package com.valvavia.sly.androidtv.http

import app.http.GameStatusCallback
import app.http.LoadingListener
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.valvavia.sly.androidtv.exception.ApiException
import okhttp3.ResponseBody
import retrofit2.Call

abstract class BaseResponseCallback<T> : GameStatusCallback<T> {

    @Throws(ApiException::class)
    override fun convertResponse(outerJson: String): String {
        val response: ResponseItem<*> = Gson().fromJson(outerJson, ResponseItem::class.java)
        return if (response.isSuccess) {
            var innerJson = outerJson
            // The key is removed along with one neighbouring comma so the JSON stays valid, e.g.
            // {"code":0,"data":null,"msg":"ok"} becomes {"code":0,"msg":"ok"}; the second form
            // covers data as the last key.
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

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        super.onFailure(call, t)
        LogUtils.i("BaseActivity-->error:" + call?.request()?.url?.toUrl()?.path +
                ",${t?.message ?: null}")
    }

    constructor(baseView: LoadingListener?) : super(baseView)
    constructor(baseView: LoadingListener?, requestId: Int) : super(baseView, requestId)
}
