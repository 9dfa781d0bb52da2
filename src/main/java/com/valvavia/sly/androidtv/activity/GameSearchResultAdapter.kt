/*
 * Binds each game search result into the shared recent-play item layout, showing the cover image,
 * the name and a member badge whose image level comes from AppUtil.getMemberLevel(member_type).
 */
package com.valvavia.sly.androidtv.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.valvavia.sly.androidtv.common.ImageLoaderHelp
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.bean.GameLibraryBean
import com.valvavia.sly.androidtv.util.AppUtil

class GameSearchResultAdapter(data: List<GameLibraryBean.DataBean>?) :
    StBaseAdapter<GameLibraryBean.DataBean, BaseViewHolder>(R.layout.recent_play_item_view, data?.toMutableList()) {
    /**
     * Holders are recycled between positions, so each bind sets alpha back to 1 and hides the
     * not-supported overlay; otherwise values left by an earlier binding would stay.
     */
    override fun convert(holder: BaseViewHolder, item: GameLibraryBean.DataBean) {
        ImageLoaderHelp.instance.displayImage(context, item.image, holder.getView<ImageView>(R.id.item_img))
        holder.setText(R.id.item_name, item.name)
        holder.getView<View>(R.id.item_name).alpha = 1f
        holder.getView<RoundedImageView>(R.id.item_img).alpha = 1f
        // The overlay may be absent from the layout, so it is looked up with getViewOrNull.
        holder.getViewOrNull<FrameLayout>(R.id.fl_not_support)?.apply {
            visibility = View.GONE
        }
        holder.getView<ImageView>(R.id.member_type_icon).setImageLevel(AppUtil.getMemberLevel(item.member_type))
    }
}
