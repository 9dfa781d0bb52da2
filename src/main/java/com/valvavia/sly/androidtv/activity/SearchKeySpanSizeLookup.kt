/*
 * Gives each grid position a span count equal to that position's adapter view type.
 */
package com.valvavia.sly.androidtv.activity

import androidx.recyclerview.widget.GridLayoutManager

class SearchKeySpanSizeLookup(private val adapter: SearchKeyAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return adapter.getItemViewType(position)
    }
}
