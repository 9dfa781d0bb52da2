/*
 * Shows a paged grid of games for one tag, with the column count fitted to the screen width and
 * behaviour tuned for D-pad focus. onCreate reads the tag arguments, picks the column count,
 * builds a grid presenter whose key and scroll hooks differ between TV and non-TV devices, and
 * requests page 1. Each response goes to onGamesLoaded, which builds a new adapter for page 1 and
 * appends to it for later pages. The scroll listener asks for the next page when the list reaches
 * its bottom. The loading flag is set by loadGames and cleared in end(), and it stops the scroll
 * listener from starting another request while one is running.
 */
package com.valvavia.sly.androidtv.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2
import com.valvavia.sly.androidtv.bean.GameLibraryBean
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.RequestLoadingView
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.presenter.GameTagPresenter
import com.valvavia.sly.androidtv.util.AppUtil

class GameTagFragment : VerticalGridSupportFragment(), RequestLoadingView {
    /**
     * Read from ARG_TAG_ID in onCreate; 0 when the argument is absent.
     */
    private var tagId = 0
    private var gameAdapter: ArrayObjectAdapter? = null
    /**
     * True from loadGames until end() is called; while it is true the scroll listener requests no
     * more pages.
     */
    private var loading = false
    private var emptyView: View? = null
    /**
     * Replaced in onCreate by calculateColumns before the presenter, the row maths and the
     * first-row check read it.
     */
    private var COLUMNS = 5
    /**
     * The page most recently requested; it is rolled back to loadedPage when a later page comes
     * back with null data.
     */
    private var page = 1
    /**
     * Set to false once a later page returns an empty list; after that the scroll listener stops
     * paging.
     */
    private var hasMore = true
    /**
     * The last page that returned data; a failed page falls back to this number, so the next
     * bottom scroll asks for the same page again.
     */
    private var loadedPage = 1

    /**
     * Adapter position the non-TV key handler scrolled to, waiting for focus once scrolling stops;
     * -1 means none.
     */
    private var pendingScrollPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tagId = arguments?.getInt(ARG_TAG_ID) ?: 0
        page = 1
        COLUMNS = calculateColumns()

        LogUtils.iTag("GameTagFragment", "onCreate: tagId=$tagId, COLUMNS=$COLUMNS")

