/*
 * Sends a coupon-check result to whichever screen asked: MemberCenterActivity and ShoppingActivity
 * each receive it through their own method, and other listeners are ignored.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.CouponCheckBean
import com.valvavia.sly.tvtouch.activity.MemberCenterActivity
import com.valvavia.sly.tvtouch.activity.ShoppingActivity

/**
 * 验证优惠码接口 数据处理
 */
class MemberCouponCheckCallback(callback: LoadingListener, requestId: Int)
    : BaseResponseCallback<ResponseItem<CouponCheckBean>?>(callback, requestId) {

  /**
   * A null response is forwarded as is, so receivers must handle null.
   */
  override fun onSuccess(data: ResponseItem<CouponCheckBean>?, callback: LoadingListener?) {
    when (callback) {
      is MemberCenterActivity -> {
        callback.onCouponChecked(data)
      }
      is ShoppingActivity -> {
        callback.applyCouponCheck(data)
      }
    }
  }
}
