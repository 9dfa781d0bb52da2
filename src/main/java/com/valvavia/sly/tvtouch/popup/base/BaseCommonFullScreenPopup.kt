/*
 * Provides a full-screen popup base that passes child clicks to one ClickListener and then
 * dismisses itself. Back and gamepad B presses never close it and go to onBackListener instead.
 * Construction rescales density and onCreate sets the gamepad tip's visibility. Between attach and
 * detach the popup is registered with EventBus, and ActivityChangedEvent refreshes the tip. Each
 * dismissal asks a top GameActivity's video view to retake pointer capture.
 */
package com.valvavia.sly.tvtouch.popup.base

import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.GameActivity
import com.valvavia.sly.androidtv.common.ClickListener
import com.valvavia.sly.tvtouch.common.ConnectGamePadManager
import me.jessyan.autosize.AutoSizeCompat
import app.event.ActivityChangedEvent
import app.event.BaseEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupCallback

open class BaseCommonFullScreenPopup(context: Context) :
        FullScreenPopupView(context), View.OnClickListener {
    var onClickListener: ClickListener? = null

    // Callers hand the buttons' listener in as popup.setOnClickListener(listener).
    override fun setOnClickListener(l: View.OnClickListener?) {
        // Anything other than a ClickListener becomes null, so clicks then only dismiss.
        onClickListener = l as? ClickListener
    }

    /**
     * Invoked on key down of back or B, and while it is null those keys do nothing.
     */
    var onBackListener: (() -> Unit)? = null

    init {
        AutoSizeCompat.autoConvertDensityBaseOnWidth(context.resources, 960f)
    }

    private fun updateTipVisibility() {
        findViewById<View>(R.id.ab_tip_root)?.isVisible = ConnectGamePadManager.getInstance().gamepads.isNotEmpty()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        LogUtils.iTag("BaseCommonFullScreenPopup","dispatchKeyEvent " + event?.action + ", " + event?.keyCode)
        if (event?.keyCode == KeyEvent.KEYCODE_BACK || event?.keyCode == KeyEvent.KEYCODE_BUTTON_B) {
            // Only ACTION_DOWN invokes the listener, so one press and release fires it once, yet
            // both events return true.
            if (event.action == KeyEvent.ACTION_DOWN) {
                onBackListener?.invoke()
            }
            //返回键拦截
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * The default animation scales and fades from the center, there is no shadow background, and
     * XPopup's own back and outside-tap dismissal are off.
     */
    fun showWithAnimation(popupCallback: XPopupCallback? = null, popupAnimation: PopupAnimation = PopupAnimation.ScaleAlphaFromCenter) {
        XPopup.Builder(context)
                .setPopupCallback(popupCallback)
                .isDestroyOnDismiss(true)
                .isRequestFocus(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(popupAnimation)
                .hasShadowBg(false)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .asCustom(this)
                .show()
    }

    override fun focusAndProcessBackPress() {
        super.focusAndProcessBackPress()
        // Set after the base focus handling so child views take focus ahead of the popup itself.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onClick(view: View?) {
        // Unlike the centered popup, focus is not requested again on the clicked view.
        onClickListener?.onClick(view)
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        updateTipVisibility()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun onDismiss() {
        ActivityUtils.getTopActivity().let {
            if (it is GameActivity) {
                it.mSlyVideoView.postRequestPointerCapture()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(messageEvent: BaseEvent) {
        if (messageEvent is ActivityChangedEvent) {
            updateTipVisibility()
        }
    }
}
