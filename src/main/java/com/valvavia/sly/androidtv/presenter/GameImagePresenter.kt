/*
 * Shows a game's images, one card per Banner item: each banner's src is loaded into the card's
 * item_img view through ImageLoader with its default placeholder.
 */
package com.valvavia.sly.androidtv.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.leanback.widget.Presenter

import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.Banner
import com.valvavia.sly.androidtv.common.ImageLoader

class GameImagePresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.st_game_detail_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder?, item: Any?) {
        // The cast runs before the null checks below, so a null or non-Banner item throws even
        // when the holder is null.
        val banner = item as Banner
        val view = holder?.view?.findViewById<ImageView>(R.id.item_img)
        view?.also {
            // Here it and view refer to the same ImageView.
            ImageLoader.getInstance().loadWithDefaultPlaceholder(it.context, banner.src, view)
        }
    }

    override fun onUnbindViewHolder(holder: ViewHolder?) {
    }
}
