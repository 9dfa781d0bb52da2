/*
 * Binds key items by writing each item's itemDes into the key button, if the button is present.
 */
package com.valvavia.sly.androidtv.activity

import android.util.SparseIntArray
import android.widget.Button
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.SearchActivity.SearchKeyItem
import com.valvavia.sly.androidtv.adapter.StBaseAdapter

class SearchKeyAdapter(headerSpans: SparseIntArray, data: List<SearchKeyItem>?) :
    StBaseAdapter<SearchKeyItem, BaseViewHolder>(headerSpans, data?.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: SearchKeyItem) {
        holder.getViewOrNull<Button>(R.id.key)?.apply {
            text = item.itemDes
        }
    }
}
