/*
 * Lists play records vertically, requested ten at a time through HttpUtil.requestPlaytimeConsume,
 * and only when a token is stored. bindRecords creates a new adapter with an empty view when page
 * is 1 and appends otherwise. Each time, it also refreshes the count label from the response
 * total. onRefresh restarts from page 1. The load-more listener advances the shared page counter,
 * and once the loaded count reaches the total it ends paging and adds a footer.
 */
package com.valvavia.sly.androidtv.fragment

import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.adapter.GamePlayRecordsAdapter
import com.valvavia.sly.androidtv.bean.PlayRecordBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.FragmentMyContentViewBinding
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil

class GamePlayRecordsFragment : BaseFragment<FragmentMyContentViewBinding>() {
    companion object {
        fun create(): GamePlayRecordsFragment {
            return GamePlayRecordsFragment()
        }
    }

    private var page = 1
    private var adapter: GamePlayRecordsAdapter? = null
    private var totalCount = 0
    override fun initViews() {
        viewBinding.stContentDescription.text = "游戏记录"
        viewBinding.stRecyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.stRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View, parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.set(0, 0, 0, resources.getDimensionPixelSize(R.dimen.w_6))
            }
        })
        // The first request uses the current page value, which starts at 1; it is not reset here.
        loadPage()
    }

    override fun onPrepare() {
        super.onPrepare()
        viewBinding.ivBackpress.visibility = if (AppUtil.isTV) View.INVISIBLE else View.VISIBLE
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): FragmentMyContentViewBinding {
        return FragmentMyContentViewBinding.inflate(inflater,container,attachToRoot)
    }

    override fun onActivityReady() {
        super.onActivityReady()
        viewBinding.llTitle.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                activity?.onBackPressed()
            }
        })
    }

    /**
     * Unlike loadPage, this skips the token check and calls the overload without the fourth
     * argument.
     */
    fun loadInitialData() {
        HttpUtil.requestPlaytimeConsume(this, page, 10)
    }

    private fun loadPage() {
        // With no stored token, no request is sent and the list keeps its current contents.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken()))return
        HttpUtil.requestPlaytimeConsume(this, page, 10, 0)
    }

    /**
     * The response contents are ignored. Its arrival only triggers a reload from page 1.
     */
    fun onRefresh(data: ResponseItem<JsonObject>?) {
        page = 1
        loadPage()
    }

    /**
     * 绑定历史记录的数据
     */
    fun bindRecords(data: ResponseItem<PlayRecordBean>?) {
        // Any exception while binding is printed and swallowed, leaving the list and label in
        // whatever state they had reached.
        try {
            if (page == 1) {
                adapter = GamePlayRecordsAdapter(R.layout.st_item_view_game_play_record, data?.data?.data).apply {
                    loadMoreModule?.setOnLoadMoreListener {
                        // Paging ends only when the loaded count reaches the total from the
                        // first-page response captured here. When that happens, a footer view is
                        // also appended.
                        if ((adapter?.data?.size ?: 0) >= (data?.data?.total ?: 0)) {
                            adapter?.loadMoreModule?.loadMoreEnd(true)
                            adapter?.let {
                                val footer = LayoutInflater.from(this@GamePlayRecordsFragment.context)
                                    .inflate(R.layout.item_footer_lately_90, null)
                                it.addFooterView(footer)
                            }
                            return@setOnLoadMoreListener
                        }
                        // The page is advanced before the request, so the next bindRecords call
                        // takes the append branch.
                        page += 1
                        loadPage()
                    }
                }
                (activity as? BaseActivity<*>)?.createEmptyView(
                    R.mipmap.st_ic_empty,
                    "暂无游戏记录"
                )?.let {
                    // The empty view is attached only when the host is a BaseActivity that returns
                    // a view. It appears when the first page has no items.
                    adapter?.setEmptyView(it)
                }
                viewBinding.stRecyclerView.adapter = adapter
            } else {
                data?.data?.data?.let { adapter?.addData(it) }
                adapter?.loadMoreModule?.loadMoreComplete()
            }
            // The label shows the total from every response, or 0 when the response or its total
            // is missing.
            viewBinding.stContentCount.text = "${getString(R.string.st_content_count, data?.data?.total ?: 0)}"
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun clearRecords() {

    }

    override fun end(code: Int) {
        super.end(code)
    }
}
