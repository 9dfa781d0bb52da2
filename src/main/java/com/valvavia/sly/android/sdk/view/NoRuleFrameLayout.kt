package com.valvavia.sly.android.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The touch area of a NoRuleView (a trigger or shoulder button); its pressed state drives the
 * background selector.
 */
class NoRuleFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
