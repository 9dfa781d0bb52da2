/*
 * Delivers message notices to a MainActivity listener; a HomeActivity listener and any other type
 * leave the response unused.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.MessageNoticesBean
import com.valvavia.sly.tvtouch.activity.HomeActivity
import com.valvavia.sly.androidtv.activity.MainActivity

class MessageNoticesCallback(callback: LoadingListener, requestId: Int)
    : BaseResponseCallback<ResponseItem<List<MessageNoticesBean>>?>(callback, requestId) {


    override fun onSuccess(
        data: ResponseItem<List<MessageNoticesBean>>?,
        callback: LoadingListener?
    ) {
        // data may be null and reaches showMessageNotices unchanged.
        when (callback) {
            is HomeActivity -> {
                // nothing is done with the result here
            }
            is MainActivity -> callback.showMessageNotices(data)
        }
    }
}
