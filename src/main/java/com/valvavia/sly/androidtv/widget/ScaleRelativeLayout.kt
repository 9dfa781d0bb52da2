/*
 * An open relative layout that notifies its focus delegate on every focus change. It then shows
 * the focus background resource while focused and clears it otherwise. Clipping of children and
 * padding is turned off.
 */
package com.valvavia.sly.androidtv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.common.FocusHelper

open class ScaleRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {

    var itemFocusListener: FocusHelper.FocusDelegate? = null

    init {
        isClickable = true
        isFocusable = true
        clipChildren = false
        clipToPadding = false
        onFocusChangeListener = this

        if (itemFocusListener == null)
            itemFocusListener =
                FocusHelper.FocusDelegate(4, false)

    }

    /**
     * The delegate is told before the background changes. A null delegate skips only that call.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        itemFocusListener?.onItemFocused(v, hasFocus)
        if (hasFocus) setBackgroundResource(R.drawable.focuse_bg)
        else background = null
    }
}
