package com.valvavia.sly.tvtouch.popup.base

import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import c6.c_2
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.a
import com.blankj.utilcode.util.t1_2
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
import s2.b_2
import u2.j_2

/**
 * By default BACK and gamepad B are swallowed, so the popup cannot be closed with them; pass false
 * to let super handle those keys.
 */
open class BaseCommonCenterPopup(context: Context, private val forbidBack: Boolean = true) :
    CenterPopupView(context), View.OnClickListener {

    var onClickListener: ClickListener? = null

    init {
        LogUtils.G(
            "AndroidAutoSize",
            "BaseCommonCenterPopup " + AutoSizeConfig.getInstance().screenWidth + ", ${resources?.displayMetrics?.widthPixels}, ${t1_2.i()}"
        )
        // Sets the density so the layout is sized as if the screen were 960 units wide. It runs in
        // init, before onCreate builds the content.
        AutoSizeCompat.autoConvertDensityBaseOnWidth(context.resources, 960f)
    }

    private fun updateTipVisibility() {
        // Shown only while at least one gamepad is connected. If the layout has no tip view, this
        // does nothing.
        findViewById<View>(R.id.ab_tip_root)?.isVisible =
            ConnectGamePadManager.getInstance().gamepads.isNotEmpty()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        LogUtils.G("BaseCommonCenterPopup", "dispatchKeyEvent " + event?.action + ", " + event?.keyCode)
        // Both the down and the up event are consumed, so super never sees either one.
        if (forbidBack && (event?.keyCode == KeyEvent.KEYCODE_BACK || event?.keyCode == KeyEvent.KEYCODE_BUTTON_B)) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun focusAndProcessBackPress() {
        super.focusAndProcessBackPress()
        // Set after super so that child views can still take focus.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the call in onDetachedFromWindow; keep the two symmetric.
        c_2.f().v(this)
    }

    /**
     * The listener runs before dismiss(). The focus request is posted, so it runs after this click
     * has been handled.
     */
    override fun onClick(view: View?) {
        //处理焦点移动重新获取焦点
        view?.post {
            view.requestFocus()
        }
        onClickListener?.onClick(view)
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        updateTipVisibility()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        c_2.f().A(this)
    }

    override fun onDismiss() {
        // Only when this returns a GameActivity does its video view ask for pointer capture again.
        a.P().let {
            if (it is GameActivity) {
                it.slyVideoView?.postRequestPointerCapture()
            }
        }
    }

    /**
     * Runs on the main thread. ActivityChangedEvent refreshes the tip, and BackActivityEvent
     * closes this popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: BaseEvent) {
        if (messageEvent is ActivityChangedEvent) {
            updateTipVisibility()
        } else if (messageEvent is BackActivityEvent) {
            LogUtils.G("BaseCommonCenterPopup", "DismissPopupEvent " + this)
            dismiss()
        }
    }

    fun showPopup(popupCallback: j_2? = null) {
        b_2.b_3(context)
            .t0(popupCallback)
            .c0(true)
            .Z(true)
            .N(false)
            .M(false)
            .T(false)
            .R(false)
            .r(this)
            .show()
    }
}
