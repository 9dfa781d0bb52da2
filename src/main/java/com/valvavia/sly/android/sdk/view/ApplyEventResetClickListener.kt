/*
 * Resets the custom keys of the current virtual key mode when the popup's ok_tv button is clicked,
 * then saves the config and redraws the virtual keys.
 */
package com.valvavia.sly.android.sdk.view

import android.view.View
import com.valvavia.sly.android.sdk.R
import com.valvavia.sly.android.sdk.listener.OnMyClickListener

class ApplyEventResetClickListener(val slyVideoView: SlyVideoView) : OnMyClickListener {

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ok_tv -> {
                val gameConfigInfo = slyVideoView.gameConfigInfo

                // Mode 1 clears customKey and mode 2 clears customGamePad; any other mode or a
                // missing vkConfig clears nothing but still caches, redraws and shows the toast.
                if (gameConfigInfo?.vkConfig != null && gameConfigInfo.vkConfig?.mode == 1) {
                    gameConfigInfo.vkConfig?.customKey = null
                } else if (gameConfigInfo?.vkConfig != null && gameConfigInfo.vkConfig?.mode == 2) {
                    gameConfigInfo.vkConfig?.customGamePad = null
                }

                slyVideoView.cacheGameConfig(gameConfigInfo)
                slyVideoView.showVirtualKey(type = 2)
                slyVideoView.showToast("重置成功")
            }
        }
    }
}
