/*
 * Once the reset popup it watches is dismissed, posts a pointer capture request through
 * SlyVideoView.
 */
package com.valvavia.sly.android.sdk.view

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class ApplyEventResetDismissCallback(val slyVideoView: SlyVideoView) :
    SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        slyVideoView.postRequestPointerCapture()
    }
}
