/*
 * Splits a config response into two parts: the "common" entry is parsed into a ConfigBean and
 * handed, with the request id, to a BaseActivity listener, and the "agreement_config" string is
 * persisted. A network failure still reaches the activity, with a null bean, so it hears back on
 * either path.
 */
package com.valvavia.sly.androidtv.http

import app.http.GameStatusCallback
import app.http.LoadingListener
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.bean.ConfigBean
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import okhttp3.ResponseBody
import retrofit2.Call

class ConfigCallback(private val mCallback: LoadingListener, private val mRequestId: Int)
    : GameStatusCallback<ResponseItem<JsonObject>?>(mCallback, mRequestId) {

    override fun onSuccess(data: ResponseItem<JsonObject>?, callback: LoadingListener?) {
        val dataBody = data?.data

        (callback as? BaseActivity<*>)?.let { activity ->
            var commonBean: ConfigBean? = null
            try {
                val comJs = dataBody?.get("common")
                // Gson's JsonArray.asString only succeeds for a one-element array; other arrays
                // throw, the empty catch absorbs it, and commonBean stays null for updateConfig.
                val commonStr = (comJs as? JsonArray)?.asString
                    ?: (comJs as? JsonPrimitive)?.asString
                commonBean = GsonUtils.fromJson<ConfigBean>(commonStr, ConfigBean::class.java)
            } catch (e: Exception) {
            }
            activity.updateConfig(commonBean, mRequestId)
        }

        // 处理协议链接配置
        try {
            val agreementJs = dataBody?.get("agreement_config")
            val agreementStr = (agreementJs as? JsonArray)?.asString
                ?: (agreementJs as? JsonPrimitive)?.asString
            // A missing or unreadable agreement config leaves the stored value untouched.
            if (agreementStr != null) {
                SharedPreferenceUtil.setAgreementConfig(agreementStr)
            }
        } catch (e: Exception) {
        }
    }

    override fun onFailure(call: Call<ResponseBody>?, e: Throwable?) {
        super.onFailure(call, e)
        (mCallback as? BaseActivity<*>)?.updateConfig(null, mRequestId)
    }
}
