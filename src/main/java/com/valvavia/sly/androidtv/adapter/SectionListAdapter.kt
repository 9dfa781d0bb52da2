/*
 * Binds game-library entries in a list that supports load-more. convert sets the name, the
 * vertical image and the member-type icon level. It then installs a focus listener that passes
 * each focus change to onItemFocusChanged, which hands it to a FocusHelper.FocusDelegate.
 * @JvmStatic also exposes that handler as a static method to Java callers.
 */
package com.valvavia.sly.androidtv.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.GameLibraryBean
import com.valvavia.sly.androidtv.common.FocusHelper
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.util.AppUtil

class SectionListAdapter(layoutResId: Int, data: List<GameLibraryBean.DataBean>?) :
        BaseQuickAdapter<GameLibraryBean.DataBean, BaseViewHolder>(layoutResId, data?.toMutableList()), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GameLibraryBean.DataBean) {
        val itemView = holder.itemView
        // The nullable lookup skips a layout without item_name, but member_type_icon below is
        // looked up without a null check and must exist.
        itemView.findViewById<TextView?>(R.id.item_name)?.let {
            it.text = item.name
        }

        ImageLoader.getInstance().loadWithDefaultPlaceholder(
                holder.itemView.context,
                item.image_vertical,
                holder.itemView.findViewById(R.id.item_img)
        )
        itemView.findViewById<ImageView>(R.id.member_type_icon).setImageLevel(AppUtil.getMemberLevel(item.member_type))

        // Assigning the listener replaces any previous one on a recycled view, so each view has
        // exactly one.
        itemView.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> onItemFocusChanged(v, hasFocus) }
    }

    companion object {

        @JvmStatic
        fun onItemFocusChanged(view: View, hasFocus: Boolean) {
            // A new FocusDelegate is created on each focus change, with the arguments 1 and false.
            FocusHelper.FocusDelegate(1, false).onItemFocused(view, hasFocus)
        }
    }
}
