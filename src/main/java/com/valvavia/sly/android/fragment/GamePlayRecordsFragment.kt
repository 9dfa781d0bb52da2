/*
 * Shows a paged list of game play records in a recycler view, asking HttpUtil for pages of ten
 * only when a stored token is non-empty. initViews sets the title, hides a hint button, sets the
 * layout and item spacing, then requests page 1. updateData handles each page response: page 1
 * builds a fresh adapter with a load-more listener and an empty view, and later pages append rows.
 * mPage is state shared by requestData, the load-more listener and updateCleanGameRecentData,
 * which resets it to 1 and reloads.
 */
package com.valvavia.sly.android.fragment

import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.adapter.GamePlayRecordsAdapter
import com.valvavia.sly.androidtv.bean.PlayRecordBean
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.fragment.BaseFragment
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.widget.DrawableText

class GamePlayRecordsFragment : BaseFragment<ViewBinding>() {
    private var mPage: Int = 1
    private var mAdapter: GamePlayRecordsAdapter? = null
    private var mTagId: Int = 0
    companion object {
        fun getInstance(): GamePlayRecordsFragment {
            return GamePlayRecordsFragment()
        }
    }
    /**
     * Inflates without attaching, then adds the view only when attach is true; the returned
     * binding just wraps that view as its root.
     */
    override fun inflateContent(inflater: LayoutInflater, root: ViewGroup, attach: Boolean): ViewBinding {
        val content = inflater.inflate(R.layout.st_fragment_my_content_view, root, false)
        if (attach) root.addView(content)
        return ViewBinding { content }
    }

    override fun initViews() {
        requireView().findViewById<TextView>(R.id.st_content_description).text = "游戏记录"
        requireView().findViewById<DrawableText>(R.id.st_buttons_hint_a).run {
            visibility = View.GONE
        }
        requireView().findViewById<RecyclerView>(R.id.st_recycler_view).run {
            layoutManager = LinearLayoutManager(this@GamePlayRecordsFragment.context)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Puts a bottom gap of the w_28 dimension under every item.
                    outRect.set(0, 0, 0, this@GamePlayRecordsFragment.resources.getDimensionPixelSize(R.dimen.w_28))
                }
            })
        }


        // Runs after the recycler view is set up, because updateData looks that view up to install
        // its adapter.
        requestData()
    }


    fun applyEvent() {

    }

    override fun end(requestId: Int) {
        super.end(requestId)
    }

    private fun requestCleanDataInfo() {
        HttpUtil.requestPlaytimeConsumeDelete(this)
    }

    fun updateCleanGameRecentData(response: ResponseItem<JsonObject>?): Unit {
        // Resetting to page 1 makes updateData build a new adapter rather than append to the old
        // rows.
        mPage = 1
        requestData()
    }

    private fun cleanAllGameRecentData() {
    }

    private fun requestData() {
        // With no stored token no request is sent and the list stays as it is.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            HttpUtil.requestPlaytimeConsume(this, mPage, 10, 0)
        }
    }

    fun updateData(response: ResponseItem<PlayRecordBean>?) {
        // Page 1 replaces the adapter and drops any rows loaded before.
        if (mPage == 1) {
            mAdapter = GamePlayRecordsAdapter(R.layout.st_item_view_game_play_record, response?.data?.data).apply {
                loadMoreModule?.setOnLoadMoreListener {
                    // The total comes from the page-1 response captured here. Paging stops once
                    // the loaded item count reaches that total.
                    if ((mAdapter?.data?.size ?: 0) >= (response?.data?.total ?: 0)) {
                        mAdapter?.loadMoreModule?.loadMoreEnd(true)
                    } else {
                        mPage += 1
                        requestData()
                    }
                }
            }

            // The host activity must be a BaseActivity or this cast throws; the empty view appears
            // when page-1 data is empty.
            val emptyView: View? = (activity as BaseActivity<*>).createEmptyView(
                R.mipmap.st_ic_empty, "暂无游戏记录"
            )
            if (emptyView != null) {
                mAdapter?.setEmptyView(emptyView)
            }
            requireView().findViewById<RecyclerView>(R.id.st_recycler_view).adapter = mAdapter
        } else {
            // A null response or list appends nothing, but loadMoreComplete still runs so the
            // load-more state is reset.
            response?.data?.apply {
                data?.let {
                    mAdapter?.addData(it)
                }
            }
            mAdapter?.loadMoreModule?.loadMoreComplete()
        }

        // Shows the total from the latest response, or 0 when it is null.
        requireView().findViewById<TextView>(R.id.st_content_count).text =
            getString(R.string.st_content_count, response?.data?.total ?: 0)
    }
}
