/*
 * Handles the real-name status reply in three steps. It first saves the id_authed flag through
 * SharedPreferenceUtil. It then clears a cached QR code once the user counts as authenticated.
 * Last, it forwards the response with the requestId to the screen that asked. The first two steps
 * happen even when the listener matches none of the five screens.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.dialog.FullRealNamePopup
import com.valvavia.sly.androidtv.dialog.RealNamePopup
import com.valvavia.sly.androidtv.fragment.ShoppingSuperGiftFragment
import com.valvavia.sly.androidtv.fragment.ShoppingCenterFragment
import com.valvavia.sly.androidtv.dialog.QrCodePayPopup

/**
 * 实名认证状态查询的回调
 */
class RealNameStatusCallback(baseView: LoadingListener?, val requestId: Int)
    : BaseResponseCallback<ResponseItem<JsonObject>>(baseView, requestId) {
    override fun onSuccess(data: ResponseItem<JsonObject>?, baseView: LoadingListener?) {
        // A null response, null data or missing id_authed key stores false; {"id_authed":true} as
        // data stores true.
        SharedPreferenceUtil.setRealNameAuthStatus(data?.data?.get("id_authed")?.asBoolean ?: false)
        //实名认证完成后，要刷新二维码
        if (SharedPreferenceUtil.isRealNameAuthStatus()) {
            // The flag is read back from preferences, not from the local value, and the
            // "realNameQrCode" entry is dropped from the in-memory cache.
            CacheMemoryStaticUtils.remove("realNameQrCode")
        }
        if (baseView is ShoppingSuperGiftFragment) {
            baseView.onRealNameStatusResponse(data, requestId)
        } else if (baseView is RealNamePopup) {
            baseView.onRealNameAuthResult(data as ResponseItem<JsonObject?>?, requestId)
        } else if (baseView is FullRealNamePopup) {
            baseView.handleAuthResult(data, requestId)
        } else if (baseView is QrCodePayPopup) {
            baseView.handleRealNameResult(data as ResponseItem<JsonObject?>?, requestId)
        } else if (baseView is ShoppingCenterFragment) {
            baseView.onRealNameResult(data as ResponseItem<JsonObject?>?, requestId)
        }
    }
}
