package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.CardListBean
import com.valvavia.sly.androidtv.dialog.GameSortPopup

/**
 * 请求卡片列表
 */
class GameSortCardCallback(callback: LoadingListener, requestId: Int, private val goodsType: Int)
    : BaseResponseCallback<ResponseItem<CardListBean>?>(callback, requestId) {

    /**
     * goodsType is fixed at construction, so each card response reports back with the type it was
     * requested for.
     */
    override fun onSuccess(data: ResponseItem<CardListBean>?, callback: LoadingListener?) {
        when (callback) {
            is GameSortPopup -> {
                callback.updateCardList(data, goodsType)
            }
        }
    }


}
