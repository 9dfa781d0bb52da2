/*
 * Sends a game-detail response to a RecommendFragment, a GameDetailActivityV2 or a
 * GameDetailActivity, each through its own method, and stops at the first type that matches.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2
import com.valvavia.sly.androidtv.bean.GameDetailBean
import com.valvavia.sly.androidtv.fragment.RecommendFragment
import com.valvavia.sly.androidtv.activity.GameDetailActivity

// 推荐游戏-游戏详情请求
class RecommendDetailCallback(
    listener: LoadingListener?,
    private val type: Int
) : BaseResponseCallback<ResponseItem<GameDetailBean>>(listener, type) {

    override fun onSuccess(item: ResponseItem<GameDetailBean>?, target: LoadingListener?) {
        if (target is RecommendFragment) {
            // Only RecommendFragment also receives type. The cast to a nullable-data generic
            // changes only the static type and is not checked at runtime.
            target.updateGameDetail(item as ResponseItem<GameDetailBean?>?, type)
        }else if(target is GameDetailActivityV2){
            target.onGameDetailLoaded(item)
        } else if (target is GameDetailActivity) {
            target.bindGameDetail(item)
        }
    }
}
