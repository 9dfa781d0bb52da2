package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.CardListBean
import com.valvavia.sly.androidtv.dialog.GameSortPopup

class GameSortSuccessCallback(callback: LoadingListener, requestId: Int, private val goodsType: Int)
    : BaseResponseCallback<ResponseItem<CardListBean>?>(callback, requestId) {

    /**
     * Only the stored goodsType is reported; the response body, even when null, is not read.
     */
    override fun onSuccess(data: ResponseItem<CardListBean>?, callback: LoadingListener?) {
        when (callback) {
            is GameSortPopup -> {
                callback.updateUsedCardStatus(goodsType)
            }
        }
    }
}
