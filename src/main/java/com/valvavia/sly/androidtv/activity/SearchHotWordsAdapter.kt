/*
 * Binds hot-word entries in the same layout as the history list. It also sends left D-pad focus
 * from each hot word to the st_search_history view.
 */
package com.valvavia.sly.androidtv.activity

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.SearchActivity.SearchItem
import com.valvavia.sly.androidtv.adapter.StBaseAdapter

class SearchHotWordsAdapter(data: List<SearchItem>?) :
    StBaseAdapter<SearchItem, BaseViewHolder>(R.layout.item_view_search_recommend, data?.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: SearchItem) {
        holder.getViewOrNull<TextView>(R.id.search_item_name)?.apply {
            text = item.gameName
            nextFocusLeftId = R.id.st_search_history
        }
    }
}
