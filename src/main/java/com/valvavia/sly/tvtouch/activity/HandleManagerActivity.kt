/*
 * Shows which game controllers and keyboard/mouse devices are connected, reading both lists from
 * the shared ConnectGamePadManager instance. initViews syncs the manager's device lists before the
 * first render. refreshGamepadList rebuilds the screen from those lists and runs again whenever an
 * ActivityChangedEvent arrives. The connect-device view is put in its personal-center mode and
 * gets its connection state updated at the end of every refresh.
 */
package com.valvavia.sly.tvtouch.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.databinding.ActivityHandleManagerBinding
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.common.ConnectGamePadManager
import com.valvavia.sly.tvtouch.view.game.ConnectDevicePlayGameView
import app.event.ActivityChangedEvent
import app.event.BaseEvent

class HandleManagerActivity : BaseActivity<ActivityHandleManagerBinding>() {

    companion object Launcher{

        /**
         * Takes an Activity, so the launch needs no new-task flag.
         */
        fun start(context: Activity) {
            val intent = Intent(context, HandleManagerActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getTipImageRes(): Int {
        return R.drawable.ab_tip
    }

    override fun initViews() {
        // Syncing first makes gamepads and keyboardOrMouseDevices current before
        // refreshGamepadList reads them.
        ConnectGamePadManager.getInstance().syncInputDevices()

        viewBinding.connectDeviceView.showPosition = ConnectDevicePlayGameView.ShowPosition.PERSONAL_CENTER
        refreshGamepadList()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ActivityHandleManagerBinding {
        return ActivityHandleManagerBinding.inflate(inflater,container,true)
    }



    /**
     * Each call reads the manager's current lists and sets every visibility again, so repeated
     * calls leave the screen consistent.
     */
    fun refreshGamepadList() {
        val connectManager = ConnectGamePadManager.getInstance()
        val gamepads = connectManager.gamepads
        // The keyboard/mouse row and divider appear only when at least one gamepad is connected;
        // with none, they are hidden whatever the keyboard/mouse state is.
        if (gamepads.isNotEmpty()) {
            viewBinding.connectGpList.visibility = View.VISIBLE
            viewBinding.connectGpList.showGamepadList(gamepads)

            viewBinding.kmConnectLl.visibility = View.VISIBLE
            val keyboardAndMouseDevices = ConnectGamePadManager.getInstance().keyboardOrMouseDevices
            if (keyboardAndMouseDevices.isNotEmpty()) {
                viewBinding.kmConnectTv.text = "已连接键鼠"
            } else {
                viewBinding.kmConnectTv.text = "暂未连接键鼠"
            }

            viewBinding.lineView.visibility = View.VISIBLE

        } else {
            viewBinding.connectGpList.visibility = View.GONE

            viewBinding.kmConnectLl.visibility = View.GONE

            viewBinding.lineView.visibility = View.GONE

            // The connect-device view refreshes its gamepad status only when no gamepad is
            // connected.
            viewBinding.connectDeviceView.updateGamepadStatus()
        }

        viewBinding.connectDeviceView.updateConnectionState()

    }

    override fun onMessageEvent(messageEvent: BaseEvent) {
        super.onMessageEvent(messageEvent)
        // Other event types go only to the base handler.
        if (messageEvent is ActivityChangedEvent) {
            refreshGamepadList()
        }
    }

    override fun registerNetworkListener() {
        super.registerNetworkListener()

        val backView = viewBinding.backTv
        // On TV the back arrow is replaced by a transparent drawable; the text still closes the
        // screen when clicked.
        if (AppUtil.isTV) {
            backView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.drawable.shape_transparent_v1),
                null,
                null,
                null
            )
        }

        backView.setOnClickListener(object : DebouncedClickListener(){
            override fun onDebouncedClick(v: View?) {
                finish()
            }
        })
    }
}
