/*
 * On success tells GameActivity to apply the standby change, using the value given at
 * construction; the ResponseItem<String> itself is not read.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.activity.GameActivity

/**
 * 开始游戏的回调
 */
class GameStartCallback(baseView: LoadingListener?,val requestId: Int, val value: Int) :
        BaseResponseCallback<ResponseItem<String>>(baseView, requestId) {

    override fun onSuccess(data: ResponseItem<String>?, baseView: LoadingListener?) {
        if (baseView is GameActivity) {
            baseView.applyStandbyChange(value, requestId)
        }
    }
}
