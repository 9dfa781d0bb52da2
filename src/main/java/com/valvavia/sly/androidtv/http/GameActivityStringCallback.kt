/*
 * Reacts to a successful string response by handing a GameActivity the mData value and request id
 * fixed at construction.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.activity.GameActivity

class GameActivityStringCallback(callback: LoadingListener, private val mRequestId: Int, private val mData: Int) :
    BaseResponseCallback<ResponseItem<String>?>(callback, mRequestId) {


    /**
     * The response body itself is never read.
     */
    override fun onSuccess(data: ResponseItem<String>?, callback: LoadingListener?) {

        when (callback) {
            is GameActivity -> {
                callback.applyQualityChange(mData, mRequestId)
            }
        }
    }

}
