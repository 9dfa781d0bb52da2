/*
 * Feeds an OrderRecordsFragment the response on success and null on failure, through one method.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.UserOrderBean
import com.valvavia.sly.androidtv.fragment.OrderRecordsFragment
import okhttp3.ResponseBody
import retrofit2.Call

class OrderRecordsCallback(private val callback: LoadingListener, requestId: Int)
    : BaseResponseCallback<ResponseItem<UserOrderBean>?>(callback, requestId) {
    /**
     * Both overrides hard-cast, so a listener of another type throws.
     */
    override fun onSuccess(data: ResponseItem<UserOrderBean>?, callback: LoadingListener?) {
        (callback as OrderRecordsFragment).onOrdersLoaded(data)
    }

    /**
     * Uses the stored listener; super is not called, so only this null update runs.
     */
    override fun onFailure(call: Call<ResponseBody>?, e: Throwable?) {
        (callback as OrderRecordsFragment).onOrdersLoaded(null)
    }
}
