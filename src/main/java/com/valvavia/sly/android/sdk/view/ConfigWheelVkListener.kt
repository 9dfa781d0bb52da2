/*
 * Routes config-popup actions for one wheel view. onJieSa and onEdit both remove the wheel and add
 * its wheelVkList back as separate keys, while onDelete only removes it. Only a size change is
 * written onto the wheel.
 */
package com.valvavia.sly.android.sdk.view

import com.valvavia.sly.android.sdk.popup.ConfigVirtualKeyPopup

class ConfigWheelVkListener(
    private val virtualWheelView: VirtualWheelView,
    private val slyVideoView: SlyVideoView
) : ConfigVirtualKeyPopup.OnConfigVkListener {
    override fun onJieSa() {
        // If gameConfigInfo is null, the wheel is removed but its keys are not added back.
        slyVideoView.removeAjView(virtualWheelView)
        val info = slyVideoView.gameConfigInfo
        if (info != null) {
            slyVideoView.addVirtualKey(
                virtualWheelView.wheelVkList,
                info.keyTransparency,
                info.isKeyIcon,
                info.isKeyExplain,
                false
            )
        }
    }

    override fun onDelete() {
        slyVideoView.removeAjView(virtualWheelView)
    }

    override fun onEdit() {
        slyVideoView.removeAjView(virtualWheelView)
        // convertVirtualKey is called after the wheel has already been removed from the video
        // view; its result becomes the video view's currentEditVk before mergerButton runs.
        slyVideoView.currentEditVk = slyVideoView.convertVirtualKey(virtualWheelView)
        slyVideoView.mergerButton()
        val info = slyVideoView.gameConfigInfo
        if (info != null) {
            // Re-adds the keys with transparency, icon and explain settings from the current
            // config and false as the last argument, the same call used in onJieSa.
            slyVideoView.addVirtualKey(
                virtualWheelView.wheelVkList,
                info.keyTransparency,
                info.isKeyIcon,
                info.isKeyExplain,
                false
            )
        }
    }

    override fun onLeftHalfScreenForRocker(boolean: Boolean) {}
    override fun onRightHalfScreenForRocker(boolean: Boolean) {}
    override fun onSizeChanged(sizeGear: Int) {
        virtualWheelView.sizeGear = sizeGear
    }

    override fun onKeyModelChanged(keyMode: Int) {
    }
}
