/*
 * Shows a full-screen popup that guides the user through connecting input devices for the number
 * of players given in people. With one player it closes as soon as a gamepad connects. With more
 * players it stays open, resets the connect view's QR code and shows the connected list.
 * refreshConnectionState reads ConnectGamePadManager to update the gamepad count, the gamepad list
 * and the keyboard/mouse label. A global focus listener is registered only while the popup is
 * attached and only logs focus moves.
 */
package com.valvavia.sly.tvtouch.popup

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import com.blankj.utilcode.util.LogUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.databinding.PopupConnectDevicePlayGameBinding
import com.valvavia.sly.tvtouch.common.ConnectGamePadManager
import com.valvavia.sly.tvtouch.popup.base.BaseCommonFullScreenPopup
import com.valvavia.sly.tvtouch.view.game.ConnectDevicePlayGameView

class ConnectDevicePlayGamePopup(context: Context,private val people:Int = 1) : BaseCommonFullScreenPopup(context),
    ViewTreeObserver.OnGlobalFocusChangeListener{
    private var binding: PopupConnectDevicePlayGameBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_connect_device_play_game
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupConnectDevicePlayGameBinding.bind(popupImplView)

        binding?.connectDeviceView?.apply {
            onConnectGamePadSuccess = {
                // 如果不需要连接N个手柄（人），则直接关闭
                if (people>1){
                    binding?.connectDeviceView?.resetQrCodeView()
                    binding?.connectGpList?.visibility = View.VISIBLE
                }else{
                    this@ConnectDevicePlayGamePopup.dismiss()
                }
            }
            // The back action is forwarded from this popup to the embedded connect view.
            onBackListener = this@ConnectDevicePlayGamePopup.onBackListener
            showPosition = ConnectDevicePlayGameView.ShowPosition.GUIDE_CONNECT_DEVICE
        }
        binding?.startTv?.apply {
            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    dismiss()
                }
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 添加焦点变化监听
        viewTreeObserver?.addOnGlobalFocusChangeListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 移除焦点变化监听
        viewTreeObserver?.removeOnGlobalFocusChangeListener(this)
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        LogUtils.iTag(ConnectDevicePlayGamePopup::class.java.simpleName,"onGlobalFocusChanged:$newFocus")
    }

    fun refreshConnectionState() {
        // 更新游戏手柄连接信息
        if (ConnectGamePadManager.getInstance().hasDevices()){
            if (people>1){
                binding?.connectGpList?.visibility = View.VISIBLE
                binding?.padNumTv?.text = "已连接 ${ConnectGamePadManager.getInstance().gamepads.size} 个手柄"
                binding?.gpListView?.showGamepadList(ConnectGamePadManager.getInstance().gamepads)
                binding?.connectKmTv?.text = if (ConnectGamePadManager.getInstance().keyboardOrMouseDevices.isNotEmpty()) "已连接键鼠" else "暂未连接键鼠"
                binding?.connectDeviceView?.updateConnectionState()
            }else{
                dismiss()
            }
        }else{
            // With no devices connected, the list is hidden and the keyboard/mouse label returns
            // to its not-connected text.
            binding?.connectGpList?.visibility = View.GONE
            binding?.connectKmTv?.text = "暂未连接键鼠"
            binding?.connectDeviceView?.updateGamepadStatus()
        }
    }
}
