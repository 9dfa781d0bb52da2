/*
 * Delivers duration-record responses to a DurationRecordsFragment through updateRecords, passing
 * the constructor's flag unchanged on both success and failure.
 */
package com.valvavia.sly.androidtv.http

import app.http.GameStatusCallback
import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.DurationRecordBean
import com.valvavia.sly.androidtv.fragment.DurationRecordsFragment
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * 游戏时长相关API回调
 */
class DurationRecordCallback(
    private val listener: LoadingListener?,
    requestId: Int,
    private val flag: Boolean
) : GameStatusCallback<ResponseItem<DurationRecordBean>>(listener, requestId) {

    override fun onSuccess(item: ResponseItem<DurationRecordBean>?, target: LoadingListener?) {
        (target as? DurationRecordsFragment)?.updateRecords(item, flag)
    }

    /**
     * No target is supplied on failure, so the stored listener is used instead; null is passed as
     * the item, and super is not called.
     */
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        (listener as? DurationRecordsFragment)?.updateRecords(null, flag)
    }
}
