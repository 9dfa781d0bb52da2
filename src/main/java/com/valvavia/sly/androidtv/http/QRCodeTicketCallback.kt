/*
 * Dispatches a QR-code ticket response to one of nine popup, fragment, view or controller types,
 * depending on what the target is, each through its own method. type is also the base request id,
 * and only HandleBase receives it. Only the two receivers whose methods take a tag receive it.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.QRCodeTicket
import com.valvavia.sly.androidtv.controller.HandleBase
import com.valvavia.sly.androidtv.dialog.FullRealNamePopup
import com.valvavia.sly.androidtv.dialog.QrCodePayPopup
import com.valvavia.sly.androidtv.dialog.RealNamePopup
import com.valvavia.sly.androidtv.dialog.SimpleQrCodePayPopup
import com.valvavia.sly.androidtv.fragment.ShoppingCenterFragment
import com.valvavia.sly.androidtv.fragment.ShoppingSuperGiftFragment
import com.valvavia.sly.tvtouch.view.game.ConnectDevicePlayGameView
import com.valvavia.sly.tvtouch.view.member.PayQrCodeView

/**
 * 二维码ticket码
 */
class QRCodeTicketCallback(
    listener: LoadingListener?,
    private val type: Int,
    private val tag: String?
) : BaseResponseCallback<ResponseItem<QRCodeTicket>>(listener, type) {

    override fun onSuccess(item: ResponseItem<QRCodeTicket>?, target: LoadingListener?) {
        // when takes the first branch that matches, so branch order matters for a target that fits
        // several types; other targets are ignored. The last three casts change only the generic
        // type and are not checked at runtime.
        when (target) {
            is RealNamePopup -> {
                target.onQrCodeLoaded(item)
            }
            is ShoppingSuperGiftFragment -> {
                // A null tag becomes an empty string, both here and for SimpleQrCodePayPopup.
                target.handleTicketResponse(item, tag ?: "")
            }
            is HandleBase -> {
                target.onQrCodeResponse(item, type)
            }
            is FullRealNamePopup -> {
                target.showQrCode(item)
            }
            is ConnectDevicePlayGameView -> {
                target.onQrCodeTicket(item)
            }
            is PayQrCodeView -> {
                target.updatePayQrCode(item)
            }
            is QrCodePayPopup -> target.handleTicketResponse(item as ResponseItem<QRCodeTicket?>?)
            is SimpleQrCodePayPopup -> target.onQrTicketReceived(item as ResponseItem<QRCodeTicket?>?, tag ?: "")
            is ShoppingCenterFragment -> target.onQrCodeReceived(item as ResponseItem<QRCodeTicket?>?)
        }
    }

}
