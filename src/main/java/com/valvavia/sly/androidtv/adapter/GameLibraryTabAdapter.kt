/*
 * Binds game tag names to tab items from glf_tab_item_view. The text and the left drawable state
 * are set only when the item view is a DrawableText; any other root view is left untouched.
 */
package com.valvavia.sly.androidtv.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.GameTagBean
import com.valvavia.sly.androidtv.widget.DrawableText

class GameLibraryTabAdapter(
    data: MutableList<GameTagBean>?
): StBaseAdapter<GameTagBean, BaseViewHolder>(R.layout.glf_tab_item_view, data) {

    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: GameTagBean) {
        (holder.itemView as? DrawableText)?.let {
            it.text = item.name
            it.updateDrawableLeftStatus(false, true)
        }
    }
}
