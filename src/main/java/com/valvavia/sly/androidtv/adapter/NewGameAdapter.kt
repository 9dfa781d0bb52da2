/*
 * Binds each recommended game to one row of the given layout. convert loads the game image into
 * item_img through ImageLoader's default-placeholder call and writes the game name into item_name.
 * A null data list passes null to the base adapter, and any other list is copied into a mutable
 * one.
 */
package com.valvavia.sly.androidtv.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.RecommendBean
import com.valvavia.sly.androidtv.common.ImageLoader

class NewGameAdapter(layoutResId: Int, data: List<RecommendBean.GamesBean>?) :
    BaseQuickAdapter<RecommendBean.GamesBean, BaseViewHolder>(layoutResId, data?.toMutableList()) {


    override fun convert(holder: BaseViewHolder, item: RecommendBean.GamesBean) {

        ImageLoader.getInstance().loadWithDefaultPlaceholder(
            holder.itemView.context,
            item.image,
            holder.getView<ImageView>(R.id.item_img)!!
        )
        holder.setText(R.id.item_name, item.name)

    }
}
