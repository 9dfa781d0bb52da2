/*
 * Switches a view between remote-style focus and touch behaviour as the window enters or leaves
 * touch mode, driving an optional AdaptiveFocusHelper. applyAttributes must run first, since only
 * it creates the helper, and only when the styled enabled flag is true. Every later call reaches
 * the helper null-safely. attach registers for touch-mode changes and syncs state, and detach
 * unregisters and resets the helper.
 */
package app.webview

import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.tvtouch.common.AdaptiveFocusHelper

class AdaptiveFocusListener(private val view: View) : ViewTreeObserver.OnTouchModeChangeListener {
    private var focusHelper: AdaptiveFocusHelper? = null
    private var enabled: Boolean = true

    val isHelperActive: Boolean
        get() = focusHelper?.isFocusedNow() ?: false

    fun attach() {
        view.viewTreeObserver.addOnTouchModeChangeListener(this)
        updateFocusableForTouchMode()
        if (enabled && view.isFocused) {
            focusHelper?.setFocused(true)
        }
    }

    fun detach() {
        view.viewTreeObserver.removeOnTouchModeChangeListener(this)
        focusHelper?.reset()
    }

    fun setSelected(selected: Boolean) {
        focusHelper?.updateFocusState(selected)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        // Disabling drops the helper, and enabling again does not recreate it; only
        // applyAttributes can do that.
        if (!enabled) {
            focusHelper?.reset()
            focusHelper = null
        }
    }

    fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int, clickable: Boolean = true) {
        view.isFocusable = true
        if (clickable) {
            view.isClickable = true
        }
        val ta = view.context.obtainStyledAttributes(
            attrs,
            R.styleable.AdaptiveFocusView,
            defStyleAttr,
            0
        )
        enabled = ta.getBoolean(4, true)
        ta.recycle()
        if (enabled) {
            focusHelper = AdaptiveFocusHelper.createFromAttributes(view, attrs, defStyleAttr)
            focusHelper?.clearBorder()
        }
    }

    fun updateFocusableForTouchMode() {
        val inTouchMode = view.isInTouchMode
        // Focusable-in-touch-mode is on only outside touch mode, so a tap does not also take
        // focus. A focused view entering touch mode has its helper told it lost focus.
        view.isFocusableInTouchMode = !inTouchMode

        if (inTouchMode && view.isFocused && enabled) {
            focusHelper?.setFocused(false)
        }
    }

    override fun onTouchModeChanged(isInTouchMode: Boolean) {
        updateFocusableForTouchMode()
    }
}
