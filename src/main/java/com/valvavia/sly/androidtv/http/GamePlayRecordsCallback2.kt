/*
 * Feeds play-record responses to two fragment classes that share a name but come from different
 * packages, each through its own method.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.PlayRecordBean
import com.valvavia.sly.androidtv.fragment.GamePlayRecordsFragment
import okhttp3.ResponseBody
import retrofit2.Call

class GamePlayRecordsCallback2(
    private val listener: LoadingListener?,
    requestId: Int
) : BaseResponseCallback<ResponseItem<PlayRecordBean>>(
    listener,
    requestId
) {

    override fun onSuccess(item: ResponseItem<PlayRecordBean>?, target: LoadingListener?) {
        (target as? GamePlayRecordsFragment)?.bindRecords(item)
        (target as? com.valvavia.sly.android.fragment.GamePlayRecordsFragment)?.updateData(item)
    }

    /**
     * Only the androidtv fragment is told of a failure: it gets null through the stored listener,
     * and super is not called.
     */
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        (listener as? GamePlayRecordsFragment)?.bindRecords(null)
    }
}
