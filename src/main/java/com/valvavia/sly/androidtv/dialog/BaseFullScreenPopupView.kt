/*
 * Gives an XPopup full-screen dialog the same dismiss and focus wiring as the center dialog base,
 * but without key remapping. onCreate creates the DismissReceiver and makes buttons_hint_b
 * dismiss. Attach and detach register and unregister that receiver and a global focus listener
 * that feeds mFocus. onClick notifies mClickFastListener before dismissing when dismissAfterClick
 * is set.
 */
package com.valvavia.sly.androidtv.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.lxj.xpopup.impl.FullScreenPopupView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.common.ClickListener
import com.valvavia.sly.androidtv.util.DismissReceiver

open class BaseFullScreenPopupView constructor(context: Context, private val dismissAfterClick: Boolean = true) : FullScreenPopupView(context), View.OnClickListener, DismissReceiver.DismissListener, ViewTreeObserver.OnGlobalFocusChangeListener {
    private var dismissReceiver: DismissReceiver<DismissReceiver.DismissListener>? = null

    var mClickFastListener: ClickListener? = null
        /**
         * Readable from outside but only assignable through setClickFastListener.
         */
        private set

    var mFocus: View? = null

    companion object {
        const val TAG = "BaseFullScreenPopupView"
    }

    override fun focusAndProcessBackPress() {
        super.focusAndProcessBackPress()
        // Applied after the superclass call so this value is the one that stays; the popup then
        // takes focus only when no descendant accepts it.
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        dismissReceiver?.register()
        viewTreeObserver?.addOnGlobalFocusChangeListener(this)
    }

    override fun onClick(view: View?) {
        mClickFastListener?.onClick(view)
        if (dismissAfterClick) {
            // Closes through the same method that serves as the DismissReceiver callback.
            onDismiss2()
        }
    }

    override fun onCreate() {
        super.onCreate()
        dismissReceiver = DismissReceiver(this, context)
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
