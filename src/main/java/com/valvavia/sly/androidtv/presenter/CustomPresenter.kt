/*
 * Creates and fills the cards of a recommendation row from RecommendBean.GamesBean items. It uses
 * the same id 0 test as the row's click listener, so the card drawn as "more" is the one that
 * opens the section list. Because holders are recycled, each branch sets the name text and the
 * icon visibility itself, so a card never keeps what it showed for its previous item.
 */
package com.valvavia.sly.androidtv.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.leanback.widget.Presenter

import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.RecommendBean
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.util.AppUtil

class CustomPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val itemView = LayoutInflater.from(parent?.context)
            .inflate(R.layout.rfg_item_view_03, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder?, item: Any?) {
        holder?.also {
            if (it.view != null) {
                // The cast throws for a null item or one of another type.
                val data = item as RecommendBean.GamesBean
                // The id 0 path sets the image, clears the name text and hides the member icon.
                if (data.id == 0L) {
                    it.view.findViewById<ImageView>(R.id.item_img).setImageResource(R.drawable.more)
                    it.view.findViewById<TextView>(R.id.item_name)?.text = ""
                    // INVISIBLE rather than GONE keeps the icon's space, so the layout does not
                    // shift between the "more" card and game cards.
                    it.view.findViewById<ImageView>(R.id.member_type_icon).visibility = View.INVISIBLE
                } else {
                    it.view.findViewById<TextView>(R.id.item_name)?.text = data.name
                    it.view.findViewById<ImageView>(R.id.member_type_icon).visibility = View.VISIBLE
                    ImageLoader.getInstance().loadWithDefaultPlaceholder(
                        it.view.context,
                        data.image_vertical,
                        it.view.findViewById<ImageView>(R.id.item_img)
                    )

                    // The level is set on every game bind, so a recycled card never shows the
                    // previous game's member level.
                    it.view.findViewById<ImageView>(R.id.member_type_icon).setImageLevel(
                        AppUtil.getMemberLevel(data.member_type)
                    )
                }
            }
        }

    }

    /**
     * Nothing is cleared on unbind, because the next bind overwrites the image, the name and the
     * icon visibility.
     */
    override fun onUnbindViewHolder(holder: ViewHolder?) {

    }
}
