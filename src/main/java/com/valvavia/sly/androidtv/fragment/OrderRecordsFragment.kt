/*
 * Lists the user's order records page by page in a RecyclerView. loadOrders asks HttpUtil for the
 * current page, and onOrdersLoaded takes a page's reply. For page 1 it builds a fresh adapter and
 * wires the adapter's load-more trigger; for later pages it appends the items. onLoadMore compares
 * the adapter's item count with the server total, then either ends paging or moves page forward
 * and loads again, so page is the cursor shared by the request and the callbacks.
 */
package com.valvavia.sly.androidtv.fragment

import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.adapter.OrderRecordsAdapter
import com.valvavia.sly.androidtv.bean.UserOrderBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.FragmentMyContentViewBinding
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil

class OrderRecordsFragment : BaseFragment<FragmentMyContentViewBinding>() {
    companion object {

        fun newInstance(): OrderRecordsFragment {
            return OrderRecordsFragment()
        }
    }

    var adapter: OrderRecordsAdapter? = null
    /**
     * Page numbers start at 1. onOrdersLoaded treats page 1 as a fresh list and any higher page as
     * an append.
     */
    var page = 1
    override fun end(code: Int) {
        super.end(code)
    }

    override fun onActivityReady() {
        super.onActivityReady()
        nonNullBinding.llTitle.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // Tapping the title acts as a back action.
                activity?.onBackPressed()
            }
        })
    }

    override fun initViews() {
        nonNullBinding.stContentDescription.text ="订单记录"
        nonNullBinding.stRecyclerView.layoutManager = LinearLayoutManager(context)
        nonNullBinding.stRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Kotlin's indexed set maps to Rect.set(left, top, right, bottom), so each item
                // gets only a bottom gap of w_6.
                outRect[0, 0, 0] = resources.getDimensionPixelSize(R.dimen.w_6)
            }
        })

        loadOrders()
    }

    override fun onPrepare() {
        super.onPrepare()
        // INVISIBLE keeps the icon's space, so the title row keeps the same layout on TV.
        nonNullBinding.ivBackpress.visibility= if(AppUtil.isTV) View.INVISIBLE else View.VISIBLE
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): FragmentMyContentViewBinding {
        return FragmentMyContentViewBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * 加载订单列表
     */
    fun loadOrders() {
        // Without a stored token no request is sent, and the list stays as it was.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            // Asks for the current page with 10 items per page.
            HttpUtil.requestOrder(this, page, 10, 0)
        }
    }

    /**
     * this callback for order list
     * @param response
     */
    fun onOrdersLoaded(response: ResponseItem<UserOrderBean>?) {
        // Any exception while binding a reply is printed, and the list is left as it was.
        try {
            if (page == 1) {
                adapter = OrderRecordsAdapter(
                    R.layout.st_item_view_order_record, response?.data?.data
                )
                // The listener captures this first response, so every later onLoadMore compares
                // against the total reported with page 1.
                adapter?.loadMoreModule?.setOnLoadMoreListener(object :
                    OnLoadMoreListener {

                    override fun onLoadMore() {
                        this@OrderRecordsFragment.onLoadMore(response)
                    }
                })

                (activity as? BaseActivity<*>)?.let { activity ->
                    activity.createEmptyView(
                        R.mipmap.st_ic_empty,
                        "暂无订单记录"
                    )?.let {
                        // The adapter shows this view when the list has no items.
                        adapter?.setEmptyView(it)
                    }
                }
                nonNullBinding.stRecyclerView.adapter = adapter
            } else {
                //加载更多
                response?.data?.data?.let {
                    adapter?.addData(it)
                }
                // Completing the load lets the adapter fire load-more again when the list's end is
                // reached.
                adapter?.loadMoreModule?.loadMoreComplete()
            }
            // A missing total is shown as 0.
            nonNullBinding.stContentCount.text = getString(R.string.st_content_count, response?.data?.total?:0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun onLoadMore(response: ResponseItem<UserOrderBean>?) {
        // Paging stops once the loaded count reaches total. For example, a total of 23 ends after
        // pages 1, 2 and 3 (10 + 10 + 3).
        if ((adapter?.data?.size ?: 0) >= (response?.data?.total ?: 0)) {
            adapter?.loadMoreModule?.loadMoreEnd(true)
        } else {
            // The page advances only while items remain, and loadOrders then requests that next
            // page.
            page++
            loadOrders()
        }
    }

}
