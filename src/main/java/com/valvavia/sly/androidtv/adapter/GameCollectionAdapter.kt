/*
 * Shows the user's collected games, plus an optional id-0 "more" tile, and routes clicks either to
 * the collection screen or to a game's detail page. Binding first restores full opacity and hides
 * the overlays. It then dims and labels entries whose status is not 1, and swaps in a deleted
 * placeholder for deleted entries, so a recycled holder never keeps an earlier item's look. Clicks
 * go through a debounced listener that is set each time bindViewClickListener runs, before the
 * base adapter's own wiring.
 */
package com.valvavia.sly.androidtv.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.valvavia.sly.androidtv.common.ImageLoaderHelp
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.CommonActivity
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2
import com.valvavia.sly.androidtv.bean.CollectBean
import com.valvavia.sly.androidtv.util.AppUtil

public class GameCollectionAdapter(
    layoutResId: Int,
    data: MutableList<CollectBean.DataBean>?,
    private val imageVertical: Boolean = false
) :
    StBaseAdapter<CollectBean.DataBean, BaseViewHolder>(layoutResId, data) {

    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        setOnItemClickListener(object : StBaseAdapter.DebouncedItemClickListener() {
            // The top activity is used as the launch context; when there is none, the click is
            // dropped.
            override fun onDebouncedItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                (com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: return)?.let { activity ->
                    data[position].run {
                        // Id 0 opens the common screen with the "GameCollection" key. Any other
                        // entry opens the detail page and logs an analytics event only if its
                        // status is not 0, 2 or 10 and it isn't deleted. For example, status 1
                        // opens the page, while status 2 does nothing.
                        if (id == 0L) {
                            //更多
                            CommonActivity.start(activity, "GameCollection")
                        } else if (status != 0 && status != 10 && status != 2 && !deleted) {
                            GameDetailActivityV2.start(activity, id)
                            ValvaviaDataAPI.sharedInstance().onEvent(
                                activity,
                                null,
                                "个人中心",
                                "click",
                                "我的收藏",
                                id.toString()
                            )
                        }
                    }
                }
            }
        })

        // super still runs after the listener is set, so the base adapter's holder wiring is kept.
        super.bindViewClickListener(viewHolder, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: CollectBean.DataBean) {
        if (item.id == 0L) {
            holder.setImageResource(R.id.item_img, R.drawable.more_horizontal)
        } else {
            ImageLoaderHelp.instance.displayImage(
                context, if (imageVertical) {
                    item.image_vertical
                } else {
                    item.image
                }, holder.getView<ImageView>(R.id.item_img)
            )
        }
        holder.setText(R.id.item_name, item.name)
        // Opacity and the not-supported overlay are reset before the status check, because the
        // holder may have been dimmed for a previous item.
        holder.getView<View>(R.id.item_name).alpha = 1f
        holder.getView<RoundedImageView>(R.id.item_img).alpha = 1F

        holder.getViewOrNull<FrameLayout>(R.id.fl_not_support)?.run {
            visibility = View.GONE
        }

        // Any status other than 1 halves the opacity of the name and the image, and shows the
        // not-supported overlay when the layout has one.
        if (item.status != 1) {
            /**
             * 状态游戏状态 0 即将上线 1 已上线 2 已下架 10 设备不支持
             */
            holder.getView<View>(R.id.item_name).alpha = 0.5f
            holder.getView<RoundedImageView>(R.id.item_img).alpha = 0.5F
            holder.getViewOrNull<FrameLayout>(R.id.fl_not_support)?.run {
                visibility = View.VISIBLE
            }

            // Status 10 shows the info icon and the fixed not-supported text. The other statuses
            // hide the icon and get a label chosen below.
            if (item.status == 10) {
                holder.getViewOrNull<ImageView>(R.id.icon_nsd_info)?.run {
                    visibility = View.VISIBLE
                }

                holder.getViewOrNull<TextView>(R.id.tv_not_support)?.run {
                    text = "本端不支持体验"
                }
            } else {
                holder.getViewOrNull<ImageView>(R.id.icon_nsd_info)?.run {
                    visibility = View.GONE
                }

                // Status 1 never reaches this branch, so only 0 and 2 get a label here; any
                // unlisted status, such as 5, gets an empty string.
                val gameState = when (item.status) {
                    1 -> ""
                    0 -> "即将上线"
                    2 -> "已下架"
                    else -> {
                        ""
                    }
                }
                holder.getViewOrNull<TextView>(R.id.tv_not_support)?.run {
                    text = gameState
                }
            }
        }
        //判断游戏是否删除
        if (item.deleted) {
            // A deleted entry hides the image entirely and shows the deleted placeholder. The name
            // becomes invisible but keeps its space, and the else branch restores all three for
            // reused holders.
            holder.setGone(R.id.item_img, true)
            holder.setGone(R.id.fl_game_deleted, false)
            holder.setVisible(R.id.item_name, false)
        } else {
            holder.setGone(R.id.item_img, false)
            holder.setGone(R.id.fl_game_deleted, true)
            holder.setVisible(R.id.item_name, true)
        }

        // AppUtil.getMemberLevel maps member_type to a drawable level, which selects the picture
        // the member icon shows.
        holder.getView<ImageView>(R.id.member_type_icon).setImageLevel(AppUtil.getMemberLevel(item.member_type))
    }
}
