package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.blankj.utilcode.util.n_2
import com.valvavia.sly.androidtv.bean.MyRoomBean

class MyRoomCallback(callback: LoadingListener, requestId: Int) :
    BaseResponseCallback<ResponseItem<MyRoomBean>>(callback, requestId) {
    /**
     * Hands data to n_2.j under the CATCH_MY_ROOM_INFO key; the listener is never used.
     */
    override fun onSuccess(data: ResponseItem<MyRoomBean>, callback: LoadingListener?) {
        n_2.j("CATCH_MY_ROOM_INFO", data)
    }
}
