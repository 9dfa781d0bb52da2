/*
 * Backs the keyboard combination-key popup in the same way. Keys and mouse buttons are appended to
 * the popup's list up to three, and the head view stays hidden while the popup shows. Saving with
 * two or three entries either replaces the existing key view's list or adds a new keyboard entry.
 */
package com.valvavia.sly.android.sdk.view

import android.view.View
import com.valvavia.sly.android.sdk.bean.VirtualKey
import com.valvavia.sly.android.sdk.popup.ZhjKeyboardPopup
import java.util.UUID

class KeyboardListener(private val zhjKeyboardPopup: ZhjKeyboardPopup, private val view: SlyVideoView, private val keyPressViewNew: KeyPressViewNew?) : ZhjKeyboardPopup.OnKeyClickListener {
    override fun onShow() {
        view.mCvkHead.visibility = View.GONE

        keyPressViewNew?.let {
            zhjKeyboardPopup.addZhjView.setZhjList(it.zhjList)
        }
    }

    override fun onDismiss() {
        view.mCvkHead.visibility = View.VISIBLE
    }

    override fun onKey(key: Int) {
        if (zhjKeyboardPopup.addZhjView.mVirtualKeyList.size < 3) {
            // Every keyboard key is stored with type 100 and the pressed code in primaryCode,
            // whereas mouse clicks below store their code directly as the type.
            val pair = VirtualKey().apply {
                uuid = UUID.randomUUID().toString()
                type = 100
                primaryCode = key
            }
            zhjKeyboardPopup.addZhjView.addVkToZhj(pair)
        } else {
            view.showToast("最多只能组合3个按键")
        }
    }

    override fun onClickMouse(key: Int) {
        if (zhjKeyboardPopup.addZhjView.mVirtualKeyList.size < 3) {
            val pair = VirtualKey().apply {
                uuid = UUID.randomUUID().toString()
                type = key
            }
            zhjKeyboardPopup.addZhjView.addVkToZhj(pair)
        } else {
            view.showToast("最多只能组合3个按键")
        }
    }

    override fun saveZhj() {
        if (zhjKeyboardPopup.addZhjView.mVirtualKeyList.size < 2) {
            view.showToast("最少需要组合2个按键")
            return
        }
        if (keyPressViewNew != null) {
            keyPressViewNew.zhjList = zhjKeyboardPopup.addZhjView.mVirtualKeyList
        } else {
            // Passes -105 here, where the gamepad popup passes -106 for the same call.
            view.addKeyboard(105, -105, zhjKeyboardPopup.addZhjView.mVirtualKeyList)
        }
        zhjKeyboardPopup.dismiss()
    }

    override fun onClose() {
        keyPressViewNew?.let {
            zhjKeyboardPopup.addZhjView.setZhjList(it.zhjList)
        }
    }
}
