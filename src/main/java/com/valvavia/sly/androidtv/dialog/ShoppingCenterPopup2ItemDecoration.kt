/*
 * Gives every item of the list it decorates a bottom gap of w_8 and no other offset;
 * ShoppingCenterPopup2 adds it to its privilege list.
 */
package com.valvavia.sly.androidtv.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvavia.sly.androidtv.R

class ShoppingCenterPopup2ItemDecoration(private val recyclerView: androidx.recyclerview.widget.RecyclerView) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The size is read from the constructor's RecyclerView, not from parent.
        val bottom = recyclerView.resources.getDimensionPixelSize(R.dimen.w_8)
        outRect.set(0, 0, 0, bottom)
    }
}
