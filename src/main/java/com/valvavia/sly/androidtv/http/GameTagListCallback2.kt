/*
 * Hands a tag-list response to updateGameTags when the target is a GameLibraryFragment2.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.GameTagBean
import com.valvavia.sly.androidtv.fragment.GameLibraryFragment2

/**
 * The constructor only passes listener and requestId on to the base class and keeps no state of
 * its own.
 */
class GameTagListCallback2(
    listener: LoadingListener?,
    requestId: Int
) : BaseResponseCallback<ResponseItem<MutableList<GameTagBean>>>(listener, requestId) {

    /**
     * Only GameLibraryFragment2 targets receive the tag list, including a null item.
     */
    override fun onSuccess(item: ResponseItem<MutableList<GameTagBean>>?, target: LoadingListener?) {
        (target as? GameLibraryFragment2)?.updateGameTags(item)
    }
}
