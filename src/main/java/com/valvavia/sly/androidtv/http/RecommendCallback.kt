/*
 * Passes the recommendation list to RecommendFragment.updateRecommendData; the list inside may be
 * null, and the cast fails for any listener that isn't a RecommendFragment.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.RecommendBean
import com.valvavia.sly.androidtv.fragment.RecommendFragment

class RecommendCallback: BaseResponseCallback<ResponseItem<List<RecommendBean>?>> {
    constructor(baseView: LoadingListener?, requestId: Int) : super(baseView, requestId)
    override fun onSuccess(data: ResponseItem<List<RecommendBean>?>?, baseView: LoadingListener?) {
        (baseView as RecommendFragment).updateRecommendData(data)
    }
}
