/*
 * On a debounced click on a history entry, records that entry again through saveHistory and then
 * opens the game's detail page using its stored gameId.
 */
package com.valvavia.sly.androidtv.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvavia.sly.androidtv.activity.SearchActivity.SearchItem
import com.valvavia.sly.androidtv.adapter.StBaseAdapter

class SearchHistoryItemClickListener(private val activity: SearchActivity) : StBaseAdapter.DebouncedItemClickListener() {
    override fun onDebouncedItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // If the item at the position is not a SearchItem, the click ends with nothing done.
        val item = adapter.data[position] as? SearchItem ?: return
        activity.saveHistory(item)
        GameDetailActivityV2.start(activity, item.gameId)
    }
}
