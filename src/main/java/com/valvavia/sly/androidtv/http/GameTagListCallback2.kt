package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.GameTagBean
import com.valvavia.sly.androidtv.fragment.GameLibraryFragment

class GameTagListCallback2(
    listener: LoadingListener?,
    requestId: Int
) : BaseResponseCallback<ResponseItem<List<GameTagBean>>>(listener, requestId) {

    /**
     * Only GameLibraryFragment targets receive the tag list, including a null item.
     */
    override fun onSuccess(item: ResponseItem<List<GameTagBean>>?, target: LoadingListener?) {
        (target as? GameLibraryFragment)?.updateTagList(item)
    }
}
