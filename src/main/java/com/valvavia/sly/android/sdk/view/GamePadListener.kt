/*
 * Backs the gamepad combination-key popup: gamepad key taps add entries to the popup's list, which
 * holds at most three keys, and saving needs at least two. With a non-null keyPressViewNew, the
 * list is loaded from that existing key view and written back to it. With null, saving adds a new
 * keyboard entry to the video view instead.
 */
package com.valvavia.sly.android.sdk.view

import android.view.View
import com.valvavia.sly.android.sdk.bean.VirtualKey
import com.valvavia.sly.android.sdk.popup.ZhjGamePadPopup
import java.util.UUID

class GamePadListener(private val zhjGamePadPopup: ZhjGamePadPopup, private val view: SlyVideoView, private val keyPressViewNew: KeyPressViewNew?) : ZhjGamePadPopup.OnZhjGamePadListener {
    override fun onShow() {
        view.mCvkHead.visibility = View.GONE

        keyPressViewNew?.let {
            zhjGamePadPopup.addZhjView.setZhjList(it.zhjList)
        }
    }

    override fun onDismiss() {
        view.mCvkHead.visibility = View.VISIBLE
    }

    override fun saveZhj() {
        if (zhjGamePadPopup.addZhjView.mVirtualKeyList.size < 2) {
            view.showToast("最少需要组合2个按键")
            return
        }
        if (keyPressViewNew != null) {
            keyPressViewNew.zhjList = zhjGamePadPopup.addZhjView.mVirtualKeyList
        } else {
            view.addKeyboard(105, -106, zhjGamePadPopup.addZhjView.mVirtualKeyList)
        }
        zhjGamePadPopup.dismiss()
    }

    override fun onClose() {
        keyPressViewNew?.let {
            zhjGamePadPopup.addZhjView.setZhjList(it.zhjList)
        }
    }

    override fun onClickGpKey(key: Int) {
        // size < 3 caps the list at three: with two entries a third is added, and with three the
        // "at most 3 keys" toast is shown.
        if (zhjGamePadPopup.addZhjView.mVirtualKeyList.size < 3) {
            val pair = VirtualKey().apply {
                uuid = UUID.randomUUID().toString()
                type = key
            }
            zhjGamePadPopup.addZhjView.addVkToZhj(pair)
        } else {
            view.showToast("最多只能组合3个按键")
        }
    }
}
