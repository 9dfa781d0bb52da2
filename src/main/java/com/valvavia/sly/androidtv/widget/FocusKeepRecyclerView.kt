package com.valvavia.sly.androidtv.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that gives focus back to the item that had it last when focus comes back into
 * the list, instead of to whichever item lies nearest.
 */
class FocusKeepRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var lastFocusedPosition = NO_POSITION

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        child?.let { lastFocusedPosition = getChildAdapterPosition(it) }
    }

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        val last = findViewHolderForAdapterPosition(lastFocusedPosition)?.itemView
        return last?.requestFocus() == true || super.onRequestFocusInDescendants(direction, previouslyFocusedRect)
    }

    override fun addFocusables(views: ArrayList<View>, direction: Int, focusableMode: Int) {
        val last = findViewHolderForAdapterPosition(lastFocusedPosition)?.itemView
        if (!hasFocus() && last != null && last.isFocusable) {
            views.add(last)
        } else {
            super.addFocusables(views, direction, focusableMode)
        }
    }
}
