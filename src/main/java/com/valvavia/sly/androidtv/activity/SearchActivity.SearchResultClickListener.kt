package com.valvavia.sly.androidtv.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvavia.sly.androidtv.activity.SearchActivity.SearchItem
import com.valvavia.sly.androidtv.adapter.StBaseAdapter

class SearchResultClickListener(private val gameAdapter: GameSearchResultAdapter, private val activity: SearchActivity) : StBaseAdapter.DebouncedItemClickListener() {
        override fun onDebouncedItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
            // The game id is widened to Long both for opening details and for the recorded search
            // entry. The click is then saved through saveHistory.
            val bean = gameAdapter.data[position]
            GameDetailActivityV2.start(activity, bean.id.toLong())
            val searchItem = SearchItem()
            searchItem.gameId = bean.id.toLong()
            searchItem.gameName = bean.name
            activity.saveHistory(searchItem)
        }
    }
