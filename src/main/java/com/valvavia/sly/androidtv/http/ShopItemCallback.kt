/*
 * Hands a member-privilege response to either MemberCenterActivity or ShoppingActivity; other
 * listeners are ignored.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonObject
import com.valvavia.sly.tvtouch.activity.MemberCenterActivity
import com.valvavia.sly.tvtouch.activity.ShoppingActivity

class ShopItemCallback(callback: LoadingListener, requestId: Int)
    : BaseResponseCallback<ResponseItem<JsonObject>?>(callback, requestId) {

    override fun onSuccess(data: ResponseItem<JsonObject>?, callback: LoadingListener?) {
        // Two branches are needed because each smart cast exposes updateMemberPrivilege on a
        // different activity type.
        when (callback) {
            is MemberCenterActivity -> {
                callback.updateMemberPrivilege(data)
            }
            is ShoppingActivity -> {
                callback.updateMemberPrivilege(data)
            }
        }
    }
}