        // Zoom highlight with no dimming; both key intercept handlers below are fitted to this
        // grid.
        val verticalGridPresenter = object : VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM, false) {
            @SuppressLint("ClickableViewAccessibility")
            override fun initializeGridViewHolder(vh: VerticalGridPresenter.ViewHolder?) {
                super.initializeGridViewHolder(vh)
                vh?.gridView?.apply {
                    setClipChildren(false)
                    // Posted as a pre-draw listener because the grid's parents are only reachable
                    // once it is attached; it runs once, before the first draw.
                    var runnable = ClipParentsRunnable(this)
                    OneShotPreDrawListener.add(this, runnable)

                    if (!AppUtil.isTV) {
                        Log.d("GameTagFragment", "AppUtil.isTV: ${AppUtil.isTV}")
                        setFocusable(false)
                        val focusRunnable = FocusParentsRunnable(this)
                        OneShotPreDrawListener.add(this, focusRunnable)
                        // The non-TV branch swaps in a plain GridLayoutManager, and the cast in
                        // the key handler below depends on it.
                        layoutManager = GridLayoutManager(this@GameTagFragment.context, COLUMNS)

                        setOnKeyInterceptListener({ event ->
                            when {
                                event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN -> {
                                    // Focus may sit on a child inside an item, so the item view
                                    // that contains it is looked up first and its adapter position
                                    // is used.
                                    val focusedChild = findFocus() ?: return@setOnKeyInterceptListener false
                                    val focusedItem = findContainingItemView(focusedChild) ?: return@setOnKeyInterceptListener false
                                    val position = getChildAdapterPosition(focusedItem)
                                    val itemCount = adapter?.itemCount ?: 0

                                    if (position < 0 || itemCount == 0) return@setOnKeyInterceptListener false

                                    // 获取最后一个完全可见项
                                    val layoutManager = layoutManager as? GridLayoutManager
                                    // If no item is fully visible this is -1, and -1 / COLUMNS is
                                    // 0 in Kotlin, so any row counts as the last visible one.
                                    val lastVisiblePosition = layoutManager?.findLastCompletelyVisibleItemPosition() ?: -1

                                    // 计算各种行位置
                                    val currentRow = position / COLUMNS

                                    val lastVisibleRow = lastVisiblePosition / COLUMNS

                                    // 核心判断：当前行是否是视窗内最后一行且后面还有内容
                                    if (currentRow >= lastVisibleRow) {
                                        val maxPosition = itemCount - 1
                                        // Scrolls only when a later row exists. For example, with
                                        // 5 columns and 23 items, maxPosition is 22 and the last
                                        // row is 4, so focus in row 3 can move down.
                                        if (currentRow < maxPosition / COLUMNS) {
                                            // 计算下一行同列元素的位置
                                            val targetPosition = (position + COLUMNS).coerceAtMost(maxPosition)

                                            // 记录需要滚动的位置
                                            pendingScrollPosition = targetPosition
                                            // 平滑滚动到目标位置
                                            this.smoothScrollToPosition(targetPosition)
                                            // The event is consumed so the default focus search
                                            // does not also move focus while the smooth scroll
                                            // runs.
                                            true // 消费事件
                                        } else false
                                    } else false
                                }
                                else -> false
                            }
                        })
                    }

                    // 添加分页监听
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {

                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // 当滚动停止时请求焦点
                            if (newState == RecyclerView.SCROLL_STATE_IDLE && pendingScrollPosition >= 0) {
                                // The target row may not have been laid out yet. In that case the
                                // holder is null and focus stays where it is, but the pending
                                // position is still cleared so it is not reused.
                                val holder = recyclerView.findViewHolderForAdapterPosition(pendingScrollPosition)
                                pendingScrollPosition = -1
                                holder?.itemView?.requestFocus()
                            }


                            // Paging runs only after the focus step above, so a pending focus is
                            // handled even when no page is loaded.
                            if (loading || !hasMore) return
                            // 已加载数量为整页倍数时才可能还有下一页
                            if ((gameAdapter?.size() ?: 0) % PAGE_SIZE == 0) {
                                // 当前已滑动到底部
                                if (!recyclerView.canScrollVertically(1)) {
                                    // Bumping page before loadGames makes the request ask for the
                                    // next page, and onGamesLoaded undoes the bump if the data
                                    // comes back null.
                                    page++
                                    loadGames()
                                }
                            }
                        }
                    })

                    if (AppUtil.isTV) {
                        // 设置 gridview 宽度铺满父布局
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        // Assigning the same params back makes the view take the width change
                        // above and lay itself out again.
                        layoutParams?.let { params ->
                            layoutParams = params
                        }
                        setOnKeyInterceptListener({ event ->
                            when {
                                event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN -> {
                                    // On TV the leanback grid's own selected position is used
                                    // rather than the focused child.
                                    val currentPosition = selectedPosition
                                    val itemCount = adapter?.itemCount ?: 0

                                    if (itemCount == 0 || currentPosition < 0) return@setOnKeyInterceptListener false

                                    // 计算行列
                                    val lastRow = (itemCount - 1) / COLUMNS  // 最后一行的行号
                                    val currentRow = currentPosition / COLUMNS

                                    // 判断是否在倒数第二行
                                    if (currentRow == lastRow - 1) {
                                        val columnInLastRow = currentPosition % COLUMNS
                                        // With 5 columns and 23 items, lastRow is 4 and the last
                                        // row holds 3 items. From position 18 (column 3) there is
                                        // no item below, so selection jumps to item 22.
                                        val lastRowColumns = itemCount - (lastRow * COLUMNS)  //最后一行有多少列

                                        // 如果当前列号 >= 最后一行的实际列数则聚焦到最后一个
                                        if (columnInLastRow >= lastRowColumns) {
                                            setSelectedPosition(itemCount - 1) // 聚焦到最后一个item
                                            return@setOnKeyInterceptListener true
                                        }
                                    }
                                }

                            }
                            // Returning false lets the grid run its normal focus search.
                            false
                        })
                    }
                }
            }
        }.apply {
            setNumberOfColumns(COLUMNS)
            shadowEnabled = false
        }
        // Must be set before the adapter is assigned in onGamesLoaded, so the grid uses the custom
        // presenter.
        setGridPresenter(verticalGridPresenter)
        onItemViewClickedListener = OnItemViewClickedListener { _, data, _, _ ->
            val tagName = arguments?.getString(ARG_TAG_NAME) ?: ""
            // Assumes every grid item is a GameLibraryBean.DataBean; any other type would throw
            // here.
            val model = data as GameLibraryBean.DataBean
            GameDetailActivityV2.start(requireActivity(), model.id.toLong())
            // Logs a click event with the tag name and the game id as a string.
            ValvaviaDataAPI.sharedInstance()
                .onEvent(
                    requireActivity(),
                    null,
                    "游戏库",
                    "click",
                    tagName,
                    model.id.toLong().toString()
                )
        }
        // Requests page 1 before the view exists; the adapter is only assigned later, in
        // onGamesLoaded.
        loadGames()
    }

    // 通过反射取得表格，返回第一行中持有焦点的项的位置，否则返回 -1
    fun getSelectedPosition(): Int {
        try {
            // Reads the private mGridViewHolder field of VerticalGridSupportFragment by
            // reflection. Any failure, such as a renamed field or a null holder, is caught and the
            // method returns -1.
            val field = VerticalGridSupportFragment::class.java.getDeclaredField("mGridViewHolder")
            field.isAccessible = true
            val gridViewHolder = field.get(this) as VerticalGridPresenter.ViewHolder
            val focused = view?.findFocus()
            if (focused != null) {
                // Only positions 0 to COLUMNS - 1 are checked, so a focused item in any later row
                // also gives -1.
                for (i in 0 until COLUMNS) {
                    if (gridViewHolder.gridView.layoutManager?.findViewByPosition(i) == focused) {
                        return i
                    }
                }
            }
        } catch (e: Exception) {
        }
        return -1
    }

    /**
     * Subtracts the side padding and the tab column from the screen width, then divides what
     * remains by the width of one item plus its margins, rounding down. For example, an available
     * width of 1000 px with 150 px per item gives 6 columns.
     */
    private fun calculateColumns(): Int {
        val displayMetrics = resources.displayMetrics
        //屏幕宽度
        val screenWidth = displayMetrics.widthPixels
        //父布局两边左右各40间距
        val parentPadding = resources.getDimensionPixelSize(R.dimen.w_40)*2
        //标签栏宽度及其右边距
        val stTabLayoutWidth=resources.getDimensionPixelSize(R.dimen.w_112)
        val stTabLayoutMarginEnd=resources.getDimensionPixelSize(R.dimen.w_10)

        //单个item边距，单个item宽度
        val itemWidth =resources.getDimensionPixelSize(R.dimen.w_122)
        val itemMargin = resources.getDimensionPixelSize(R.dimen.w_14)*2
        val availableWidth = screenWidth-parentPadding-stTabLayoutWidth-stTabLayoutMarginEnd
        //每行个数 = 可用宽度/(单个item宽度+单个item边距)
        val itemsPerRow = availableWidth / (itemMargin+itemWidth)
        LogUtils.d("GameTagFragment","screenWidth: $screenWidth, availableWidth: $availableWidth, parentPadding: $parentPadding," +
            " tabWidth: $stTabLayoutWidth, tabMarginEnd: $stTabLayoutMarginEnd, " +
            "itemWidth: $itemWidth, itemMargin: $itemMargin")
        // Narrow screens, where the result would be 0 or less, still get one column.
        return itemsPerRow.coerceAtLeast(1) // 至少一列
    }

    private fun loadGames() {
        loading = true
        // Passes this fragment as the RequestLoadingView, so its end() callback clears loading.
        HttpUtil.requestGameList(this, page, PAGE_SIZE, tagId)
    }

    fun onGamesLoaded(item: ResponseItem<GameLibraryBean>?) {
        // Drops responses that arrive once the lifecycle is below CREATED.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        if (page == 1) {
            // Page 1 always builds a new adapter, so a reload from page 1 replaces the old items
            // instead of adding to them.
            gameAdapter = ArrayObjectAdapter(GameTagPresenter())
            item?.data?.data?.let { data ->
                gameAdapter?.addAll(0, data)
            }
            adapter = gameAdapter

            // 根据数据刷新情况更新空视图
            val gameData = item?.data?.data
            val isDataEmpty = gameData == null || gameData.isEmpty()
            setEmptyState(isDataEmpty)
        } else {
            // Null data on a later page moves page back to the last loaded page; non-null data
            // records this page as loaded.
            if (item?.data?.data == null) page = loadedPage else loadedPage = page
            item?.let { response ->
                response.data?.data?.let { data ->
                    if (data.size == 0){
                        // An empty list ends paging, yet the empty addAll still runs and changes
                        // nothing.
                        hasMore = false
                    }
                    // Appends at the current end of the adapter; with no adapter yet the insert
                    // position is 0.
                    gameAdapter?.addAll(gameAdapter?.size() ?: 0, data)
                }

            }
        }

        // Attached again on every response; each call replaces the listener on grid_frame, so only
        // one is active.
        if (!AppUtil.isTV){
            // 设置表格框架的按键监听
            view?.findViewById<BrowseFrameLayout>(R.id.grid_frame)?.setOnDispatchKeyListener { view, keyCode, event ->

                //处理上键事件
                if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // Returns -1 unless focus is on a first-row item, so the up key is blocked
                    // only in the first row.
                    val position = getSelectedPosition()
                    // 第一行范围判断
                    if (position >= 0 && position < COLUMNS) {
                        // 在第一行拦截上键
                        return@setOnDispatchKeyListener true
                    }
                }
                false

            }
        }
    }
    /**
     * Only forwards to the default RequestLoadingView behaviour.
     */
    override fun start(requestId: Int) {
        super.start(requestId)
    }

    override fun end(requestId: Int) {
        super.end(requestId)
        // Clearing loading here lets the scroll listener request the next page.
        loading = false
    }

    /**
     * Only forwards; loading is still cleared in end().
     */
    override fun error(throwable: Throwable?, requestId: Int) {
        super.error(throwable, requestId)
    }

    override fun isLoadingEnable(requestId: Int): Boolean {
        return super.isLoadingEnable(requestId)
    }


    private fun createEmptyView() {
        // The view is null if the host activity is not a BaseActivity, and every later step then
        // does nothing.
        emptyView = (activity as? BaseActivity<*>)?.createEmptyView(R.mipmap.st_ic_empty, "暂无游戏")
        emptyView?.apply {
            (this as? LinearLayout)?.gravity = Gravity.CENTER

            // 调整图标位置
            findViewById<View>(R.id.st_empty_icon)?.let { icon ->
                (icon.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // Zeroes the icon's top margin so the centred layout does not push the icon
                    // down.
                    topMargin = 0
                }
            }
        }
    }

    /**
     * Adds the empty view to the window's decor view as a full-screen overlay rather than inside
     * the fragment's layout.
     */
    private fun attachEmptyView() {
        // 检查是否已经附加到窗口
        if (emptyView?.parent != null) return

        // 获取Activity的根布局
        val rootView = activity?.window?.decorView as? ViewGroup ?: return

        // 初始化时传入正确参数
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )

        // 添加到根布局
        emptyView?.let {
            // A view that already has a parent was rejected above, so it is never added twice.
            rootView.addView(it, layoutParams)
        }
    }

    /**
     * Shows either the grid or the empty overlay, never both.
     */
    private fun setEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            // 隐藏列表
            view?.findViewById<View>(R.id.grid_frame)?.visibility = View.GONE

            // 确保空视图存在
            if (emptyView == null) {
                // removeEmptyView nulls the field, so a new empty view is built each time after
                // one has been removed.
                createEmptyView()
            }

            // 确保在Fragment可见时才添加到窗口
            if (isResumed) {
                // Before resume the view is only created, and onResume attaches it later.
                attachEmptyView()
            }

            emptyView?.visibility = View.VISIBLE
        } else {
            // 恢复列表显示
            view?.findViewById<View>(R.id.grid_frame)?.visibility = View.VISIBLE

            // 移除空视图
            removeEmptyView()
        }
    }

    /**
     * The overlay was removed in onPause, so it is attached again when the adapter holds zero
     * items.
     */
    override fun onResume() {
        super.onResume()
        // 在Fragment恢复时检查并显示空视图
        if (gameAdapter?.size() == 0) {
            if (emptyView == null) {
                createEmptyView()
            }
            attachEmptyView()
        }
        emptyView?.visibility = View.VISIBLE
    }

    /**
     * Removing the overlay here stops it from staying on the window while another screen is shown.
     */
    override fun onPause() {
        super.onPause()
        // 在Fragment暂停时移除空视图
        removeEmptyView()
    }

    /**
     * Detaches the view from whatever parent holds it and drops the reference, so the next show
     * builds it afresh.
     */
    private fun removeEmptyView() {
        emptyView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }
        emptyView = null
    }

    override fun onDestroyView() {
        // Removes the overlay before the view is torn down, because it is attached to the
        // activity's window rather than to this fragment's view.
        removeEmptyView()
        super.onDestroyView()
    }

    companion object {
        /**
         * Page size sent with every request, and the divisor in the scroll listener's full-page
         * check.
         */
        const val PAGE_SIZE = 40
        const val ARG_TAG_ID = "tag_id"
        const val ARG_TAG_NAME = "tag_name"

        /**
         * Stores the tag id and tag name in the arguments; onCreate reads the id and the click
         * listener reads the name.
         */
        fun newInstance(tagId: Int, tagName: String) = GameTagFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TAG_ID, tagId)
                putString(ARG_TAG_NAME, tagName)
            }
        }
    }
}
