/*
 * Wraps an XPopup center dialog for remote and gamepad input. Key events first go through
 * KeyMappingHelper; then gamepad A clicks the last focused view, and Back or B closes the dialog.
 * A global focus listener is added on attach and removed on detach, and it keeps mFocus current so
 * A has a target. onCreate creates the DismissReceiver that attach and detach register and
 * unregister.
 */
package com.valvavia.sly.androidtv.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.common.ClickListener
import com.valvavia.sly.androidtv.util.DismissReceiver
import com.valvavia.sly.androidtv.util.ExtensionsHelper
import com.valvavia.sly.androidtv.util.KeyMappingHelper

open class BaseCenterPopupView constructor(
     context: Context,
     private val dismissAfterClick: Boolean = true,
     private val dispatchKeyEvent: Boolean = true) : CenterPopupView(context),
    View.OnClickListener, DismissReceiver.DismissListener,
    ViewTreeObserver.OnGlobalFocusChangeListener {
    private var dismissReceiver: DismissReceiver<DismissReceiver.DismissListener>? = null

    var mClickFastListener: ClickListener? = null

    /**
     * Replaced on every global focus change in this window's view tree, so it may be null until
     * focus first moves.
     */
    var mFocus: View? = null

    companion object {
        const val TAG = "BaseCenterPopupView"
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (dispatchKeyEvent) {
            val result = KeyMappingHelper.remapKeyEvent(event)
            LogUtils.i(TAG, "InputEvent mapping dispatchKeyEvent: $event -> $result")
            // A remap result whose second value is not a KeyEvent consumes the original event, so
            // nothing reaches the superclass.
            val mappedEvent = result.second as? KeyEvent ?: return true
            // The mapped event is injected instead of handled here, and returning true stops the
            // original from being processed as well.
            if (result.first) {
                ExtensionsHelper.injectKeyEvent(mappedEvent)
                return true
            }
            // Shortcuts fire on ACTION_DOWN only, and the event still continues to the superclass
            // afterwards.
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                LogUtils.i(TAG, "InputEvent mapping ${event.keyCode}, mFocus=$mFocus")
                when (event.keyCode) {
                    KeyEvent.KEYCODE_BUTTON_A -> {
                        mFocus?.callOnClick()
                    }

                    KeyEvent.KEYCODE_BACK -> {
                        dismiss()
                    }

                    KeyEvent.KEYCODE_BUTTON_B -> {
                        dismiss()
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If onCreate has not yet created the receiver, nothing is registered here.
        dismissReceiver?.register()
        viewTreeObserver?.addOnGlobalFocusChangeListener(this)
    }

    override fun onClick(view: View?) {
        mClickFastListener?.onClick(view)
        if (dismissAfterClick) {
            onDismiss2()
        }
    }

    override fun onCreate() {
        super.onCreate()
        dismissReceiver = DismissReceiver(this, context)
        // This hint view dismisses on click whatever dismissAfterClick says.
        findViewById<View>(R.id.buttons_hint_b)?.setOnClickListener { view -> this.dismissOnClick(view) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismissReceiver?.unregister()
        viewTreeObserver?.removeOnGlobalFocusChangeListener(this)
    }

    override fun onDismiss2() {
        dismiss()
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        mFocus = newFocus
    }

    fun setClickFastListener(listener: ClickListener?) {
        mClickFastListener = listener
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }
}
