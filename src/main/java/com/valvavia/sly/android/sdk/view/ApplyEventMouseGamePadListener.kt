/*
 * Turns the choices made in MouseGamePadPopup into actions on a SlyVideoView. A mode change is not
 * applied here: it opens a confirmation GamePopup and hands the popup, mode, view and config to
 * ChangeModeClickListener, which acts on the user's answer. The game pad and keyboard choices call
 * SlyVideoView straight away when isZhj is true, and otherwise open a picker popup whose selection
 * is passed back to the view.
 */
package com.valvavia.sly.android.sdk.view

import com.valvavia.sly.android.sdk.bean.GameConfigInfo
import com.valvavia.sly.android.sdk.popup.GamePadPopup
import com.valvavia.sly.android.sdk.popup.GamePopup
import com.valvavia.sly.android.sdk.popup.KeyboardPopup
import com.valvavia.sly.android.sdk.popup.MouseGamePadPopup
import com.valvavia.sly.android.sdk.popup.MouseRockerPopup
import com.lxj.xpopup.XPopup

class ApplyEventMouseGamePadListener(
    val slyVideoView: SlyVideoView,
    val mouseGamePadPopup: MouseGamePadPopup,
    val gameConfigInfo: GameConfigInfo
) : MouseGamePadPopup.OnMouseGamePadListener {

    override fun changeMode(mode: Int) {
        // Every popup built here turns off the status and navigation bars; this dialog's text
        // warns that switching clears the added keys and restores the default layout.
        XPopup.Builder(slyVideoView.context)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .asCustom(GamePopup(
                slyVideoView.context,"切换键鼠/手柄模式","切换模式将清空已添加的按键，并恢复为默认的键鼠/手柄模式，确定要切换吗？","取消","立即切换").apply {
                setOnMyClickListener(ChangeModeClickListener(
                    mouseGamePadPopup,mode,slyVideoView,gameConfigInfo))
            })
            .show()
    }

    override fun clickGamePad(isZhj: Boolean) {
        if (isZhj) {
            slyVideoView.showGamePadZhj()
        } else {
            // The picker popups also disable dragging and the shadow background, so the video
            // behind them stays visible while a key is chosen.
            XPopup.Builder(slyVideoView.context)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .enableDrag(false)
                .hasShadowBg(false)
                .asCustom(GamePadPopup(slyVideoView.context).apply {
                    setOnMyClickListener(GamePadClickListener(slyVideoView))
                }).show()
        }
    }

    override fun clickKeyboard(isZhj: Boolean) {
        if (isZhj) {
            slyVideoView.showZhj()
        } else {
            XPopup.Builder(
                slyVideoView.context
            )
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .enableDrag(false)
                .hasShadowBg(false)
                .asCustom(KeyboardPopup(slyVideoView.context).apply {
                    // Each key picked adds a keyboard button through addKeyboard, always with 100
                    // as the first argument.
                    setOnKeyClickListener { vkCode ->
                        slyVideoView.addKeyboard(100, vkCode)
                    }
                }).show()
        }
    }

    override fun clickMouseRocker() {
        XPopup.Builder(slyVideoView.context)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .enableDrag(false)
            .hasShadowBg(false)
            .asCustom(MouseRockerPopup(slyVideoView.context).apply {
                setOnMyClickListener(MouseRockerClickListener(slyVideoView))
            })
            .show()
    }
}
