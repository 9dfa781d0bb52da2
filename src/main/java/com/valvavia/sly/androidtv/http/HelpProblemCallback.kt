/*
 * Feeds the common problems list to SettingsProblemFragment.updateData together with the
 * requestId, on both success and failure, so the fragment is called whichever way the request
 * ends.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.settings.HelpProblemBean
import com.valvavia.sly.androidtv.fragment.SettingsProblemFragment
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * 常见问题回调
 */
class HelpProblemCallback(val baseView: LoadingListener?, val requestId: Int) :
        BaseResponseCallback<ResponseItem<List<HelpProblemBean>>>(baseView, requestId) {

    override fun onSuccess(data: ResponseItem<List<HelpProblemBean>>?, baseView: LoadingListener?) {
        if (baseView is SettingsProblemFragment ) {
            baseView.updateData(data, requestId)
        }
    }

    override fun onFailure(call: Call<ResponseBody>?, throwable: Throwable?) {
        super.onFailure(call, throwable)
        // Failure still reaches the fragment, with null data, after the base class has handled and
        // logged the error.
        baseView.let {
            if (it is SettingsProblemFragment) {
                it.updateData<List<HelpProblemBean>>(null, requestId)
            }
        }
    }
}
