package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.GameTagBean
import com.valvavia.sly.androidtv.fragment.GameLibraryFragment

class GameTagListCallback(
    listener: LoadingListener?,
    requestId: Int
) : BaseResponseCallback<ResponseItem<List<GameTagBean>>>(listener, requestId) {

    /**
     * Targets other than GameLibraryFragment are ignored. A null item reaches updateTagList
     * unchanged.
     */
    override fun onSuccess(item: ResponseItem<List<GameTagBean>>?, target: LoadingListener?) {
        (target as? GameLibraryFragment)?.updateTagList(item)
    }
}
