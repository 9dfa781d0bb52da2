/*
 * Delivers the scan login QR code response (GetQrCode) to the scan login view that requested it;
 * failures get only the base class handling.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.GetQrCode
import com.valvavia.sly.tvtouch.view.game.LoadingGameScanLoginView
import com.valvavia.sly.tvtouch.view.game.ScanLoginView

/**
 * 获取二维码回调
 */
class ScanLoginCallback: BaseResponseCallback<ResponseItem<GetQrCode>> {

    constructor(baseView: LoadingListener?, requestId: Int) : super(baseView, requestId)

    override fun onSuccess(t: ResponseItem<GetQrCode>?, baseView: LoadingListener?) {
        // These are two separate type checks, each calling that view's own showQrCode; any other
        // listener is ignored.
        if (baseView is ScanLoginView) {
            baseView.showQrCode(t)
        }  else if (baseView is LoadingGameScanLoginView) {
            baseView.showQrCode(t)
        }
    }
}
