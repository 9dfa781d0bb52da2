/*
 * Shows the user's play time records as a paged list inside the shared content layout. initViews
 * sets the title and the list, then asks HttpUtil for page 1 of 10 records, passing this fragment
 * along. updateRecords takes each reply: a first page builds a new adapter, and a later page
 * appends to the current one. The adapter's load-more listener raises page and calls loadRecords
 * again, so page and adapter are state shared between a request and its reply.
 */
package com.valvavia.sly.androidtv.fragment

import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.bean.DurationRecordBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.FragmentMyContentViewBinding
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil

/**
 * Lists the play time the user got (source, amount, what is left, validity), ten per request.
 */
class DurationRecordsFragment : BaseFragment<FragmentMyContentViewBinding>() {
    companion object {
        fun create(): DurationRecordsFragment {
            return DurationRecordsFragment()
        }
    }

    /**
     * Number of the next page to request. It starts at 1 and is raised by one before each further
     * load.
     */
    private var page = 1
    /**
     * Null until the first page's reply arrives; later pages append to this adapter.
     */
    private var adapter: DurationRecordsAdapter? = null

    override fun initViews() {
        nonNullBinding.stContentDescription.text = "时长记录"
        nonNullBinding.stRecyclerView.layoutManager = LinearLayoutManager(context)
        // Adds a bottom gap of the w_6 dimension below every item, the last one included.
        nonNullBinding.stRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(0, 0, 0, resources.getDimensionPixelSize(R.dimen.w_6))
            }
        })
        // Loads the first page, so its reply replaces the adapter.
        loadRecords(false)
    }

    override fun onPrepare() {
        super.onPrepare()
        // INVISIBLE rather than GONE keeps the arrow's space, so the title sits in the same place
        // on TV and on other devices.
        nonNullBinding.ivBackpress.visibility = if (AppUtil.isTV) View.INVISIBLE else View.VISIBLE
    }

    override fun onActivityReady() {
        super.onActivityReady()
        nonNullBinding.llTitle.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                activity?.onBackPressed()
            }
        })
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup, attachToRoot: Boolean): FragmentMyContentViewBinding {
        return FragmentMyContentViewBinding.inflate(inflater, container, attachToRoot)
    }

    private fun loadRecords(loadMore: Boolean) {
        // No request is sent without a token.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) return
        // Page size is fixed at 10. The load-more check does not use it; it compares the list's
        // size with the reported total.
        HttpUtil.requestDurationRecords(this, page, 10, loadMore)
    }

    /**
     * A first page replaces the list, a further page is appended. A failed request comes with a
     * null item: the first page then shows the empty view, a further one ends paging.
     */
    fun updateRecords(item: ResponseItem<DurationRecordBean>?, loadMore: Boolean) {
        val records = item?.data
        if (!loadMore) {
            adapter = DurationRecordsAdapter(records?.data).apply {
                loadMoreModule.setOnLoadMoreListener {
                    // total comes from the first page's reply. Example: total 23 gives pages of
                    // 10, 10 and 3, and the next load-more with 23 items calls loadMoreEnd instead
                    // of asking for page 4. A null first reply gives total 0, so the first
                    // load-more ends paging at once.
                    if ((adapter?.data?.size ?: 0) >= (records?.total ?: 0)) {
                        adapter?.loadMoreModule?.loadMoreEnd(true)
                    } else {
                        // page is raised before the request. A further page that fails is not
                        // retried; its null reply ends paging.
                        page++
                        loadRecords(true)
                    }
                }
            }
            (activity as? BaseActivity<*>)?.createEmptyView(R.mipmap.st_ic_empty, "暂无时长记录")?.let {
                adapter?.setEmptyView(it)
            }
            // Setting the new adapter drops all earlier rows, so every first-page reply starts the
            // list over.
            nonNullBinding.stRecyclerView.adapter = adapter
        } else if (records == null) {
            adapter?.loadMoreModule?.loadMoreEnd(true)
        } else {
            // A reply with no data list adds nothing but still completes the load, so the list can
            // ask for more again.
            records.data?.let { adapter?.addData(it) }
            adapter?.loadMoreModule?.loadMoreComplete()
        }
        // The count shows the total from the latest reply, or 0 when that reply is null.
        nonNullBinding.stContentCount.text = getString(R.string.st_content_count, records?.total ?: 0)
    }

    class DurationRecordsAdapter(data: List<DurationRecordBean.Item>?) :
        BaseQuickAdapter<DurationRecordBean.Item, BaseViewHolder>(R.layout.st_item_view_duration_record, data?.toMutableList()),
        LoadMoreModule {

        /**
         * Runs for each row that is bound, filling the name, times and dates from the item.
         */
        override fun convert(holder: BaseViewHolder, item: DurationRecordBean.Item) {
            holder.setText(R.id.item_duration_name, item.source_type_txt)
            // play_time and remain_play_time are widened to Long for formatAvailableTime.
            holder.setText(R.id.item_duration_time, AppUtil.formatAvailableTime(context, item.play_time.toLong()))
            holder.setText(R.id.item_duration_time_left, AppUtil.formatAvailableTime(context, item.remain_play_time.toLong()))
            holder.setText(R.id.item_duration_start, item.created_at)
            holder.setText(R.id.item_duration_end, item.expires_at)
            // status is passed as the drawable level, which selects among the levels of the
            // image's drawable. A row without the status view is left alone.
            holder.getViewOrNull<ImageView>(R.id.item_duration_status)?.setImageLevel(item.status)
        }
    }
}
