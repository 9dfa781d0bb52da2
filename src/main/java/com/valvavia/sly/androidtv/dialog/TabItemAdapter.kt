/*
 * Binds each ShoppingCenterPopup.TabItem to a shop_tab_item_view row labelled with its itemDes,
 * with the highlight reset on every bind.
 */
package com.valvavia.sly.androidtv.dialog

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.adapter.StBaseAdapter

class TabItemAdapter(list: MutableList<ShoppingCenterPopup.TabItem>) : StBaseAdapter<ShoppingCenterPopup.TabItem, BaseViewHolder>(R.layout.shop_tab_item_view, list) {

    override fun convert(holder: BaseViewHolder, item: ShoppingCenterPopup.TabItem) {
        holder.setText(R.id.glf_tab_item_name, item.itemDes)
        holder.itemView.isActivated = false
    }
}
