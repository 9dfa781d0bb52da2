/*
 * Handles clicks in the mode-change dialog. Only a click on ok_tv does anything: it sets the
 * popup's layout to the mode given at construction, caches the given game config on the video
 * view, then shows the virtual keys with mode 2.
 */
package com.valvavia.sly.android.sdk.view

import android.view.View
import com.valvavia.sly.android.sdk.R
import com.valvavia.sly.android.sdk.bean.GameConfigInfo
import com.valvavia.sly.android.sdk.listener.OnMyClickListener
import com.valvavia.sly.android.sdk.popup.MouseGamePadPopup

class ChangeModeClickListener(
    private val mouseGamePadPopup: MouseGamePadPopup,
    private val mode: Int,
    private val slyVideoView: SlyVideoView,
    private val gameConfigInfo: GameConfigInfo
) : OnMyClickListener {
    override fun onClick(v: View?) {
        val resId = v?.id
        // A null view, or any id other than ok_tv, leaves the popup and the cache unchanged.
        if (resId == null) return
        when (resId) {
            R.id.ok_tv -> {
                mouseGamePadPopup.setModeLayout(mode)
                slyVideoView.cacheGameConfig(gameConfigInfo)
                slyVideoView.showVirtualKey(mode = 2)
            }
        }
    }
}
