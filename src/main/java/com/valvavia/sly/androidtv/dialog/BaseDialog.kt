/*
 * Base dialog that, on create, rescales display density to the current screen width, makes an
 * optional buttons_hint_b view dismiss it, and tracks the focused view. The focus listener is
 * added on window attach and removed on detach, so focusedView only changes while the dialog is
 * attached.
 */
package com.valvavia.sly.androidtv.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.valvavia.sly.androidtv.R
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig

open class BaseDialog : Dialog, ViewTreeObserver.OnGlobalFocusChangeListener {

    /**
     * 当前焦点的View
     */
    var focusedView: View? = null

    constructor(context: Context) : this(context, 0)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener
    ) : super(context, cancelable, cancelListener)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.decorView?.viewTreeObserver?.addOnGlobalFocusChangeListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        /*
        按屏幕宽度重新适配对话框的密度
         */
        val resources = context.resources
        val dm = resources.displayMetrics
        if (dm != null) {
            val screenWidth = dm.widthPixels
            //覆盖设置新的参考宽度
            AutoSizeConfig.getInstance().screenWidth = screenWidth
        }
        // This runs before super.onCreate, so the new reference width is in place when density is
        // converted on the shared resources.
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)

        super.onCreate(savedInstanceState)
        // This view is optional: layouts without buttons_hint_b simply get no dismiss handler.
        val buttonsHintB = findViewById<View>(R.id.buttons_hint_b)
        if (buttonsHintB != null) {
            buttonsHintB.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "BaseDialog"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        window?.decorView?.viewTreeObserver?.removeOnGlobalFocusChangeListener(this)
    }

    /**
     * [ViewTreeObserver.OnGlobalFocusChangeListener]
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // 当前获得焦点的 View
        focusedView = newFocus
    }
}
