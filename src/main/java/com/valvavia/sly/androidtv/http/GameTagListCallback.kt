package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.GameTagBean
import com.valvavia.sly.androidtv.fragment.GameLibraryFragment2

class GameTagListCallback(
    listener: LoadingListener?,
    requestId: Int
) : BaseResponseCallback<ResponseItem<MutableList<GameTagBean>>>(listener, requestId) {

    /**
     * Targets other than GameLibraryFragment2 are ignored. A null item reaches updateTagList
     * unchanged.
     */
    override fun onSuccess(item: ResponseItem<MutableList<GameTagBean>>?, target: LoadingListener?) {
        (target as? GameLibraryFragment2)?.updateGameTags(item)
    }
}
