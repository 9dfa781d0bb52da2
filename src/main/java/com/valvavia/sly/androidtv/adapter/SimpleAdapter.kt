/*
 * Binds SettingItemBean rows into one layout, choosing which views to fill from the item's type
 * value, with an optional forced width and one highlighted position.
 */
package com.valvavia.sly.androidtv.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.settings.SettingItemBean

class SimpleAdapter @JvmOverloads constructor(layoutResId: Int, data: MutableList<SettingItemBean>?) :
    StBaseAdapter<SettingItemBean, BaseViewHolder>(layoutResId, data) {

    var itemWidth = 0
    /**
     * -1 marks no row as selected.
     */
    var selectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: SettingItemBean) {
        // 设置item的宽度
        if (itemWidth > 0) {
            val layoutParams = holder.itemView.layoutParams
            layoutParams.width = itemWidth
            holder.itemView.layoutParams = layoutParams
        }
        // Type 1 fills the icon and text views only when the bean carries those resource ids and
        // the views exist; any other type binds nothing beyond the width.
        when (item.type) {
            1 -> {
                item.iconResId?.let {
                    holder.getViewOrNull<ImageView>(R.id.iv_tag)?.setImageResource(it)
                }
                item.strResId?.let {
                    holder.getViewOrNull<TextView>(R.id.tv_content)?.setText(it)
                }
            }

            0 -> {
                holder.setText(R.id.item_action, item.itemDes)
                // adapterPosition counts header rows too, so selectedPosition must use the same
                // numbering; a row's selected state changes only when that row is rebound.
                holder.itemView.isSelected = holder.adapterPosition == selectedPosition
            }
        }
    }

}
