/*
 * Hands the section's game list, a ResponseItem<GameLibraryBean>, to
 * SectionGameListFragment.renderData on success; other listeners ignore it and failures get only
 * base class handling.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.GameLibraryBean
import com.valvavia.sly.androidtv.fragment.SectionGameListFragment

class SectionGameListCallback(baseView: LoadingListener?, requestId: Int)
    : BaseResponseCallback<ResponseItem<GameLibraryBean>>(baseView, requestId) {

    override fun onSuccess(data: ResponseItem<GameLibraryBean>?, baseView: LoadingListener?) {
        if (baseView is SectionGameListFragment) {
            baseView.renderData(data)
        }
    }
}
