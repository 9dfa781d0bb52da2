/*
 * Applies settings from the virtual-key config popup to one rocker view. The half-screen flags and
 * size gear go straight onto the rocker, and delete removes the rocker from the host video view.
 */
package com.valvavia.sly.android.sdk.view

import com.valvavia.sly.android.sdk.popup.ConfigVirtualKeyPopup

class ConfigVkListener(private val virtualRockerView: VirtualRockerView, private val view: SlyVideoView) : ConfigVirtualKeyPopup.OnConfigVkListener {
    override fun onRightHalfScreenForRocker(isSelect: Boolean) {
        virtualRockerView.openRightHalfScreenRocker = isSelect
    }

    override fun onLeftHalfScreenForRocker(isSelect: Boolean) {
        virtualRockerView.openLeftHalfScreenRocker = isSelect
    }

    override fun onEdit() {

    }

    override fun onSizeChanged(sizeGear: Int) {
        virtualRockerView.sizeGear = sizeGear
    }

    override fun onKeyModelChanged(mode: Int) {

    }

    override fun onDelete() {
        view.removeAjView(virtualRockerView)
    }

    override fun onJieSa() {

    }
}
