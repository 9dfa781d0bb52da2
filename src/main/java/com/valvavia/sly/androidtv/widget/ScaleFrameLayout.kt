/*
 * A clickable, focusable frame that handles its own focus changes. Each change goes to a focus
 * delegate created during construction. The frame then shows the focus background while focused
 * and clears it otherwise. Children and padding are not clipped.
 */
package com.valvavia.sly.androidtv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.common.FocusHelper

class ScaleFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {
    /**
     * Public, so callers can replace it or set it to null after construction. When null, focus
     * changes only toggle the background.
     */
    var itemFocusListener: FocusHelper.FocusDelegate? = null

    init {
        isClickable = true
        isFocusableInTouchMode = true
        isFocusable = true
        clipChildren = false
        clipToPadding = false
        onFocusChangeListener = this

        if (itemFocusListener == null)
            itemFocusListener = FocusHelper.FocusDelegate(1, false)

    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        itemFocusListener?.onItemFocused(v, hasFocus)
        if (hasFocus) {
            setBackgroundResource(R.drawable.focuse_bg)
        } else {
            background = null
        }
    }
}
