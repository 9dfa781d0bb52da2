package com.valvavia.sly.android.sdk.view

import android.content.Context
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet

/**
 * The on-screen keyboard of KeyboardUtil. It keeps the caps and Chinese/English states that the
 * key messages are built from.
 */
class MyKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : KeyboardView(context, attrs) {

    var isCap = false

    var isChinese = false
}
