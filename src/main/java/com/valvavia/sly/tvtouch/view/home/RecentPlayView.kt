/*
 * Shows a titled horizontal row of recently played games and hides itself when no token is stored
 * or the returned list is empty. refresh checks the stored token, then either hides the view or
 * makes it visible and asks HttpUtil for played games. showItems takes a response, fills the
 * lazily built adapter and wires clicks. Each card is bound with its image, name and member badge.
 * Cards for unavailable games or games with status 10 are dimmed, get a status label and ignore
 * clicks. Focus is pinned at the row's first and last cards.
 */
package com.valvavia.sly.tvtouch.view.home

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2
import com.valvavia.sly.androidtv.bean.RecentPlayBean
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.RecentPlayViewBinding
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.view.base.VbFrameLayout

class RecentPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : VbFrameLayout<RecentPlayViewBinding>(context, attrs) {

    /**
     * Unchanged values are skipped. The title text is pushed to titleTv only when the binding
     * exists, but the field is stored either way.
     */
    var title: String = ""
        set(value) {
            if (!TextUtils.equals(field, value)) {
                field = value
                viewBinding?.titleTv?.text = field
            }
        }

    override fun initView() {
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup, attachToParent: Boolean
    ): RecentPlayViewBinding {
        return RecentPlayViewBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Created once through the lazy mAdapter, so repeated showItems calls share this instance.
     */
    private fun initAdapter(): BaseQuickAdapter<RecentPlayBean.DataBean, BaseViewHolder> {
        return object :
            BaseQuickAdapter<RecentPlayBean.DataBean, BaseViewHolder>(R.layout.item_recent_play_view) {
            override fun convert(holder: BaseViewHolder, item: RecentPlayBean.DataBean) {
                ImageLoader.getInstance().loadWithDefaultPlaceholder(
                    context, item.image_square, holder.getView(R.id.item_img)
                )
                holder.setText(R.id.item_name, item.name)
                val imgIcon = holder.getView<ImageView>(R.id.member_type_icon)
                imgIcon.setImageLevel(AppUtil.getMemberLevel(item.member_type))

                // Every branch sets alpha and the status row's visibility explicitly, because a
                // recycled holder would otherwise keep the dimmed look of a previous item.
                if (item.available) {
                    // An available game with status 10 is shown at half alpha, with the status row
                    // and its image visible and the unsupported label.
                    if (item.status == 10) {
                        //本端不支持的游戏
                        holder.getView<View>(R.id.item_img).alpha = 0.5f
                        holder.getView<View>(R.id.item_name).alpha = 0.5f
                        holder.setGone(R.id.statue_ll, false)
                        holder.setGone(R.id.statue_img, false)
                        holder.setText(R.id.statue_tv, "本端不支持体验")
                    } else {
                        // A normal item gets full alpha back and the whole status row is hidden.
                        holder.getView<View>(R.id.item_img).alpha = 1f
                        holder.getView<View>(R.id.item_name).alpha = 1f
                        holder.setGone(R.id.statue_ll, true)
                    }
                } else {
                    //已下架的游戏
                    holder.getView<View>(R.id.item_img).alpha = 0.5f
                    holder.getView<View>(R.id.item_name).alpha = 0.5f
                    holder.setGone(R.id.statue_ll, false)
                    holder.setGone(R.id.statue_img, true)
                    holder.setText(R.id.statue_tv, "已下架")
                }

                val itemView = holder.itemView
                // Replaced on each bind, so listeners never stack on a recycled holder.
                itemView.setOnFocusChangeListener { v, hasFocus ->
                    onBorderFocusChange(holder, v, hasFocus)
                }
                // Keep focus from leaving the row at its first and last item
                when (holder.bindingAdapterPosition) {
                    // The first card's left target and the last card's right target are the cards
                    // themselves, so D-pad presses at the row's ends keep focus inside the row.
                    // For example, with 10 items, positions 0 and 9 take the first two branches.
                    0 -> {
                        itemView.nextFocusLeftId = itemView.id
                        itemView.nextFocusRightId = View.NO_ID
                    }

                    data.size - 1 -> {
                        itemView.nextFocusLeftId = View.NO_ID
                        itemView.nextFocusRightId = itemView.id
                    }

                    else -> {
                        // Clears any end-of-row focus pin a recycled holder may carry.
                        itemView.nextFocusLeftId = View.NO_ID
                        itemView.nextFocusRightId = View.NO_ID
                    }
                }
            }

            /**
             * Swaps border_fl between the focus shape and a transparent background as focus moves.
             */
            private fun onBorderFocusChange(holder: BaseViewHolder, v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    holder.setBackgroundResource(R.id.border_fl, R.drawable.shape_focus_bg)
                } else {
                    holder.setBackgroundResource(R.id.border_fl, R.drawable.shape_transparent_bg)
                }
            }
        }
    }

    private val mAdapter by lazy {
        initAdapter()
    }

    /**
     * With an empty stored token, the row is hidden and no request is made. Otherwise the row is
     * made visible before the request, because showItems never sets VISIBLE itself.
     */
    fun refresh() {
        val result = TextUtils.isEmpty(SharedPreferenceUtil.getToken())
        if (result) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            HttpUtil.requestPlayedGames(this, 0, 10)
        }
    }

    fun showItems(item: ResponseItem<RecentPlayBean>?) {
        // Only a list that exists and is empty hides the row. If item, its data or the inner list
        // is null, the comparison with true is false, and binding goes on with a null list.
        val empty = item?.data?.data?.isEmpty() == true
        if (empty){
            visibility = GONE
            return
        }
        val recyclerView = viewBinding?.gameRv
        // Nothing is bound when the binding is absent.
        recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mAdapter.apply {
                setList(item?.data?.data)
                setOnItemClickListener { _, v, position ->
                    ActivityUtils.getTopActivity()?.let {
                        // Indexes the adapter's current list, which is the one last given to
                        // setList.
                        val game = data[position]
                        // Mirrors the dimmed cases in convert: a card that is unavailable or has
                        // status 10 returns from the let block, so no detail page opens and no
                        // event is logged.
                        if (!game.available || game.status == 10) {
                            return@let
                        }
                        GameDetailActivityV2.start(it, game.id)
                        // Logs the click with the game id after launch. The module label here
                        // differs from the one used by the hot-games row.
                        ValvaviaDataAPI.sharedInstance().onEvent(
                            it,
                            v,
                            "首页",
                            "click",
                            "最近玩过",
                            game.id.toString()
                        )
                    }
                }
            }
            adapter = mAdapter
        }
    }

}
