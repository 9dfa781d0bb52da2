/*
 * Binds game library entries, with load-more paging, to items showing the vertical image through
 * ImageLoader with its default placeholder, and the name. getView is used without a null check, so
 * the given layout must contain item_img.
 */
package com.valvavia.sly.androidtv.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.GameLibraryBean
import com.valvavia.sly.androidtv.common.ImageLoader

class GameTagAdapter(layoutResId: Int, data: MutableList<GameLibraryBean.DataBean>?) :
BaseQuickAdapter<GameLibraryBean.DataBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: GameLibraryBean.DataBean) {

        ImageLoader.getInstance().loadWithDefaultPlaceholder(holder.itemView.context, item.image_vertical, holder.getView<ImageView>(R.id.item_img))

        holder.setText(R.id.item_name, item.name )
    }
}
