package com.valvavia.sly.android.sdk.view

import com.lxj.xpopup.core.BasePopupView
import u2.i_2

class ApplyEventResetDismissCallback(val slyVideoView: SlyVideoView) :
    i_2() {
    /**
     * Asks for pointer capture again once the reset popup closes, because the popup can take
     * capture away.
     */
    override fun onDismiss(popupView: BasePopupView?) {
        slyVideoView.postRequestPointerCapture()
    }
}
