/*
 * Delivers game search results, a ResponseItem<GameLibraryBean>, to the search screen that made
 * the request, passing along the requestId given at construction.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.GameLibraryBean
import com.valvavia.sly.tvtouch.activity.SearchActivityV3
import okhttp3.ResponseBody
import retrofit2.Call
import com.valvavia.sly.androidtv.activity.SearchActivity
import com.valvavia.sly.tvtouch.activity.SearchActivityV2

/**
 * 搜索游戏结果的回调
 */
class GameLibrarySearchCallback(val baseView: LoadingListener?, val requestId: Int) :
        BaseResponseCallback<ResponseItem<GameLibraryBean>>(baseView, requestId) {
    override fun onSuccess(data: ResponseItem<GameLibraryBean>?, baseView: LoadingListener?) {
        // SearchActivityV3 is checked first and the first match wins; any other listener type gets
        // nothing.
        if (baseView is SearchActivityV3) {
            baseView.onSearchResult(data, requestId)
        } else if (baseView is SearchActivityV2) {
            baseView.updateGameSearchResult(data, requestId)
        } else if (baseView is SearchActivity) {
            baseView.handleSearchResponse(data, requestId)
        }
    }

    override fun onFailure(call: Call<ResponseBody>?, throwable: Throwable?) {
        super.onFailure(call, throwable)
        // On failure only SearchActivityV3 hears back, with null data, after the base class
        // handling; the other search screens get no call.
        baseView.let {
            if (it is SearchActivityV3) {
                it.onSearchResult(null, requestId)
            }
        }
    }
}
