/*
 * Delivers the recently played list to one of three screens, each through its own update method.
 * On failure the same screens are called with null instead.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.RecentPlayBean
import com.valvavia.sly.tvtouch.activity.PersonalCenterActivity
import com.valvavia.sly.tvtouch.view.home.RecentPlayView
import okhttp3.ResponseBody
import retrofit2.Call
import com.valvavia.sly.androidtv.fragment.MyFragment

class RecentPlayCallback(val baseView: LoadingListener?, requestId: Int) :
        BaseResponseCallback<ResponseItem<RecentPlayBean>>(baseView, requestId) {

    override fun onSuccess(data: ResponseItem<RecentPlayBean>?, baseView: LoadingListener?) {
        if (baseView is PersonalCenterActivity) {
            baseView.updateRecentPlayList(data)
        } else if (baseView is RecentPlayView) {
            baseView.showItems(data)
        } else if (baseView is MyFragment) {
            baseView.updateRecentPlayList(data)
        }
    }

    /**
     * Unlike most callbacks here, super.onFailure is not called, so the base class failure
     * handling and path logging do not run for this request.
     */
    override fun onFailure(call: Call<ResponseBody>?, throwable: Throwable?) {
        baseView.let {
            if (it is PersonalCenterActivity) {
                it.updateRecentPlayList(null)
            } else if (it is RecentPlayView) {
                it.showItems(null)
            } else if (it is MyFragment) {
                it.updateRecentPlayList(null)
            }
        }
    }
}
