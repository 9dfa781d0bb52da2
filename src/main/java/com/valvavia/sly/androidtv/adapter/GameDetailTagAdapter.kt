/*
 * Binds each tag string to the item_name TextView of a BaseQuickAdapter row, and hides that view
 * when the tag is blank.
 */
package com.valvavia.sly.androidtv.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R

/**
 * 游戏详情标签
 */
class GameDetailTagAdapter(layoutResId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.item_name, item)
        // Blank or whitespace-only tags become INVISIBLE, so they keep their space. The else
        // branch sets VISIBLE again because a holder can be reused for another row.
        if (TextUtils.isEmpty(item.trim())){
            holder.getView<TextView>(R.id.item_name).visibility = View.INVISIBLE
        } else {
            holder.getView<TextView>(R.id.item_name).visibility = View.VISIBLE
        }
    }

}
