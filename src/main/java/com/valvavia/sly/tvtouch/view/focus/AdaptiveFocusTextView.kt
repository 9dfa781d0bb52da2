/*
 * Hooks an AdaptiveFocusListener to this text view. It is configured from the layout attributes at
 * construction, kept attached only while the view is in a window, and informed of focus changes.
 */
package com.valvavia.sly.tvtouch.view.focus

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.webview.AdaptiveFocusListener

/** A text view that zooms and swaps its background on focus, as its AdaptiveFocusView attributes say. */
open class AdaptiveFocusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Configured during construction, after AppCompatTextView's constructor; attrs is null when
     * the view is created in code.
     */
    private val focusListener = AdaptiveFocusListener(this).apply { applyAttributes(attrs, defStyleAttr) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        focusListener.attach()
    }

    override fun onDetachedFromWindow() {
        focusListener.detach()
        // The detach happens before super, inside the attached period, the reverse of the attach
        // order.
        super.onDetachedFromWindow()
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        focusListener.setSelected(gainFocus)
    }
}
