/*
 * Passes the hot ranking list, a ResponseItem<List<HomeRankListBean>>, to
 * SearchActivityV3.onHotRankResult; other listeners ignore it and failures get only base class
 * handling.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.tvtouch.activity.SearchActivityV3
import com.valvavia.sly.tvtouch.bean.HomeRankListBean

/**
 * 关键词的回调
 */
class
HomeRankCallback(baseView: LoadingListener?, requestId: Int) :
        BaseResponseCallback<ResponseItem<List<HomeRankListBean>>>(baseView, requestId) {

    override fun onSuccess(data: ResponseItem<List<HomeRankListBean>>?, baseView: LoadingListener?) {
        if (baseView is SearchActivityV3) {
            baseView.onHotRankResult(data)
        }
    }
}
