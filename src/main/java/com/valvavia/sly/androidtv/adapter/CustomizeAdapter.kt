/*
 * Binds each game entry to a list item built from the given layout. It loads the vertical image
 * into item_img with the default placeholder and puts the name in item_name.
 */
package com.valvavia.sly.androidtv.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.RecommendBean
import com.valvavia.sly.androidtv.common.ImageLoader

class CustomizeAdapter(layoutResId: Int, data: MutableList<RecommendBean.GamesBean>?) :
    BaseQuickAdapter<RecommendBean.GamesBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: RecommendBean.GamesBean) {
        // getView is used without a null check, so the layout must contain item_img.
        ImageLoader.getInstance().loadWithDefaultPlaceholder(holder.itemView.context, item.image_vertical, holder.getView<ImageView>(R.id.item_img))
        holder.setText(R.id.item_name, item.name)
    }
}
