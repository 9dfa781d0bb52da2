/*
 * Hands the sort info response to GameSortPopup.updateSortUpInfo when the listener is that popup;
 * the response and its inner SortUpInfoBean may both be null.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.SortUpInfoBean
import com.valvavia.sly.androidtv.dialog.GameSortPopup

class GameSortCallback(baseView: LoadingListener?, requestId: Int) :
        BaseResponseCallback<ResponseItem<SortUpInfoBean?>>(baseView, requestId) {

    override fun onSuccess(data: ResponseItem<SortUpInfoBean?>?, baseView: LoadingListener?) {
        if (baseView is GameSortPopup) {
            baseView.updateSortUpInfo(data)
        }
    }
}
