/*
 * A clickable, rounded image view that passes each of its own focus changes to a focus delegate
 * created during construction. Unlike the layout variants, it never changes its background on
 * focus.
 */
package com.valvavia.sly.androidtv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.makeramen.roundedimageview.RoundedImageView
import com.valvavia.sly.androidtv.common.FocusHelper

class ScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundedImageView(context, attrs, defStyleAttr), View.OnFocusChangeListener {

    var itemFocusListener: FocusHelper.FocusDelegate? = null

    init {
        isClickable = true
        isFocusable = true
        onFocusChangeListener = this

        if (itemFocusListener == null)
            itemFocusListener =
                FocusHelper.FocusDelegate(4, false)
    }

    /**
     * The trailing run discards the result of the delegate call, so the override returns Unit even
     * when the delegate is null.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) = itemFocusListener?.run {
        onItemFocused(v, hasFocus)
    }.run {  }
}
