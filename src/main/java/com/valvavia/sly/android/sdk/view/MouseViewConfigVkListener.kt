/*
 * Applies ConfigVirtualKeyPopup choices to one MouseViewNew: a size choice becomes its sizeGear
 * and delete removes it from the SlyVideoView, while the other callbacks do nothing.
 */
package com.valvavia.sly.android.sdk.view

import com.valvavia.sly.android.sdk.popup.ConfigVirtualKeyPopup

class MouseViewConfigVkListener(val mouseView: MouseViewNew, val slyVideoView: SlyVideoView) :
    ConfigVirtualKeyPopup.OnConfigVkListener {

    /**
     * The index is stored as given, with no range check here.
     */
    override fun onSizeChanged(index: Int) {
        mouseView.sizeGear = index
    }

    override fun onEdit() {

    }

    override fun onDelete() {
        slyVideoView.removeAjView(mouseView)
    }

    override fun onKeyModelChanged(mode: Int) {

    }

    override fun onJieSa() {

    }

    override fun onLeftHalfScreenForRocker(isForRocker: Boolean) {

    }

    override fun onRightHalfScreenForRocker(isForRocker: Boolean) {

    }
}
