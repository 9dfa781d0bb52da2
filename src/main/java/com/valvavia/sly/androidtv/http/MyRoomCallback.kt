package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.valvavia.sly.androidtv.bean.MyRoomBean

class MyRoomCallback(callback: LoadingListener, requestId: Int) :
    BaseResponseCallback<ResponseItem<MyRoomBean>>(callback, requestId) {
    /**
     * Hands data to CacheMemoryStaticUtils.put under the CATCH_MY_ROOM_INFO key; the listener is never used.
     */
    override fun onSuccess(data: ResponseItem<MyRoomBean>, callback: LoadingListener?) {
        CacheMemoryStaticUtils.put("CATCH_MY_ROOM_INFO", data)
    }
}
