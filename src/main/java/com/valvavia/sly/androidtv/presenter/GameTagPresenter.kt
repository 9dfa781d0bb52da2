/*
 * Fills the cards of the game library grid from GameLibraryBean.DataBean items. Each card gets its
 * name, a vertical cover image loaded through ImageLoader, and the level of the member badge.
 * There is no id 0 case, so every card shows all three.
 */
package com.valvavia.sly.androidtv.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.leanback.widget.Presenter

import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.GameLibraryBean
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.util.AppUtil

class GameTagPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.glf_item_view, parent, false)
        // Pressing left from any card moves focus to the view with the id vertical_grid_view
        // rather than to the nearest view.
        itemView.nextFocusLeftId = R.id.vertical_grid_view
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        viewHolder?.let {
            it.view?.also { view ->

                view.findViewById<TextView>(R.id.item_name)?.text =
                    (item as GameLibraryBean.DataBean).name

                // If the item is not a DataBean, the first cast above has already thrown before
                // any field is set.
                val data = item as GameLibraryBean.DataBean
                ImageLoader.getInstance().loadWithDefaultPlaceholder(
                    view.context,
                    data.image_vertical,
                    view.findViewById<ImageView>(R.id.item_img)
                )

                // This lookup has no safe call, unlike the item_name lookup, so the layout must
                // contain member_type_icon.
                view.findViewById<ImageView>(R.id.member_type_icon).setImageLevel(
                    AppUtil.getMemberLevel(data.member_type)
                )

            }
        }

    }

    /**
     * Nothing is cleared on unbind, because the next bind overwrites the name, the image and the
     * icon level.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }
}
