/*
 * Shows a bottom sheet with one text field and opens the soft keyboard on show, handing input back
 * through three callbacks. While the field is empty, delete presses and releases go out through
 * keyCodeDelDown and keyCodeDelUp; the Done action sends non-empty text through keyCodeSend,
 * clears the field and dismisses. A soft-keyboard listener registered in onCreate dismisses the
 * sheet when the keyboard closes, and onDismiss unregisters it. The context must be an Activity,
 * since both casts throw otherwise.
 */
package com.valvavia.sly.android.sdk.popup

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.core.BottomPopupView
import com.valvavia.sly.android.sdk.R
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupCallback

class InputMessagePopup(
    context: Context,
    private val keyCodeDelDown: (Int) -> Unit,
    private val keyCodeDelUp: (Int) -> Unit,
    private val keyCodeSend: (String) -> Unit
) : BottomPopupView(context) {

    private lateinit var mKeyboardInputEt: EditText

    override fun getImplLayoutId(): Int = R.layout.layout_soft_input

    override fun onCreate() {
        super.onCreate()

        mKeyboardInputEt = findViewById<EditText>(R.id.keyboard_input_et)
        mKeyboardInputEt.setOnKeyListener { _, keyCode, event ->
            LogUtils.i("InputMessagePopup", "setOnKeyListener: action:${event?.action}, keyCode:$keyCode")
            // 编辑框没有内容的时候，把删除按键传递出去
            if (TextUtils.isEmpty(mKeyboardInputEt.text)) {
                when (event?.action) {
                    KeyEvent.ACTION_DOWN -> {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            keyCodeDelDown.invoke(42) // 模拟键盘按下删除键
                        }
                    }
                    KeyEvent.ACTION_UP -> {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            keyCodeDelUp.invoke(42) // 模拟键盘松开删除键
                        }
                    }
                }
            }
            // Returning false leaves the key unconsumed, so the field still handles it normally.
            false
        }
        mKeyboardInputEt.setOnEditorActionListener { textView, actionId, _ ->
            LogUtils.i("InputMessagePopup", "textView:${textView.text}, actionId:$actionId, mKeyboardInputEt：${mKeyboardInputEt.isFocusable}")
            // Done on an empty field does nothing, so an empty string is never sent.
            if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(
                    textView.text
                )
            ) {
                keyCodeSend.invoke(textView.text.toString())
                // Cleared before dismissing so a reused instance opens with an empty field.
                mKeyboardInputEt.setText(null)
                dismiss()
            }
            false
        }

        // A height of 0 or less while the sheet is showing means the keyboard has closed, so the
        // sheet closes with it.
        KeyboardUtils.registerSoftInputChangedListener((context as Activity).window) { height ->
            if (isShow && height <= 0) {
                dismiss()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Paired with the registration in onCreate so the window does not keep a listener from a
        // dismissed sheet.
        KeyboardUtils.unregisterSoftInputChangedListener((context as Activity).window)
    }

    /**
     * Shows this same instance with the keyboard opened automatically and dragging off; callback,
     * if given, receives the popup lifecycle events.
     */
    fun showPopup(
        callback: XPopupCallback? = null
    ) {
        XPopup.Builder(
            context
        )
            .setPopupCallback(callback)
            .hasNavigationBar(false)
            .hasStatusBar(false)
            .autoOpenSoftInput(true)
            .enableDrag(false)
            .asCustom(this)
            .show()
    }
}
