/*
 * Shows a centered popup whose child buttons pass clicks to one ClickListener and then close it.
 * Construction rescales density, onCreate sets the gamepad tip's visibility, and between attach
 * and detach the popup is registered with EventBus, so ActivityChangedEvent refreshes the tip and
 * BackActivityEvent dismisses it. When forbidBack is true, back and gamepad B keys are swallowed.
 * Each dismissal asks a top GameActivity's video view to take pointer capture again.
 */
package com.valvavia.sly.tvtouch.popup.base

import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.GameActivity
import com.valvavia.sly.androidtv.common.ClickListener
import com.valvavia.sly.tvtouch.common.ConnectGamePadManager
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig
import app.event.ActivityChangedEvent
import app.event.BackActivityEvent
import app.event.BaseEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * forbidBack defaults to true, so a popup built without it ignores back and B keys.
 */
open class BaseCommonCenterPopup(context: Context, private val forbidBack: Boolean = true) :
    CenterPopupView(context), View.OnClickListener {

    var onClickListener: ClickListener? = null

    // Callers hand the buttons' listener in as popup.setOnClickListener(listener).
    override fun setOnClickListener(l: View.OnClickListener?) {
        // Null or any listener that is not a ClickListener leaves onClickListener null, so clicks
        // then only dismiss.
        onClickListener = l as? ClickListener
    }

    init {
        LogUtils.iTag(
            "AndroidAutoSize",
            "BaseCommonCenterPopup " + AutoSizeConfig.getInstance().screenWidth + ", ${resources?.displayMetrics?.widthPixels}, ${ScreenUtils.getScreenWidth()}"
        )
        // Runs in init, before the layout is inflated, so the popup's sizes are converted against
        // a design width of 960.
        AutoSizeCompat.autoConvertDensityBaseOnWidth(context.resources, 960f)
    }

    private fun updateTipVisibility() {
        // The tip shows while at least one gamepad is connected, and a layout without ab_tip_root
        // is skipped by the null check.
        findViewById<View>(R.id.ab_tip_root)?.isVisible =
            ConnectGamePadManager.getInstance().gamepads.isNotEmpty()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        LogUtils.iTag("BaseCommonCenterPopup", "dispatchKeyEvent " + event?.action + ", " + event?.keyCode)
        // Both key down and key up of these keys return true here, so neither reaches the base
        // class.
        if (forbidBack && (event?.keyCode == KeyEvent.KEYCODE_BACK || event?.keyCode == KeyEvent.KEYCODE_BUTTON_B)) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun focusAndProcessBackPress() {
        super.focusAndProcessBackPress()
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onClick(view: View?) {
        //处理焦点移动重新获取焦点
        view?.post {
            view.requestFocus()
        }
        // The listener is called before dismiss() starts closing the popup.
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
        // Pointer capture is requested only when the top activity is a GameActivity.
        ActivityUtils.getTopActivity().let {
            if (it is GameActivity) {
                it.mSlyVideoView.postRequestPointerCapture()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: BaseEvent) {
        if (messageEvent is ActivityChangedEvent) {
            updateTipVisibility()
        } else if (messageEvent is BackActivityEvent) {
            LogUtils.iTag("BaseCommonCenterPopup", "DismissPopupEvent " + this)
            dismiss()
        }
    }

    fun showPopup(popupCallback: XPopupCallback? = null) {
        // XPopup's own back and outside-tap dismissal are off, so the popup closes through a
        // click, a BackActivityEvent or a direct dismiss().
        XPopup.Builder(context)
            .setPopupCallback(popupCallback)
            .isRequestFocus(true)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .asCustom(this)
            .show()
    }
}
