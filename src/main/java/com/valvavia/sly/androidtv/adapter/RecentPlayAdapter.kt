/*
 * Binds recently played games into rows: image, name, favorite heart, member-type icon and an
 * overlay that marks games that can't be played. Holders are reused, so convert first resets both
 * alphas to 1 and hides the overlay. Then, if needed, showUnsupportedState dims the row and shows
 * a label. The checks run in order: available first, then status 10, then start_status 0.
 */
package com.valvavia.sly.androidtv.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.valvavia.sly.androidtv.common.ImageLoaderHelp
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.RecentPlayBean
import com.valvavia.sly.androidtv.util.AppUtil

class RecentPlayAdapter(layoutResId: Int, data: List<RecentPlayBean.DataBean>?) :
        StBaseAdapter<RecentPlayBean.DataBean, BaseViewHolder>(layoutResId, data?.toMutableList()) {

    override fun convert(holder: BaseViewHolder, dataBean: RecentPlayBean.DataBean) {

        ImageLoaderHelp.instance.displayImage(context, dataBean.image, holder.getView<ImageView>(R.id.item_img))
        holder.setText(R.id.item_name, dataBean.name)
        holder.getViewOrNull<ImageView>(R.id.iv_guess_heart)?.let {
            it.visibility = if (dataBean.favorite) View.VISIBLE else View.GONE
        }

        // Without this reset, a recycled row that was dimmed for an unavailable game would stay at
        // half alpha.
        holder.getView<View>(R.id.item_name).alpha = 1f
        holder.getView<RoundedImageView>(R.id.item_img).alpha = 1f
        holder.getViewOrNull<FrameLayout>(R.id.fl_not_support)?.let {
            it.visibility = View.GONE
        }
        // 应用可用性判断：优先判断available
        if (dataBean.available) {
            // Status 10 gives the "not supported on this client" label and is the only case that
            // shows icon_nsd_info.
            if (dataBean.status == 10) {
                showUnsupportedState(holder, "本端不支持体验", View.VISIBLE)
            } else if (dataBean.start_status == 0) {
                showUnsupportedState(holder, "维护中")
            } else {
                holder.getView<FrameLayout>(R.id.fl_not_support).visibility = View.GONE
            }
        } else {
            // An unavailable game gets the "removed" label whatever its status fields hold.
            showUnsupportedState(holder, "已下架")
        }

        // The icon's drawable is picked by image level, which comes from AppUtil.getMemberLevel on
        // member_type.
        holder.getView<ImageView>(R.id.member_type_icon).setImageLevel(AppUtil.getMemberLevel(dataBean.member_type))
    }

    /**
     * Dims name and image to half alpha, shows the overlay, sets icon_nsd_info to the given
     * visibility (GONE unless the caller passes another) and writes desc. Each view is looked up
     * null-safely, so a missing view is skipped.
     */
    fun showUnsupportedState(holder: BaseViewHolder, desc: String, visible: Int = View.GONE) {

        holder.getViewOrNull<View>(R.id.item_name)?.let {
            it.alpha = 0.5f
        }
        holder.getViewOrNull<RoundedImageView>(R.id.item_img)?.let {
            it.alpha = 0.5f
        }

        holder.getViewOrNull<FrameLayout>(R.id.fl_not_support)?.let {
            it.visibility = View.VISIBLE
        }
        holder.getViewOrNull<ImageView>(R.id.icon_nsd_info)?.let {
            it.visibility = visible
        }
        holder.getViewOrNull<TextView>(R.id.tv_not_support)?.let {
            it.text = desc
        }
    }
}
