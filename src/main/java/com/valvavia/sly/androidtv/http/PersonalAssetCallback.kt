/*
 * Passes a response to a PersonalAssetFragment listener for its coupon count; for any other
 * listener the response is dropped.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.fragment.PersonalAssetFragment

class PersonalAssetCallback(callback: LoadingListener, requestId: Int)
    : BaseResponseCallback<ResponseItem<JsonObject>?>(callback, requestId) {
    override fun onSuccess(data: ResponseItem<JsonObject>?, callback: LoadingListener?) {
        (callback as? PersonalAssetFragment)?.updateCouponCount(data)
    }
}
