/*
 * Delivers game-library responses to GameTagFragment through onGamesLoaded, or to GameTagFragment2
 * through showGames.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.GameLibraryBean
import com.valvavia.sly.androidtv.fragment.GameTagFragment
import okhttp3.ResponseBody
import retrofit2.Call
import com.valvavia.sly.androidtv.fragment.GameTagFragment2

class GameTagLibraryCallback(
    private val listener: LoadingListener?,
    requestId: Int
) : BaseResponseCallback<ResponseItem<GameLibraryBean>>(listener, requestId) {

    override fun onSuccess(item: ResponseItem<GameLibraryBean>?, target: LoadingListener?) {
        (target as? GameTagFragment)?.onGamesLoaded(item)
        (target as? GameTagFragment2)?.showGames(item)
    }

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        // super runs first. Then only GameTagFragment gets null, through the stored listener,
        // because no target is passed on failure; GameTagFragment2 gets no failure call.
        super.onFailure(call, t)
        (listener as? GameTagFragment)?.onGamesLoaded(null)
    }
}
