/*
 * Shows a titled horizontal row of game cards and opens a game's detail page when a card is
 * clicked. showGames sets up the RecyclerView with a lazily built quick adapter. Its convert binds
 * each card's image, name and member badge, draws a border while the card has focus, and pins
 * D-pad focus at the row's ends. The click handler starts the detail activity and then sends an
 * analytics event.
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
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.databinding.HotGameViewBinding
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.bean.SectionGameBean
import com.valvavia.sly.tvtouch.view.base.VbFrameLayout

class HotGameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : VbFrameLayout<HotGameViewBinding>(context, attrs) {

    /**
     * The setter does nothing when the value is unchanged. It writes to titleTv only if the
     * binding already exists, but it stores the new value either way.
     */
    var title: String = ""
        set(value) {
            if (!TextUtils.equals(field, value)) {
                field = value
                viewBinding?.titleTv?.text = field
            }
        }

    var currentSectionKey = ""

    override fun initView() {
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup, attachToParent: Boolean
    ): HotGameViewBinding {
        return HotGameViewBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Built once: because mAdapter is a lazy delegate, every showGames call reuses this same
     * adapter instance.
     */
    private fun initAdapter(): BaseQuickAdapter<SectionGameBean.Game, BaseViewHolder> {
        return object :
            BaseQuickAdapter<SectionGameBean.Game, BaseViewHolder>(R.layout.item_hot_game_view) {
            override fun convert(holder: BaseViewHolder, item: SectionGameBean.Game) {
                ImageLoader.getInstance().loadWithDefaultPlaceholder(
                    context, item.imageSquare, holder.getView(R.id.item_img)
                )
                holder.setText(R.id.item_name, item.name)
                val imgIcon = holder.getView<ImageView>(R.id.member_type_icon)
                // setImageLevel selects a level of the icon's drawable, so the badge follows the
                // number AppUtil.getMemberLevel returns for memberType.
                imgIcon.setImageLevel(AppUtil.getMemberLevel(item.memberType))

                val itemView = holder.itemView
                // Set on every bind, which replaces any listener a recycled holder carried over
                // from an earlier item.
                itemView.setOnFocusChangeListener { v, hasFocus ->
                    onBorderFocusChange(holder, v, hasFocus)
                }
                // Keep focus from leaving the row at its first and last item
                when (holder.bindingAdapterPosition) {
                    // Setting the left target to its own id keeps focus on the first card when
                    // left is pressed. For example, with 5 items, position 0 lands here and
                    // position 4 takes the next branch.
                    0 -> {
                        itemView.nextFocusLeftId = itemView.id
                        itemView.nextFocusRightId = View.NO_ID
                    }

                    data.size - 1 -> {
                        itemView.nextFocusLeftId = View.NO_ID
                        itemView.nextFocusRightId = itemView.id
                    }

                    else -> {
                        // Middle items clear both ids so that a recycled holder does not keep an
                        // end item's focus pin.
                        itemView.nextFocusLeftId = View.NO_ID
                        itemView.nextFocusRightId = View.NO_ID
                    }
                }
            }

            /**
             * Switches border_fl between the focus shape and a transparent background. The v
             * parameter is not read.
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
     * Each call re-applies the layout manager, list, click listener and adapter, so the method can
     * be called again with new data. Nothing happens if the binding is absent.
     */
    fun showGames(list: List<SectionGameBean.Game>?) {
        val recyclerView = viewBinding?.gameRv
        recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mAdapter.apply {
                setList(list)
                setOnItemClickListener { _, v, position ->
                    ActivityUtils.getTopActivity()?.let {
                        // position indexes the adapter's current list, which is the one last
                        // passed to setList.
                        val game = data[position]
                        GameDetailActivityV2.start(it, game.id)
                        // Logs the click with the game id after the detail page has been started.
                        ValvaviaDataAPI.sharedInstance().onEvent(
                            it,
                            v,
                            "首页",
                            "click",
                            "一行横排模组",
                            game.id.toString()
                        )
                    }
                }
            }
            adapter = mAdapter
        }
    }

}
