/*
 * Renders the game library tabs as DrawableText items, each showing the name of a GameTagBean.
 */
package com.valvavia.sly.androidtv.presenter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.leanback.widget.Presenter

import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.GameTagBean
import com.valvavia.sly.androidtv.widget.DrawableText

class GameLibraryTabPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.glf_tab_item_view, parent, false)

        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {

        viewHolder?.let {
            it.view?.let { itemView ->
                itemView.findViewById<DrawableText>(R.id.glf_tab_item_name)?.apply {
                    // The cast runs only when the holder, its view and the text widget all exist;
                    // otherwise the item is never checked and the bind does nothing.
                    text = (item as GameTagBean).name
                    // Each bind resets the left drawable to the (false, true) state, so a recycled
                    // tab does not keep the state from its previous use.
                    updateDrawableLeftStatus(false, true)
                }
            }

        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }
}
