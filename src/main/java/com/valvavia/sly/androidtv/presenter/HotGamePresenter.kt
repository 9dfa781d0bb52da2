/*
 * Binds one game card in the hot row's grid, filling in the name, the vertical image and a
 * member-level icon from a RecommendBean.GamesBean.
 */
package com.valvavia.sly.androidtv.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.RecommendBean
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.util.AppUtil

/**
 * 热门游戏列表项
 * **/
class HotGamePresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val mView = inflater.inflate(R.layout.rfg_item_view_01, parent, false)
        return ViewHolder(mView)
    }

    /**
     * Skips binding when there is no holder or view. Any item other than a GamesBean fails the
     * cast below with ClassCastException.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        if (viewHolder == null || viewHolder.view == null) {
            return
        }
        val mView = viewHolder.view

        val game = item as RecommendBean.GamesBean
        mView!!.findViewById<TextView>(R.id.item_name)?.text = game.name

        // The vertical image loads through ImageLoader's default-placeholder variant.
        ImageLoader.getInstance().loadWithDefaultPlaceholder(mView.context, game.image_vertical, mView.findViewById(R.id.item_img))

        // 会员等级
        mView.findViewById<ImageView>(R.id.member_type_icon).setImageLevel(AppUtil.getMemberLevel(game.member_type))

    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }
}
