/*
 * Sends the result of a real-name ticket check to the screen that started it. The constructor
 * keeps the listener, requestId and ticket in its own properties because onFailure receives no
 * listener, and HandleBase needs the ticket and requestId in both outcomes. Success can reach six
 * listener types; failure reaches only two, each given null data.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.controller.HandleBase
import com.valvavia.sly.androidtv.dialog.FullRealNamePopup
import com.valvavia.sly.androidtv.dialog.RealNamePopup
import com.valvavia.sly.androidtv.fragment.ShoppingSuperGiftFragment
import okhttp3.ResponseBody
import retrofit2.Call
import com.valvavia.sly.androidtv.fragment.ShoppingCenterFragment
import com.valvavia.sly.androidtv.dialog.QrCodePayPopup

class RealNameAuthCallback : BaseResponseCallback<ResponseItem<JsonObject>> {
    /**
     * Kept apart from the parent's copy so that onFailure, which receives no listener, can still
     * reach the screen.
     */
    val baseView: LoadingListener?
    val requestId: Int
    val ticket: String

    constructor(baseView: LoadingListener?, requestId: Int, ticket: String) : super(baseView, requestId) {
        this.baseView = baseView
        this.requestId = requestId
        this.ticket = ticket
    }

    /**
     * The first matching type wins. QrCodePayPopup and ShoppingCenterFragment only have their
     * ticket request reset and never see the data.
     */
    override fun onSuccess(data: ResponseItem<JsonObject>?, baseView: LoadingListener?) {
        if (baseView is RealNamePopup) {
            baseView.onTicketResponse(data as ResponseItem<JsonObject?>?)
        } else if (baseView is ShoppingSuperGiftFragment) {
            baseView.onTicketRequestFinished(data)
        } else if (baseView is HandleBase) {
            baseView.onTicketCheckResponse(data, ticket, requestId)
        } else if (baseView is FullRealNamePopup) {
            baseView.handleIdAuthResponse(data)
        } else if (baseView is QrCodePayPopup) {
            baseView.resetTicketRequest()
        } else if (baseView is ShoppingCenterFragment) {
            baseView.resetTicketRequest()
        }
    }

    /**
     * The base class logs first; RealNamePopup, FullRealNamePopup and the two reset-only screens
     * get no failure call.
     */
    override fun onFailure(call: Call<ResponseBody>?, throwable: Throwable?) {
        super.onFailure(call, throwable)
        baseView.let {
            if (it is ShoppingSuperGiftFragment) {
                it.onTicketRequestFinished(null)
            } else if (it is HandleBase) {
                it.onTicketCheckResponse(null, ticket, requestId)
            }
        }
    }
}
