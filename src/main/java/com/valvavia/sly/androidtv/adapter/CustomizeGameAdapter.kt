/*
 * Binds game entries to grid items and treats an entry whose id is 0 as a "more" tile.
 */
package com.valvavia.sly.androidtv.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.RecommendBean
import com.valvavia.sly.androidtv.common.ImageLoader

class CustomizeGameAdapter(layoutResId: Int, data: MutableList<RecommendBean.GamesBean>?) :
BaseQuickAdapter<RecommendBean.GamesBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: RecommendBean.GamesBean) {
        val itemImg = holder.getView<ImageView>(R.id.item_img)
        // Id 0 gets the local more drawable, so no network image is requested. Both branches set
        // the image and the name themselves, so a reused holder never keeps the previous item's
        // picture.
        if (item.id == 0L) {
            itemImg.setImageResource(R.drawable.more)
            holder.setText(R.id.item_name, item.name)
        } else {
            ImageLoader.getInstance().loadWithDefaultPlaceholder(holder.itemView.context, item.image_vertical, itemImg)
            holder.setText(R.id.item_name, item.name)
        }
    }
}
