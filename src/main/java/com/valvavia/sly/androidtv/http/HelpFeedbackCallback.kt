/*
 * Gives the customer service response (HelpKFBean) to SettingsFeedbackFragment.showKfQrCode on
 * success; for any other listener, or on failure, only the base class handling happens.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.settings.HelpKFBean
import com.valvavia.sly.androidtv.fragment.SettingsFeedbackFragment

class HelpFeedbackCallback(baseView: LoadingListener?, requestId: Int) :
        BaseResponseCallback<ResponseItem<HelpKFBean>>(baseView, requestId) {

    override fun onSuccess(data: ResponseItem<HelpKFBean>?, baseView: LoadingListener?) {
        if (baseView is SettingsFeedbackFragment) {
            baseView.showKfQrCode(data)
        }
    }
}
