/*
 * Shows the user's collected games in a six-column grid, fetched 18 at a time through
 * HttpUtil.requestCollectedGames with this fragment passed in. initViews sets up the grid and
 * requests page 1. renderCollection takes each response and uses the shared page counter to choose
 * its path: it builds a new adapter when the page is 1, and appends otherwise. The load-more
 * listener increments that counter before each request, so renderCollection depends on page still
 * matching the response it handles. On an error the grid is hidden, and the retry reloads the
 * current page.
 */
package com.valvavia.sly.androidtv.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.adapter.GameCollectionAdapter
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.bean.CollectBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.databinding.FragmentSectionGameListBinding
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil

class GameCollectionFragment : BaseFragment<FragmentSectionGameListBinding>() {
    companion object {
        /**
         * Number of columns per row. It is also used as preLoadNumber, so the next page is
         * requested about one row before the end of the list.
         */
        private const val SPAN_COUNT = 6
        fun create(bundle: Bundle? = null): GameCollectionFragment {
            return GameCollectionFragment().also {
                it.arguments = bundle
            }
        }
    }

    /**
     * 18 items fill exactly three rows of six.
     */
    private val pageSize: Int = 18
    private var page = 1

    private var adapter: StBaseAdapter<CollectBean.DataBean, BaseViewHolder>? = null

    override fun initViews() {
        viewBinding.stContentDescription.text = resources.getString(R.string.st_my_collection)
        with(viewBinding.stRecyclerView) {
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    v: View, p: RecyclerView,
                    s: RecyclerView.State
                ) {
                    outRect.set(0, 0, 0, resources.getDimensionPixelSize(R.dimen.w_15))
                }
            })
        }
        // Resetting page makes the next response take the first-page branch in renderCollection,
        // which replaces the adapter instead of appending.
        page = 1
        loadPage()
    }

    override fun onPrepare() {
        super.onPrepare()
        viewBinding.ivBackpress.visibility = if (AppUtil.isTV) View.INVISIBLE else View.VISIBLE
    }

    override fun onActivityReady() {
        super.onActivityReady()
        viewBinding.llTitle.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                activity?.onBackPressed()
            }
        })
    }

    private fun loadPage() {
        HttpUtil.requestCollectedGames(this, page, pageSize)
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ):FragmentSectionGameListBinding {
        return FragmentSectionGameListBinding.inflate(inflater,container,attachToRoot)
    }

    fun renderCollection(data: ResponseItem<CollectBean>?) {
        (activity as? BaseActivity<*>)?.scheduleEndLoading(viewBinding.noNetworkLl)
        viewBinding.stRecyclerView.visibility = View.VISIBLE
        // Page 1 means a fresh list, so the old adapter and its items are dropped.
        if (page == 1) {
            adapter = GameCollectionAdapter(
                R.layout.st_item_view_game_collection,
                data?.data?.data,
                true
            )
            adapter?.loadMoreModule?.apply {
                preLoadNumber = SPAN_COUNT
                setOnLoadMoreListener {
                    // The total comes from the first-page response captured here. Example with
                    // total 40: after 18 items, page 2 is requested; after 36, page 3; page 3 adds
                    // 4, reaching 40, so loadMoreEnd stops paging.
                    if ((adapter?.data?.size ?: 0)>= (data?.data?.total ?: 0)) {
                        loadMoreEnd(true)
                        return@setOnLoadMoreListener
                    }
                    // The page is advanced before the request. A retry after an error therefore
                    // asks for this advanced page again.
                    page++
                    loadPage()
                }
                // If the first page already holds everything, for example total 10 with 10 items,
                // load-more is off from the start.
                isEnableLoadMore = (data?.data?.total ?: 0)  > (adapter?.data?.size ?: 0)
            }
            viewBinding.stRecyclerView.adapter = adapter
            // Posting waits for layout; before layout, findViewHolderForAdapterPosition(0) returns
            // null and no item would get focus.
            view?.post {
                // 确保第一项获取焦点
                viewBinding.stRecyclerView
                    .findViewHolderForAdapterPosition(0)
                    ?.itemView?.requestFocus()
            }
        } else {
            // For later pages, a null data list adds nothing. loadMoreComplete still runs so the
            // module can trigger the next load.
            data?.data?.data?.let { adapter?.addData(it) }
            adapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    override fun error(e: Throwable?, code: Int) {
        super.error(e, code)
        // A late error after the fragment or its view is destroyed must not touch the views.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) || view == null) return
        // The grid is hidden so that only the error hint shows. The retry lambda reloads whatever
        // page is current.
        viewBinding.stRecyclerView.visibility = View.GONE
        (activity as? BaseActivity<*>)?.showErrorHint(viewBinding.noNetworkLl) { loadPage() }
    }

}
