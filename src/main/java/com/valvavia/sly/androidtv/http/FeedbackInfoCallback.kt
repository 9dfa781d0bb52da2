/*
 * Passes a feedback-info response to showQqQrCode when the target is a SettingsFeedbackFragment.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.FeedbackInfoBean
import com.valvavia.sly.androidtv.fragment.SettingsFeedbackFragment

class FeedbackInfoCallback(
    listener: LoadingListener?,
    requestId:Int
):BaseResponseCallback<ResponseItem<FeedbackInfoBean>>(listener,requestId){
    override fun onSuccess(item: ResponseItem<FeedbackInfoBean>?, target: LoadingListener?) {
        // Any other target type is ignored, and a null item is forwarded as it is.
        if (target is SettingsFeedbackFragment){
            target.showQqQrCode(item)
        }
    }
}
