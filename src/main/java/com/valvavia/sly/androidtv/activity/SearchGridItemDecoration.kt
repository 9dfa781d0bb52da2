/*
 * Adds a bottom gap to every grid item and no offset on the other sides.
 */
package com.valvavia.sly.androidtv.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvavia.sly.androidtv.R

class SearchGridItemDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The gap is the w_8 dimension, read from the given RecyclerView's resources on each call.
        val bottom: Int = recyclerView.resources.getDimensionPixelSize(R.dimen.w_8)
        // Indexed set is Rect.set(left, top, right, bottom).
        outRect[0, 0, 0] = bottom
    }
}
