/*
 * Sends a collection-list response to one of three screen types, depending on what the target is,
 * through that type's own render or update method; a target of no listed type is ignored.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.CollectBean
import com.valvavia.sly.androidtv.fragment.GameCollectionFragment
import com.valvavia.sly.tvtouch.activity.PersonalCenterActivity
import com.valvavia.sly.androidtv.fragment.MyFragment

/**
 * 个人中心我的收藏
 */
class CollectCallback(
    listener: LoadingListener?,
    requestId: Int
) : BaseResponseCallback<ResponseItem<CollectBean>>(listener, requestId) {

    /**
     * The chain stops at the first type that matches, and a null item is forwarded unchanged.
     */
    override fun onSuccess(item: ResponseItem<CollectBean>?, target: LoadingListener?) {
        // 我的收藏-游戏收藏
        if (target is GameCollectionFragment) {
            target.renderCollection(item)
        } else if (target is PersonalCenterActivity) {
            // 个人中心-我的收藏
            target.updateCollectionList(item)
        } else if (target is MyFragment) {
            target.updateCollectionList(item)
        }
    }

}
