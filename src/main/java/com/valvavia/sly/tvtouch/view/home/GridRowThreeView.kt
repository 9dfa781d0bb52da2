/*
 * A home-screen row view showing a title above a three-column grid of game cards. bindGames sets
 * up the grid, fills a lazily created adapter and wires clicks. The adapter's convert draws each
 * card: cover, logo, name and a horizontal tag strip. It also sets the card's left and right focus
 * targets from its column. A click opens the game's detail screen and records an analytics event.
 */
package com.valvavia.sly.tvtouch.view.home

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2
import com.valvavia.sly.androidtv.adapter.GameDetailTagAdapter
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.databinding.GridRowThreeBinding
import com.valvavia.sly.tvtouch.bean.SectionGameBean
import com.valvavia.sly.tvtouch.view.base.VbFrameLayout

class GridRowThreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VbFrameLayout<GridRowThreeBinding>(context, attrs) {

    var currentSectionKey = ""

    override fun initView() {
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToParent: Boolean,
    ): GridRowThreeBinding {
        return GridRowThreeBinding.inflate(inflater, container, attachToParent)
    }

    var title: String = ""
        set(value) {
            // TextUtils.equals accepts nulls, and an unchanged title skips the redundant setText.
            if (!TextUtils.equals(field, value)) {
                field = value
                viewBinding?.titleTv?.setText(value)
            }
        }

    /**
     * Lazy, so one adapter instance is built on first bindGames call and reused by later calls,
     * which replace its list.
     */
    private val mAdapter by lazy { initAdapter() }

    private fun initAdapter(): BaseQuickAdapter<SectionGameBean.Game, BaseViewHolder> {
        return object : BaseQuickAdapter<SectionGameBean.Game, BaseViewHolder>(
            R.layout.item_row_three_view
        ) {
            override fun convert(holder: BaseViewHolder, item: SectionGameBean.Game) {
                Glide.with(context).load(item.image).priority(Priority.HIGH)
                    .dontAnimate().into(holder.getView<ImageView>(R.id.item_img))
                ImageLoader.getInstance().loadWithDefaultPlaceholder(
                    context,
                    item.logo,
                    holder.getView(R.id.item_logo)
                )
                holder.setText(R.id.item_name, item.name)

                // The tag strip gets a new layout manager and adapter on every bind; tags like
                // "RPG,Action" split into two entries, and null tags pass null to
                // GameDetailTagAdapter.
                holder.getView<RecyclerView>(R.id.recycler_view).apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    adapter = GameDetailTagAdapter(
                        R.layout.three_tag_item_view,
                        item.tags?.split(",")?.toMutableList()
                    )
                }
                holder.itemView.apply {

                    // Keep focus inside the row at the left and right edges of the three-column grid
                    when {
                        // Columns come from position modulo 3, matching the 3-span grid: positions
                        // 0, 3, 6 are the left column, so left focus targets the card itself.
                        holder.bindingAdapterPosition % 3 == 0 -> {
                            nextFocusLeftId = id
                            nextFocusRightId = View.NO_ID
                        }
                        // Positions 2, 5, 8 are the right column, so right focus stays on the
                        // card.
                        holder.bindingAdapterPosition % 3 == 2 -> {
                            nextFocusLeftId = View.NO_ID
                            nextFocusRightId = id
                        }
                        // A last card outside the right column also blocks rightward focus, e.g.
                        // with 5 games position 4 sits in the middle column with no neighbour to
                        // its right.
                        holder.bindingAdapterPosition == data.size - 1 -> {
                            nextFocusLeftId = View.NO_ID
                            nextFocusRightId = id
                        }
                        else -> {
                            nextFocusLeftId = View.NO_ID
                            nextFocusRightId = View.NO_ID
                        }
                    }
                }
            }

        }
    }

    fun bindGames(games: List<SectionGameBean.Game>?) {
        viewBinding?.gameRv?.apply {
            setHasFixedSize(true)
            // Three spans here are what the modulo-3 focus rules in convert assume.
            layoutManager = GridLayoutManager(context, 3)
            mAdapter.setList(games)
            // Position indexes the adapter's current data list; nothing happens when no top
            // activity is available.
            mAdapter.setOnItemClickListener { _, v, position ->
                ActivityUtils.getTopActivity()?.let { activity ->
                    val game = mAdapter.data[position]
                    GameDetailActivityV2.start(activity, game.id)
                    ValvaviaDataAPI.sharedInstance().onEvent(activity, v,
                        "首页", "click", "两行三模组", "${game.id}")
                }
            }
            // Assigned after setList so the grid binds with the data already present.
            adapter = mAdapter
        }
    }
}
