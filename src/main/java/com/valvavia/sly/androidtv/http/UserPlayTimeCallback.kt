/*
 * Passes an accumulated play-time response to updatePlayTime when the target is a
 * GameDetailActivityV2; other targets are ignored, and a null item is passed through unchanged.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2
import com.valvavia.sly.tvtouch.bean.UserGamePlayTimeBean

/**
 * 云游戏详情游戏累计时长请求回调
 */
class UserPlayTimeCallback(
    listener: LoadingListener?,
    requestId: Int
) : BaseResponseCallback<ResponseItem<UserGamePlayTimeBean>>(listener, requestId) {
    override fun onSuccess(item: ResponseItem<UserGamePlayTimeBean>?, target: LoadingListener?) {
        (target as? GameDetailActivityV2)?.updatePlayTime(item)
    }
}
