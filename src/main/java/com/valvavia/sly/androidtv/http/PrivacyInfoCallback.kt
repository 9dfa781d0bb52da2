/*
 * Delivers privacy info, with the constructor's runnable, to the updatePrivacyCommonInfo method of
 * a BaseActivity, on success and on failure alike.
 */
package com.valvavia.sly.androidtv.http

import app.http.GameStatusCallback
import app.http.LoadingListener
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.bean.PrivacyCommonInfoBean
import okhttp3.ResponseBody
import retrofit2.Call

class PrivacyInfoCallback(
    private val listener: LoadingListener?,
    requestId: Int,
    private val runnable: Runnable?
) : GameStatusCallback<ResponseItem<PrivacyCommonInfoBean>>(listener, requestId) {

    override fun onSuccess(item: ResponseItem<PrivacyCommonInfoBean>?, target: LoadingListener?) {
        (target as? BaseActivity<*>)?.updatePrivacyCommonInfo(item, runnable)
    }

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        // super runs first. The stored listener then stands in for the target, and null replaces
        // the item.
        super.onFailure(call, t)
        (listener as? BaseActivity<*>)?.updatePrivacyCommonInfo(null, runnable)
    }
}
