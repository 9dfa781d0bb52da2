/*
 * Shows the games of one tag in a five-column grid and fetches them 40 at a time. onCreate reads
 * the tag id from the arguments. initViews sets up the grid, resets the page counter to 1 and
 * calls loadGames, which asks HttpUtil for the current page. showGames replaces the list on page 1
 * and installs a load-more callback that raises the page and requests again until the total is
 * covered; later pages are appended. The adapter is built lazily, once per fragment instance.
 */
package com.valvavia.sly.androidtv.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.GameDetailActivity
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.bean.GameLibraryBean
import com.valvavia.sly.androidtv.common.FocusHelper
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.databinding.FragmentGameTagBinding
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil

class GameTagFragment2 : BaseFragment<FragmentGameTagBinding>() {

    companion object {
        const val TAG_ID = "tag_id"
        const val PAGE_SIZE = 40

        fun newInstance(tagId: Int): GameTagFragment2 {
            return GameTagFragment2().apply {
                arguments = Bundle().apply {
                    putInt(TAG_ID, tagId)
                }
            }
        }
    }

    private var tagId: Int = 0
    private var page: Int = 1

    /**
     * Built on first access. A click opens the detail screen for the game at that position, read
     * from the adapter's current data.
     */
    private val adapterLazy = lazy {
        object :
            StBaseAdapter<GameLibraryBean.DataBean, BaseViewHolder>(R.layout.glf_item_view, null) {
            override fun convert(helper: BaseViewHolder, item: GameLibraryBean.DataBean) {
                helper.getViewOrNull<TextView>(R.id.item_name)?.text = item.name
                ImageLoader.getInstance().loadWithDefaultPlaceholder(
                    context, item.image_vertical,
                    helper.getViewOrNull(R.id.item_img)
                )
                // The icon's drawable is picked by image level, which comes from the item's member
                // type.
                helper.getViewOrNull<ImageView>(R.id.member_type_icon)?.setImageLevel(AppUtil.getMemberLevel(item.member_type))
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                GameDetailActivity.start(requireActivity(), data[position].id.toLong())
            }
            setOnItemFocusListener(object : StBaseAdapter.OnItemFocusListener {
                override fun onItemFocusChange(
                    adapter: BaseQuickAdapter<*, *>,
                    v: View,
                    hasFocus: Boolean,
                    position: Int
                ) {
                    FocusHelper.FocusDelegate(2, false).onItemFocused(
                        v,
                        hasFocus
                    )
                }
            })
        }
    }

    private val gameAdapter: StBaseAdapter<GameLibraryBean.DataBean, BaseViewHolder>
        get() = adapterLazy.value

    override fun initViews() {
        val uiRecyclerView = viewBinding.vGridView
        val uiRecyclerViewLayoutManager =
            GridLayoutManager(uiRecyclerView.context, 5)
        uiRecyclerView.layoutManager = uiRecyclerViewLayoutManager
        uiRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Each item gets the gap on every side, so neighbouring cells end up two gaps
                // apart and edge cells one gap in from the grid's edge.
                val verticalGap = uiRecyclerView.resources.getDimensionPixelSize(R.dimen.w_29)
                val horizontalGap = uiRecyclerView.resources.getDimensionPixelSize(R.dimen.w_28)
                outRect.set(horizontalGap, verticalGap, horizontalGap, verticalGap)
            }
        })
        page = 1
        loadGames()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments and a missing key both give 0.
        tagId = arguments?.getInt(TAG_ID) ?: 0
        page = 1
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): FragmentGameTagBinding {
        return FragmentGameTagBinding.inflate(inflater, container, attachToRoot)
    }

    fun loadGames() {
        HttpUtil.requestGameList(
            this,
            page,
            PAGE_SIZE,
            tagId
        )
    }

    fun showGames(gameResponse: ResponseItem<GameLibraryBean>?) {
        if (page == 1) {
            // The adapter is attached only once, so a repeated first-page load only swaps its
            // list.
            if (viewBinding.vGridView.adapter == null)
                viewBinding.vGridView.adapter = gameAdapter
            gameAdapter.setList(gameResponse?.data?.data)
            gameAdapter.loadMoreModule.setOnLoadMoreListener {
                // The callback keeps the page-1 response, so the total comes from that first
                // reply, while page is read each time the callback fires. With a total of 95: 95 >
                // 40 loads page 2, 95 > 80 loads page 3, then 95 > 120 fails and loading ends.
                if ((gameResponse?.data?.total ?: 0) > page * PAGE_SIZE) {
                    page++
                    loadGames()
                } else {
                    gameAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }
        } else {
            gameResponse?.data?.data?.also {
                gameAdapter.addData(it)
            }
            // Any later page's items are appended, and the load-more state is reset either way so
            // the next scroll can trigger again.
            gameAdapter.loadMoreModule.loadMoreComplete()
        }
    }

}
