/*
 * A focusable linear layout that, on each focus change, can notify a focus delegate and switches
 * its background between a focus drawable and none. The drawable is loaded once in init and the
 * same instance is reused every time focus is gained.
 */
package com.valvavia.sly.androidtv.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.common.FocusHelper

class ScaleLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    View.OnFocusChangeListener {

    private var itemFocusListener: FocusHelper.FocusDelegate? = null
    private var focusDrawable: Drawable? = null
    /**
     * This is still true while init runs, so the delegate is always created. Setting it to false
     * later only stops the delegate from being notified; the background still toggles.
     */
    var mNeedAnimator = true

    init {
        isClickable = true
        isFocusable = true
        clipChildren = false
        clipToPadding = false
        onFocusChangeListener = this

        //create the focus scale delegate
        if (mNeedAnimator && itemFocusListener == null)
            itemFocusListener =
                FocusHelper.FocusDelegate(1, false)

        //get focus background
        if (focusDrawable == null) focusDrawable =
            ContextCompat.getDrawable(context, R.drawable.focuse_bg)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (mNeedAnimator) itemFocusListener?.onItemFocused(v, hasFocus)

        if (hasFocus) {
            //set focused background
            background = focusDrawable
        } else {
            background = null
        }
    }

}
