package com.valvavia.sly.android.sdk.view

import com.lxj.xpopup.core.BasePopupView
import u2.i_2

class ApplyEventPointerCaptureCallback(val slyVideoView: SlyVideoView) :
    i_2() {
    /**
     * Asks for pointer capture again once a popup closes, because the popup can take capture away
     * from the stream.
     */
    override fun onDismiss(popupView: BasePopupView?) {
        slyVideoView.postRequestPointerCapture()
    }
}
