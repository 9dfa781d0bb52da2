/*
 * Posts tracking JSON to one of two endpoints, chosen from the stored environment setting, and
 * logs the response body on success.
 */
package com.valvavia.sly.android.sdk.track

import android.text.TextUtils
import app.http.HttpManager
import app.http.StringCallback
import com.blankj.utilcode.util.LogUtils
import com.valvavia.sly.android.sdk.http.Constant
import com.valvavia.sly.android.sdk.manager.SharedPreferencesManager

object DefaultTrack {

    /**
     * Only an exact "pro" match picks the production URL; any other value, including null, goes to
     * QA.
     */
    private fun getDsspUrl():String{
       return if(TextUtils.equals(SharedPreferencesManager.instance.environment,"pro")) Constant.PRO_DSSP_URL else Constant.QA_DSSP_URL
    }
    fun sendJsonObjectData(jsonObject: String?) {
        HttpManager.postJson(
            getDsspUrl(),
            jsonObject,
            object : StringCallback() {
                override fun onSuccess(data: String?) {
                    LogUtils.i("dssp", "onSuccess: $data")

                }

            })

    }
}
