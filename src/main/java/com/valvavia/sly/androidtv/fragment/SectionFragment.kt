/*
 * Shows a grid of games for one section type taken from the fragment arguments, fetched from the
 * server page by page through HttpUtil. initViews binds the title, sets up a grid with bottom
 * spacing, then asks for page 1. updateGameList takes each response. On page 1 it builds the
 * adapter with load-more and click handlers; on later pages it appends items. mPage is the shared
 * state: the load-more listener raises it before each request, and updateGameList reads it to
 * choose between creating the list and appending to it.
 */
package com.valvavia.sly.androidtv.fragment

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.GameDetailActivity
import com.valvavia.sly.androidtv.adapter.SectionListAdapter
import com.valvavia.sly.androidtv.bean.GameLibraryBean
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.widget.DrawableText

@Deprecated(message = "deprecated", replaceWith = ReplaceWith("", "com.valvavia.sly.androidtv.fragment.SectionGameListFragment"))
class SectionFragment : BaseFragment<ViewBinding>() {

    companion object {

        /**
         * Column count of the grid layout manager set up in initViews.
         */
        const val COUNT_SPAN = 5

        /**
         * With a null bundle, no title is set and mType stays null, so no request is sent.
         */
        fun getInstance(bundle: Bundle? = null): SectionFragment {
            val fragment = SectionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null until the page 1 response is handled, so the earlier ?. calls do nothing.
     */
    private var mAdapter: SectionListAdapter? = null

    private var mType: String? = null
    private var mPage = 1
    private var mPageSize = 20

    /**
     * Adds the view to root only when attach is set; the binding just returns this view as its
     * root.
     */
    override fun inflateContent(inflater: LayoutInflater, root: ViewGroup, attach: Boolean): ViewBinding {
        val content = inflater.inflate(R.layout.st_fragment_my_content_view, root, false)
        if (attach) root.addView(content)
        return ViewBinding { content }
    }

    override fun initViews() {
        arguments?.getString("title")?.let {
            view!!.findViewById<TextView>(R.id.st_content_description).text = it
        }

        mType = arguments?.getString("type")
        if (TextUtils.isEmpty(mType)) Log.e("BaseFragment", "error on init arguments")

        view!!.findViewById<DrawableText>(R.id.st_buttons_hint_a).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.st_content_count).visibility = View.INVISIBLE
        view!!.findViewById<RecyclerView>(R.id.st_recycler_view).layoutManager = GridLayoutManager(context, COUNT_SPAN)
        view!!.findViewById<RecyclerView>(R.id.st_recycler_view).addItemDecoration(object : RecyclerView.ItemDecoration() {

            // Bottom spacing below each grid item
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(0, 0, 0, resources.getDimensionPixelSize(R.dimen.w_28))
            }
        })

        requestData()
    }

    private fun requestData() {
        // A null type skips the request, so the list is never filled.
        mType?.let {
            HttpUtil.requestSectionGameList(this, mPage, mPageSize, it)
        }
    }

    fun updateGameList(response: ResponseItem<GameLibraryBean>?) {
        // initAdapter
        if (mPage == 1) {
            // A new adapter is built for page 1; the response list goes in as given, even when
            // null.
            mAdapter = SectionListAdapter(R.layout.rfg_item_view_03, response?.data?.data)
            // 加载更多
            mAdapter?.run {
                loadMoreModule?.run {
                    setOnLoadMoreListener {
                        // The total comes from the page 1 response. Example: total 45 with 20 per
                        // page; after two pages size 40 < 45, so page 3 is requested; then 45 >=
                        // 45 ends loading.
                        if ((mAdapter?.data?.size ?: 0) >= (response?.data?.total ?: 0)) {
                            mAdapter?.loadMoreModule?.loadMoreEnd(true)
                        } else {
                            mPage += 1
                            requestData()
                        }
                    }
                }
            }

            // 设置点击
            mAdapter?.setOnItemClickListener { _, _, position ->
                activity?.let {
                    val bean = mAdapter?.data?.get(position)
                    // The id is converted to Long; a missing bean or id passes null.
                    GameDetailActivity.start(it, bean?.id?.toLong())
                }
            }

            // 设置适配器
            view!!.findViewById<RecyclerView>(R.id.st_recycler_view).adapter = mAdapter
        } else {
            // A later response without data appends nothing but still completes loading.
            response?.data?.data?.let {
                mAdapter?.addData(it)
            }

            // Marks the load as done so the listener can fire again for the next page.
            mAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }
}
