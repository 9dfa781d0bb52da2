/*
 * A popup callback that asks PopupManager to show the login reward popup as soon as the popup it
 * is attached to appears.
 */
package com.valvavia.sly.androidtv.activity

import com.lxj.xpopup.core.BasePopupView
import com.valvavia.sly.tvtouch.common.PopupManager
import com.lxj.xpopup.interfaces.SimpleCallback

class PopupShowListener : SimpleCallback() {
    override fun onShow(basePopupView: BasePopupView?) {
        PopupManager.getInstance().showLoginRewardPopup()
    }
}
