/*
 * Forwards a coupon-list response, possibly null, to the listener only when it is a
 * CouponListActivity; any other listener gets nothing.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.CouponListBean
import com.valvavia.sly.tvtouch.activity.CouponListActivity

class CouponListCallback(callback: LoadingListener, requestId: Int)
    : BaseResponseCallback<ResponseItem<CouponListBean>?>(callback, requestId) {

    override fun onSuccess(data: ResponseItem<CouponListBean>?, callback: LoadingListener?) {
        (callback as? CouponListActivity)?.handleResponse(data)
    }
}
