/*
 * Shows a paged grid of games for one section, whose title and type come from the fragment
 * arguments. initViews sets up a five-column grid and requests page 1 through HttpUtil, passing
 * the fragment itself. Responses are handled in renderData, which builds a new adapter for page 1
 * and appends rows for later pages. The shared page counter drives both the request and that
 * branch, so it must match the page being rendered. error hides the list and offers a retry that
 * calls loadData again.
 */
package com.valvavia.sly.androidtv.fragment

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2
import com.valvavia.sly.androidtv.adapter.SectionListAdapter
import com.valvavia.sly.androidtv.bean.GameLibraryBean
import com.valvavia.sly.androidtv.databinding.FragmentSectionGameListBinding
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem

class SectionGameListFragment : BaseFragment<FragmentSectionGameListBinding>() {

    companion object {

        /**
         * Column count for the grid layout manager.
         */
        const val SPAN_COUNT = 5

        fun newInstance(args: Bundle? = null): SectionGameListFragment {
            return SectionGameListFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Section key read from arguments; while it is null, loadData sends no request, though an
     * empty string is still requested after the error log.
     */
    private var type: String? = null
    private var adapter: SectionListAdapter? = null
    /**
     * 1-based index of the page most recently requested; it is only increased by the load-more
     * listener.
     */
    private var page = 1
    private val pageSize = 15

    override fun initViews() {
        arguments?.getString("title")?.let { title ->
            nonNullBinding.stContentDescription.text = title
        }
        type = arguments?.getString("type")
        if (TextUtils.isEmpty(type)) {
            LogUtils.e("BaseFragment", "error on init arguments")
        }

        nonNullBinding.stRecyclerView.apply {
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Each item gets only a bottom offset of the w_56 dimension, which spaces the
                    // rows vertically and leaves no gap between columns.
                    outRect.set(0, 0, 0, resources.getDimensionPixelSize(R.dimen.w_56))
                }
            })
        }
        loadData()
    }

    private fun loadData() {
        type?.let {
            HttpUtil.requestSectionGameList(this, page, pageSize, it)
        }
    }

    fun renderData(response: ResponseItem<GameLibraryBean>?) {
        (activity as? BaseActivity<*>)?.scheduleEndLoading(nonNullBinding.noNetworkLl)
        nonNullBinding.stRecyclerView.setVisibility(View.VISIBLE)
        // Page 1 replaces any previous adapter, so a retry of the first page rebuilds the list
        // rather than appending to it.
        if (page == 1) {
            adapter = SectionListAdapter(R.layout.rfg_item_view_03, response?.data?.data).apply {
                loadMoreModule?.setOnLoadMoreListener {
                    // The total comes from the first-page response captured here; with pageSize 15
                    // and a total of 40, pages 2 and 3 are loaded, and then 40 <= 45 ends loading.
                    val totalNum = response?.data?.total ?: 0
                    if (totalNum <= pageSize * page) {
                        this@SectionGameListFragment.adapter?.loadMoreModule?.loadMoreEnd(true)
                    } else {
                        page += 1
                        loadData()
                    }
                }
            }
            adapter?.setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
            nonNullBinding.stRecyclerView.adapter = adapter

            // Posted so that the lookup runs after the grid has laid out; before layout no view
            // holder exists for position 0 and nothing would take focus.
            view?.post {
                val holder = nonNullBinding.stRecyclerView.findViewHolderForAdapterPosition(0)
                holder?.itemView?.requestFocus()
            }
        } else {
            response?.data?.data?.let {
                adapter?.addData(it)
            }
            // Marks the pending load as finished so the load-more module can trigger the listener
            // again at the next end of the list.
            adapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity?.let {
            // The id is read from the fragment's own adapter field rather than the callback
            // parameter; if any step is null, null is passed on as the id.
            GameDetailActivityV2.start(it, this.adapter?.data?.get(position)?.id?.toLong())
        }
    }

    override fun error(throwable: Throwable?, errCode: Int) {
        super.error(throwable, errCode)
        // Views are only touched once the lifecycle has reached at least CREATED.
        if (lifecycle.currentState >= Lifecycle.State.CREATED) {
            nonNullBinding.stRecyclerView.setVisibility(View.GONE)
            (activity as? BaseActivity<*>)?.showErrorHint(nonNullBinding.noNetworkLl) {
                // A retry requests the current page again, so renderData takes the same branch the
                // failed request would have taken.
                loadData()
            }
        }
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup, attachToRoot: Boolean): FragmentSectionGameListBinding =
        FragmentSectionGameListBinding.inflate(inflater, container, attachToRoot)
}
