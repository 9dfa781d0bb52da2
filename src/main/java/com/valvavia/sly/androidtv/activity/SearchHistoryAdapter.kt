/*
 * Shows each search history entry as its game name in the shared recommend item layout. The name
 * view is optional, so a layout without it binds nothing.
 */
package com.valvavia.sly.androidtv.activity

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.SearchActivity.SearchItem
import com.valvavia.sly.androidtv.adapter.StBaseAdapter

class SearchHistoryAdapter(data: List<SearchItem>?) :
    StBaseAdapter<SearchItem, BaseViewHolder>(R.layout.item_view_search_recommend, data?.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: SearchItem) {
        holder.getViewOrNull<TextView>(R.id.search_item_name)?.apply {
            text = item.gameName
        }
    }
}
