/*
 * Shows a paged three-column grid of coupons, requesting pages of 12 through HttpUtil and
 * appending each result that reaches handleResponse. The loading and hasMore flags gate every
 * request. loadPage sets loading, handleResponse clears it and recomputes hasMore from the server
 * total, and the scroll listener asks for the next page near the end of the list. A coupon close
 * to expiry stores its deadline in milliseconds as the tag of its expiry TextView. Between
 * onResume and onPause, a main-thread runnable redraws those countdowns on the attached rows once
 * a second.
 */
package com.valvavia.sly.tvtouch.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.bean.CouponListBean
import com.valvavia.sly.androidtv.databinding.ActivityCouponListBinding
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import drawable.DividerDrawable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CouponListActivity : BaseActivity<ActivityCouponListBinding>() {

    /**
     * Created on the first non-empty page; later pages merge into it instead of replacing it.
     */
    private var adapter: CouponAdapter? = null
    /**
     * 1-based number of the next page to request; it advances only after a non-empty page is
     * applied.
     */
    private var page = 1
    private val pageSize = 12
    /**
     * True while a request is outstanding, so scrolling cannot fire duplicate requests for the
     * same page.
     */
    private var loading = false
    private var hasMore = true

    private val countdownHandler = Handler(Looper.getMainLooper())
    /**
     * Reschedules itself after each pass, giving a one-second tick until its callbacks are
     * removed.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() { refreshExpireTimes(); countdownHandler.postDelayed(this, 1000) }
    }

    override fun getTipImageRes(): Int {
        return R.drawable.b_tip
    }

    companion object ExpiryHelper {

        const val TAG = "CouponListActivity"

        private val dateTimeFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        private val minuteFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        private val dateFormat =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        /* ---------------- 入口 ---------------- */

        fun start(context: Context) {
            val intent = Intent(context, CouponListActivity::class.java)
            context.startActivity(intent)
        }

        /* ---------------- 解析时间 ---------------- */

        private fun parseExpireMillis(expiresAt: String?): Long {
            if (TextUtils.isEmpty(expiresAt)) return 0L

            val text = expiresAt!!.trim()

            // 1️⃣ yyyy-MM-dd HH:mm:ss
            // 2️⃣ yyyy-MM-dd HH:mm
            for (format in arrayOf(dateTimeFormat, minuteFormat)) {
                try {
                    format.isLenient = false
                    val date = format.parse(text)
                    if (date != null) return date.time
                } catch (ignore: Exception) {
                }
            }

            // 3️⃣ yyyy-MM-dd → 当天 23:59:59.999
            try {
                dateFormat.isLenient = false
                val date = dateFormat.parse(text)
                if (date != null) {
                    val cal = Calendar.getInstance()
                    cal.time = date
                    cal.set(Calendar.HOUR_OF_DAY, 23)
                    cal.set(Calendar.MINUTE, 59)
                    cal.set(Calendar.SECOND, 59)
                    cal.set(Calendar.MILLISECOND, 999)
                    return cal.timeInMillis
                }
            } catch (ignore: Exception) {
            }

            LogUtils.eTag(TAG, "parseExpireMillis failed, expiresAt=$expiresAt")
            return 0L
        }

        /* ---------------- 倒计时渲染 ---------------- */

        private fun renderCountdown(view: TextView, expireAtMillis: Long) {
            // Uses the wall clock, so the text changes with each call; a deadline already reached
            // shows the expired label.
            val diff = expireAtMillis - System.currentTimeMillis()
            if (diff <= 0) {
                view.text = "已过期"
                return
            }

            // Hours are not wrapped at 24: 3,725,000 ms left gives sec 3725, h 1, m 2, s 5, shown
            // as 01:02:05, while two days left shows 48 hours.
            val sec = diff / 1000
            val h = sec / 3600
            val m = sec % 3600 / 60
            val s = sec % 60

            view.text = String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d 后到期",
                h, m, s
            )
        }
    }

    override fun initViews() {
        val spacing = resources.getDimensionPixelSize(R.dimen.w_12)
        val verticalSpacing = resources.getDimensionPixelSize(R.dimen.w_16)
        val spanCount = 3
        // Splits the horizontal spacing so every column gets the same total inset; with spacing 12
        // and 3 columns, column 0 gets left 0/right 8, column 1 left 4/right 4 and column 2 left
        // 8/right 0.
        viewBinding.couponList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = parent.getChildAdapterPosition(view)
                val col = pos % spanCount

                outRect.left = spacing * col / spanCount
                outRect.right = spacing - spacing * (col + 1) / spanCount
                // Only rows after the first get a top gap, so the grid starts flush with the top.
                if (pos >= spanCount) {
                    outRect.top = verticalSpacing
                }
            }
        })

        viewBinding.couponList.layoutManager = GridLayoutManager(this, spanCount)
        viewBinding.couponList.overScrollMode = View.OVER_SCROLL_NEVER

        viewBinding.couponList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Checked first, so scrolling during a request or after the last page does
                // nothing.
                if (!hasMore || loading) return
                val lm = recyclerView.layoutManager as? GridLayoutManager ?: return
                val total = lm.itemCount
                val last = lm.findLastVisibleItemPosition()
                // Prefetches once the last visible item is within 3 of the end; with 12 items
                // loaded, that happens when position 9 or later is visible.
                if (last >= total - 3) {
                    loadPage()
                }
            }
        })

        loadPage()
    }

    override fun updateTipImage() {
        super.updateTipImage()
        tag = TAG
        // INVISIBLE still reserves the button's space in the layout, unlike GONE.
        if (AppUtil.isTV) {
            viewBinding.backButton.visibility = View.INVISIBLE
        } else {
            viewBinding.backButton.visibility = View.VISIBLE
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ActivityCouponListBinding {
        return ActivityCouponListBinding.inflate(inflater, container, true)
    }

    private fun loadPage() {
        // The guard is repeated here because initViews calls this directly, not only the scroll
        // listener.
        if (loading || !hasMore) return
        loading = true

        // Only handleResponse clears loading, so no further page is requested until it runs.
        HttpUtil.requestMemberCardList(this, page, pageSize, requestTag = 0)
    }

    /**
     * Walks only the attached child rows; a row whose tag is not a Long (null for coupons without
     * a countdown) keeps the text it was bound with.
     */
    private fun refreshExpireTimes() {
        val list = viewBinding.couponList
        for (i in 0 until list.childCount) {
            val child = list.getChildAt(i)
            val tv = child.findViewById<TextView>(R.id.tv_expires) ?: continue
            val millis = tv.tag
            if (millis is Long) {
                ExpiryHelper.renderCountdown(tv, millis)
            }
        }
    }
    /**
     * Applies one page result; it touches views and the adapter, so it must run on the main
     * thread.
     */
    fun handleResponse(resp: ResponseItem<CouponListBean>?) {
        loading = false

        val list = resp?.data?.data
        // A null or empty result on page 1 means there are no coupons at all, so the empty state
        // replaces the list and paging stops.
        if (list.isNullOrEmpty() && page == 1) {
            viewBinding.couponList.visibility = View.GONE
            viewBinding.emptyLayout.visibility = View.VISIBLE
            hasMore = false
            return
        }
        viewBinding.emptyLayout.visibility = View.GONE
        viewBinding.couponList.visibility = View.VISIBLE

        // An empty later page keeps what is already shown and only stops paging.
        if (list.isNullOrEmpty()) {
            hasMore = false
            return
        }

        val total = resp?.data?.total ?: 0
        // Counts the rows before this page is added: 12 shown plus 12 new against a total of 30
        // gives 24 < 30, so hasMore stays true; a missing total becomes 0 and stops paging.
        hasMore = (adapter?.data?.size ?: 0) + list.size < total

        val current = adapter
        if (current == null) {
            adapter = CouponAdapter(list.toMutableList())
            viewBinding.couponList.adapter = adapter

            // 首屏聚焦第一个优惠券
            viewBinding.couponList.post {
                val vh = viewBinding.couponList.findViewHolderForAdapterPosition(0)
                vh?.itemView?.requestFocus()
            }
        } else {
            // Copies the old rows and appends the new ones, then setList swaps in the combined
            // list.
            val merged = current.data.toMutableList()
            merged.addAll(list)
            current.setList(merged)
        }

        // Reached only for a non-empty page, so the page number tracks what has been shown.
        page++
    }

    /* -------------------- 生命周期 -------------------- */

    override fun onDestroy() {
        // Stops the tick so the runnable no longer touches this activity's views after it is
        // destroyed.
        countdownHandler.removeCallbacks(refreshRunnable)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        countdownHandler.removeCallbacks(refreshRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps a single tick loop; posting without delay refreshes the countdowns
        // at once instead of after one second.
        countdownHandler.removeCallbacks(refreshRunnable)
        countdownHandler.post(refreshRunnable)
    }

    /**
     * In this activity the override only wires the back button and the title area to close the
     * screen.
     */
    override fun registerNetworkListener() {
        viewBinding.backButton.setOnClickListener {
            finish()
        }
        viewBinding.titleLayout.setOnClickListener {
            finish()
        }
    }

    class CouponAdapter(data: MutableList<CouponListBean.CouponItem>?) :
        BaseQuickAdapter<CouponListBean.CouponItem, BaseViewHolder>(
            R.layout.st_item_view_coupon,
            data
        ) {

        /**
         * Rows are recycled, so each view set here is assigned on every path; otherwise a previous
         * coupon's values would remain.
         */
        override fun convert(holder: BaseViewHolder, item: CouponListBean.CouponItem) {
            // 分割线背景
            val vDivider = holder.getViewOrNull<View>(R.id.v_divider)
            // The divider drawable is built once per view; a recycled view keeps the background
            // from its first bind.
            if (vDivider != null && vDivider.background == null) {
                val ctx = vDivider.context
                val density = ctx.resources.displayMetrics.density
                val bg = DividerDrawable(
                    Color.parseColor("#1AFFFFFF"),
                    4 * density,
                    3 * density,
                    density
                )
                vDivider.background = bg
            }

            holder.setText(
                R.id.tv_face_value,
                if (item.goods_type == 53) {
                    AppUtil.formatPrice(item.face_value)
                } else {
                    item.face_value.toString()
                }
            )
            // A missing, empty or "0" minimum order shows the no-threshold label.
            if (!item.min_order_money.isNullOrEmpty() && item.min_order_money != "0") {
                holder.setText(R.id.tv_min_order, "满¥${item.min_order_money}可用")
            } else {
                holder.setText(R.id.tv_min_order, "无门槛")
            }
            holder.setText(R.id.tv_title, item.goods_title ?: "")
            // -------- 到期时间 & 倒计时 --------
            val tvExpires = holder.getViewOrNull<TextView>(R.id.tv_expires)
            if (tvExpires != null) {

                // Only coupons flagged near_expiration get a countdown; the rest show the raw
                // expires_at text.
                val expireMillis =
                    if (item.near_expiration) {
                        ExpiryHelper.parseExpireMillis(item.expires_at)
                    } else {
                        0L
                    }

                if (expireMillis > 0) {
                    // refreshExpireTimes looks for this Long tag every second; clearing the tag
                    // below stops a recycled view from keeping an old countdown.
                    tvExpires.tag = expireMillis
                    ExpiryHelper.renderCountdown(tvExpires, expireMillis)
                } else {
                    tvExpires.tag = null
                    tvExpires.text = if (!item.expires_at.isNullOrEmpty()) {
                        "${item.expires_at} 到期"
                    } else {
                        ""
                    }
                }
            }

            // -------- Tag --------
            val tvTag = holder.getViewOrNull<TextView>(R.id.tv_tag)
            if (tvTag != null) {
                // near_expiration is tested first, so a coupon that is both near expiry and new
                // shows the expiring tag.
                when {
                    item.near_expiration -> {
                        tvTag.visibility = View.VISIBLE
                        tvTag.text = "即将到期"
                        tvTag.setTextColor(Color.parseColor("#612004"))
                        tvTag.setBackgroundResource(R.drawable.shape_coupon_tag_expiring)
                    }
                    item.newest -> {
                        tvTag.visibility = View.VISIBLE
                        tvTag.text = "新到"
                        tvTag.setTextColor(Color.WHITE)
                        tvTag.setBackgroundResource(R.drawable.shape_coupon_tag_new)
                    }
                    else -> tvTag.visibility = View.GONE
                }
            }
        }
    }
}
