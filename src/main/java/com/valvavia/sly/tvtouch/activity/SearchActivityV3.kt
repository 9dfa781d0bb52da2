/*
 * A TV search screen: an on-screen key grid builds a query of at most 26 characters, and each
 * change resets paging and asks HttpUtil for a search whose results arrive through onSearchResult.
 * Search results, a per-user history stored as JSON in SPUtils, and a hot-rank list filled by
 * onHotRankResult all share one set of screen areas. updateViewVisibility recomputes those areas
 * and their right-focus targets from the query, the result count and the history. Clicking a
 * result, a hot game or a history tag puts that game at the front of history and opens the detail
 * screen; tag clicks defer the history reload and focus to onResume through two flags.
 */
package com.valvavia.sly.tvtouch.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.util.SparseIntArray
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.SpanUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.bean.GameLibraryBean
import com.valvavia.sly.androidtv.bean.User
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.databinding.ActivitySearchV3Binding
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.ExtensionsHelper
import com.valvavia.sly.tvtouch.bean.HomeRankListBean
import com.valvavia.sly.tvtouch.view.tagview.Tag
import com.valvavia.sly.tvtouch.view.tagview.TagListView
import com.valvavia.sly.tvtouch.view.tagview.TagView
import kotlin.LazyThreadSafetyMode

/**
 * 搜索页面
 */
class SearchActivityV3:BaseActivity<ActivitySearchV3Binding>() {
    /**
     * Read once in initViews; its uid forms the history key, and while it is null addHistory
     * records nothing.
     */
    private var currentUser: User? = null
    /**
     * Set by a history tag click so that onResume reloads history after returning from the detail
     * screen; onResume clears it again.
     */
    private var pendingRefresh: Boolean = false
    /**
     * Asks focusHistoryTags to focus the first tag once; it is cleared only inside the posted
     * runnable, so a skipped attempt keeps it pending.
     */
    private var focusPending: Boolean = false
    /**
     * Created on the first page-1 result and reused afterwards; its data size drives both view
     * visibility and the load-more check.
     */
    private var gameAdapter: StBaseAdapter<GameLibraryBean.DataBean, BaseViewHolder>? = null
    /**
     * Built once by getResultHeader and attached as the list header; it shows the same count as
     * emptyHeader.
     */
    private var resultCountView: TextView? = null
    /**
     * Backed directly by hotRankList and shown in searchHot.
     */
    private var hotRankAdapter: BaseQuickAdapter<HomeRankListBean, BaseViewHolder>? = null
    /**
     * Backed by a copy of hotRankList and shown in emptyHot, so the two lists never share one
     * backing list.
     */
    private var hotRankAdapterAlt: BaseQuickAdapter<HomeRankListBean, BaseViewHolder>? = null

    /**
     * An empty query means browse mode (history and hot games); any text switches the screen to
     * result mode.
     */
    private var query = ""
    private val searchKeys = mutableListOf<SearchKeyItem>()
    /**
     * Tag ids are indexes into historyItems, so the tags must be rebuilt whenever historyItems
     * changes.
     */
    private var historyTags = arrayListOf<Tag>()
    /**
     * Newest first; addHistory caps it at HISTORY_LIMIT entries.
     */
    private var historyItems = listOf<SearchHistoryItem>()


    /**
     * Page 1 makes the next onSearchResult replace the list, and any higher page appends to it.
     */
    @Volatile
    private var page = 1//当前页
    /**
     * Replaced by the server's per_page value when the first page arrives.
     */
    private var pageSize = 50//每页展示个数
    /**
     * Its emptiness decides whether emptyHotArea can appear when a search finds nothing.
     */
    private var hotRankList: MutableList<HomeRankListBean> = ArrayList()


    companion object Launcher {
        const val TAG24 = "SearchActivityV3"
        const val SPAN_COUNT = 3
        const val HISTORY_LIMIT = 10
        // Prefix of the history preference key, e.g. "search_42" for uid 42.
        const val SEARCH_KEY = "search"

        /**
         * 启动方法
         *
         * @param context
         */
        fun start(context: Context) {
            val starter = Intent(context, SearchActivityV3::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * 搜索键盘
     */
    class SearchKeyItem(itemType: Int = StBaseAdapter.Type.DEFAULT.ordinal) : StBaseAdapter.AdapterItem(itemType)

    /**
     * 历史搜索
     */
    class SearchHistoryItem(var gameId: Long = 0L, var gameName: String? = "") : StBaseAdapter.AdapterItem()

    override fun getTipImageRes(): Int {
        return R.drawable.ab_tip
    }

    /**
     * Fills the key grid from the search_keys array, loads stored history and requests the
     * hot-rank list.
     */
    override fun initViews() {
        tag = TAG24
        currentUser = AppUtil.getUser

        val strings = resources.getStringArray(R.array.search_keys)
        for (str in strings) {
            // Every key uses view type 1, the only type registered in the layout array below.
            searchKeys.add(SearchKeyItem(1).apply { itemDes = str })
        }
        val array = SparseIntArray()
        array.put(1, R.layout.st_item_view_search_key)
        val searchKeyAdapter = object :
            StBaseAdapter<SearchKeyItem, BaseViewHolder>(array, searchKeys) {
            override fun convert(holder: BaseViewHolder, item: SearchKeyItem) {
                holder.getViewOrNull<Button>(R.id.key)?.setText(item.itemDes)
            }
        }
        searchKeyAdapter.setOnItemClickListener { adapter, _, position ->
            val sk = adapter.data[position] as SearchKeyItem
            val key = sk.itemDes
            // Clicks that would push the query past 26 characters are ignored; for example, 25
            // characters plus a 2-character key gives 27, so nothing changes.
            if (query.length + key.length <= 26) {
                query += key
                updateSearchMode()
            }
        }
        viewBinding.searchKeys.adapter = searchKeyAdapter

        refreshHistory()

        HttpUtil.requestRankList(this, 24, 0)


        //TV 情况，设置焦点
        viewBinding.searchKeys.post {
            viewBinding.searchKeys
                .findViewHolderForAdapterPosition(0)
                ?.itemView
                ?.findViewById<Button>(R.id.key)?.requestFocus()
            viewBinding.clearButton.setFocusable(true)
            viewBinding.backspaceButton.setFocusable(true)
        }


    }

    /**
     * Sets up the grids, their spacing, the hint text and the static empty view; the child-count
     * check stops a repeat call from adding a second empty view.
     */
    override fun updateTipImage() {
        super.updateTipImage()
        viewBinding.backButton.visibility = if (AppUtil.isTV) View.INVISIBLE else View.VISIBLE

        viewBinding.searchKeys.run {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(this@SearchActivityV3, 6)
        }

        SpanUtils.with(viewBinding.searchHint)
            .append("请输入游戏")
            .append(" 首字母 ").setForegroundColor(Color.parseColor("#CDFFFFFF"))
            .append("搜索")
            .create()

        //热门游戏
        viewBinding.searchHot.run {
            layoutManager = GridLayoutManager(this@SearchActivityV3, SPAN_COUNT)
            setHasFixedSize(true)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Kotlin's index operator calls Rect.set(left, top, right, bottom), so each
                    // item only gets bottom spacing of w_20.
                    outRect[0, 0, 0] = resources.getDimensionPixelSize(R.dimen.w_20)
                }
            })
        }
        viewBinding.emptyHot.run {
            layoutManager = GridLayoutManager(this@SearchActivityV3, SPAN_COUNT)
            setHasFixedSize(true)

            val item: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Same bottom-only spacing as the hot grid above.
                    outRect[0, 0, 0] = resources.getDimensionPixelSize(R.dimen.w_20)
                }
            }
            addItemDecoration(item)
        }


        viewBinding.searchResult.run {
            layoutManager = GridLayoutManager(this@SearchActivityV3, SPAN_COUNT)
            setHasFixedSize(true)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Same bottom-only spacing for the result grid.
                    outRect[0, 0, 0] = resources.getDimensionPixelSize(R.dimen.w_20)
                }
            })
        }

        if (viewBinding.emptyViewContainer.getChildCount() == 0) {
            val emptyView = createEmptyView(
                R.drawable.ic_search_empty, "很抱歉，未搜索到相关游戏", null
                , null, resources.getDimensionPixelSize(R.dimen.w_20)
            )
            if (null != emptyView) {
                emptyView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                viewBinding.emptyViewContainer.addView(emptyView)
            }
        }
    }

    /**
     * 重新请求搜索数据
     */
    private fun requestSearch(cid: Int = 0) {
        // Reads the current page, pageSize and query, so callers set page first: updateSearchMode
        // resets it to 1 and load-more increments it.
        HttpUtil.requestGameSearch(this@SearchActivityV3, page, pageSize, query, cid)
    }

    /**
     * 获取历史记录
     */
    private fun loadHistory(key: String = getHistoryKey()): List<SearchHistoryItem> {
        // Any parse failure is logged and yields an empty list; null entries in stored JSON are
        // dropped.
        val historyJson: String = spUtil.getString(key)
        val list: MutableList<SearchHistoryItem> = ArrayList<SearchHistoryItem>()
        val jsonToObject: List<SearchHistoryItem?>? = try {
            Gson().fromJson(historyJson, object : TypeToken<List<SearchHistoryItem?>?>() {}.type)
        } catch (e: Exception) {
            LogUtils.e("ExtensionsHelper", "jsonToObject", e)
            null
        }
        jsonToObject?.filterNotNull()?.let {
            list.addAll(it)
        }
        return list
    }

    private fun saveHistory(list: List<SearchHistoryItem>, key: String = getHistoryKey()) {
        // If serialization throws, null is written under the key.
        val json: String? = try {
            Gson().toJson(list, object : TypeToken<List<SearchHistoryItem>>() {}.type)
        } catch (e: Exception) {
            LogUtils.e("ExtensionsHelper", "objectToJson", e)
            null
        }
        spUtil.put(key, json)
    }


    /** 获取历史记录的存储 key */
    private fun getHistoryKey(): String = "${SEARCH_KEY}_${currentUser?.uid}"

    /**
     * 添加历史记录
     */
    private fun addHistory(
        item: SearchHistoryItem,
        key: String = getHistoryKey(),
        refreshUi: Boolean = true
    ): MutableList<SearchHistoryItem> {
        // Without a user nothing is saved and historyItems stays unchanged.
        if (currentUser == null) {
            return ArrayList()
        }
        // The new item goes first, and an older entry with the same id and name is skipped; for
        // example, history [A, B, C] plus a click on B gives [B, A, C].
        val list: MutableList<SearchHistoryItem> = ArrayList()
        list.add(item)
        for (existing in historyItems) {
            // Stops at HISTORY_LIMIT, so the 11th and later older entries are dropped.
            if (list.size >= HISTORY_LIMIT) break
            if (item.gameId != existing.gameId || item.gameName != existing.gameName) list.add(existing)
        }
        saveHistory(list, key)
        this.historyItems = list
        // Tag clicks pass false because their refresh is deferred to onResume.
        if (refreshUi) refreshHistory()
        return list
    }

    /**
     * Lazily opens the named preferences file on first history access.
     */
    private val spUtil: SPUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SPUtils.getInstance(getString(R.string.st_removable_cache_file)) }

    /**
     * 刷新 - 历史记录
     */
    private fun refreshHistory() {
        // Reloads from storage rather than memory, so it reflects what addHistory saved.
        historyItems = loadHistory().toMutableList()
        rebuildTags()
        viewBinding.searchHistoryTags.setTags(historyTags)
        viewBinding.searchHistoryArea.visibility = if (historyItems.isEmpty()) View.GONE else View.VISIBLE
        // Only in browse mode; while a query exists, the result layout owns visibility.
        if (TextUtils.isEmpty(query)) updateViewVisibility()
    }

    private fun rebuildTags() {
        historyTags.clear()
        // Entries with blank names get no tag, but the remaining tags keep their original indexes,
        // which onTagClick relies on.
        for (i in historyItems.indices) {
            val gameName = historyItems[i].gameName
            if (!TextUtils.isEmpty(gameName)) {
                val tag = Tag()
                tag.setId(i)
                tag.setChecked(true)
                tag.setTitle(gameName)
                historyTags.add(tag)
            }
        }
        LogUtils.d("SearchActivityV3", "mTagsHistory=" + historyTags)
    }

    /**
     * 更新 - 搜索结果
     */
    private fun updateSearchMode() {
        // An empty query clears results and both count headers, so updateViewVisibility sees zero
        // results and returns to browse mode.
        if (ExtensionsHelper.isEmpty(query)) {
            viewBinding.searchButton.setText("")
            viewBinding.searchHint.visibility = View.VISIBLE
            gameAdapter?.data?.clear()
            gameAdapter?.notifyDataSetChanged()

            resultCountView?.text = ""
            viewBinding.emptyHeader.setText("")
            updateViewVisibility()
        } else {
            viewBinding.searchHint.setVisibility(View.GONE)
            viewBinding.searchButton.text = query
            // Every query change starts again from the first page before searching with cid 0.
            page = 1
            requestSearch(0)
        }
    }

    /**
     * 更新 - 是否显示结果数量
     */
    private fun updateResultCount(count: Int) {
        // The list header and the empty-state header always show the same total.
        resultCountView?.run { showResultCount(count, this) }
        viewBinding.emptyHeader.run { showResultCount(count, this) }
    }

    private fun showResultCount(count: Int, view: TextView) {
        SpanUtils.with(view)
            .append("共搜索到 ")
            .append(count.toString()).setForegroundColor(Color.parseColor("#FFA714"))
            .append(" 款游戏")
            .create()
    }

    /**
     * 搜索 - 结果
     */
    fun onSearchResult(item: ResponseItem<GameLibraryBean>?, index: Int = 0) {
        // Page 1 replaces the list and rebuilds load-more; later pages only append and finish the
        // pending load.
        val data = item?.data
        if (page == 1) {
            pageSize = item?.data?.per_page ?: pageSize
            // A missing total counts as 0, which disables load-more below.
            val total = data?.total ?: 0
            if (null == gameAdapter) {
                gameAdapter = object :
                    StBaseAdapter<GameLibraryBean.DataBean, BaseViewHolder>(
                        R.layout.recent_play_item_view, data?.data?.toMutableList()
                    ) {
                    override fun convert(holder: BaseViewHolder, item: GameLibraryBean.DataBean) {
                        ImageLoader.getInstance()
                            .loadWithDefaultPlaceholder(
                                context, item.image,
                                holder.getView(R.id.item_img)
                            )
                        holder.setText(R.id.item_name, item.name)
                        holder.getView<ImageView>(R.id.member_type_icon).setImageLevel(AppUtil.getMemberLevel(item.member_type))
                    }
                }


                // Done only when the adapter is created, so the single reused header is never
                // added twice.
                gameAdapter!!.addHeaderView(getResultHeader())


                val emptyView = createEmptyView(
                    R.drawable.ic_search_empty, "很抱歉，未搜索到相关游戏", null, null,
                    resources.getDimensionPixelSize(R.dimen.w_20)
                )
                if (null != emptyView) {
                    gameAdapter!!.setEmptyView(emptyView)
                }
                gameAdapter!!.setOnItemClickListener(object : StBaseAdapter.DebouncedItemClickListener() {
                    override fun onDebouncedItemClick(
                        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
                    ) {
                        // Reads gameAdapter's data, not the adapter argument, so the clicked game
                        // is recorded in history and then opened.
                        val dataBean = gameAdapter!!.data[position]
                        addHistory(SearchHistoryItem(dataBean.id.toLong(), dataBean.name))
                        GameDetailActivityV2.start(this@SearchActivityV3, dataBean.id.toLong())
                    }
                })
            } else {
                gameAdapter!!.setList(data?.data)
            }
            // With preLoadNumber 3, loading starts near the end of the list; for example, with
            // total 120 and 50 per page, pages 2 and 3 load and then loadMoreEnd runs at 120
            // items.
            gameAdapter!!.loadMoreModule?.run {
                preLoadNumber = 3
                setOnLoadMoreListener({
                    if ((gameAdapter?.data?.size?.toInt() ?: 0) >= total) {
                        loadMoreEnd(true);
                    } else {
                        page++
                        requestSearch();
                    }
                })
                // Off from the start when the first page already holds everything, e.g. 30 of 30.
                isEnableLoadMore = !((gameAdapter?.data?.size ?: 0) >= total)
            }
            viewBinding.searchResult.adapter = gameAdapter
            updateResultCount(total)
            updateViewVisibility()
        } else {
            // A later page with no data still completes the pending load-more.
            data?.data?.let {
                gameAdapter?.addData(it)
            }
            gameAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * Creates the header once with fixed styling, then returns the same view on later calls.
     */
    private fun getResultHeader(): TextView {
        if (null == this.resultCountView) {
            resultCountView = TextView(this)
            resultCountView!!.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            resultCountView!!.isFocusable = false
            resultCountView!!.setTextColor(
                ContextCompat.getColor(
                    resultCountView!!.context, R.color.white_80
                )
            )
            resultCountView!!.setTextSize(COMPLEX_UNIT_PX, resultCountView!!.resources.getDimension(R.dimen.w_18))
            resultCountView!!.setTypeface(resultCountView!!.typeface, Typeface.BOLD)
        }
        return this.resultCountView!!
    }

    /**
     * 热门排行 - 成功
     */
    fun onHotRankResult(item: ResponseItem<List<HomeRankListBean>>?) {
        // A null or empty list changes nothing, so the hot areas keep their previous state.
        item?.data?.takeIf {
            it.isNotEmpty()
        }?.toMutableList()?.apply {
            hotRankList=this
            viewBinding.searchHotArea.visibility = View.VISIBLE
            hotRankAdapter = createHotGameAdapter(hotRankList)

            // The copy lets emptyHot hold its own list rather than sharing hotRankList with
            // searchHot.
            hotRankAdapterAlt = createHotGameAdapter(hotRankList.toMutableList())
            viewBinding.searchHot.adapter = hotRankAdapter
            viewBinding.emptyHot.adapter = hotRankAdapterAlt
            updateViewVisibility()
        }
    }

    /**
     * 根据数据创建热门游戏列表适配器
     */
    private fun createHotGameAdapter(data: MutableList<HomeRankListBean>): BaseQuickAdapter<HomeRankListBean, BaseViewHolder> {
        val adapter = object : BaseQuickAdapter<HomeRankListBean, BaseViewHolder>(
            R.layout.recent_play_item_view, data
        ) {
            override fun convert(helper: BaseViewHolder, item: HomeRankListBean) {
                val itemImage = helper.getView<ImageView>(R.id.item_img)
                ImageLoader.getInstance().loadWithDefaultPlaceholder(context, item.image, itemImage)
                helper.setText(R.id.item_name, item.name)

                helper.getView<ImageView>(R.id.member_type_icon).setImageLevel(AppUtil.getMemberLevel(item.member_type))
            }
        }
        // The position indexes the list given to this adapter; an out-of-range position does
        // nothing.
        adapter.setOnItemClickListener { _, _, position ->
            data.getOrNull(position)?.apply {
                val id = id.toLong()
                addHistory(SearchHistoryItem(id, name))
                GameDetailActivityV2.start(this@SearchActivityV3, id)
            }

        }
        return adapter
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back while results are shown clears the query and returns to browse mode instead of
        // leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && viewBinding.searchResultArea.visibility == View.VISIBLE) {
            query = ""
            updateSearchMode()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Reached after a history tag click: the history is reloaded and focus returns to the
        // first tag.
        if (pendingRefresh) {
            refreshHistory()
            focusHistoryTags()
            pendingRefresh = false
        } else {
            updateViewVisibility()
        }
    }

    override fun registerNetworkListener() {
        super.registerNetworkListener()
        viewBinding.backButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                onBackPressed()
            }
        })

        // Looks the item up by tag id; a stale id finds nothing and the click is ignored.
        viewBinding.searchHistoryTags.setOnTagClickListener(object : TagListView.OnTagClickListener {
            override fun onTagClick(tagView: TagView, tag: Tag) {
                val item = historyItems.getOrNull(tag.getId()) ?: return
                // Moves the item to the front and saves it, but leaves the UI refresh to onResume.
                addHistory(item, refreshUi = false)
                pendingRefresh = true
                focusPending = true
                GameDetailActivityV2.start(this@SearchActivityV3, item.gameId)
            }
        })

        // 清空
        viewBinding.clearButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                query = ""
                updateSearchMode()
            }
        })
        // 退格
        viewBinding.backspaceButton.setOnClickListener(object : DebouncedClickListener(200) {
            override fun onDebouncedClick(v: View?) {
                // dropLast on an empty query leaves it empty, which keeps browse mode.
                query = query.dropLast(1)
                updateSearchMode()
            }
        })
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ActivitySearchV3Binding {
        return ActivitySearchV3Binding.inflate(inflater, container, true)
    }

    /**
     * 根据搜索词和结果切换各区域的显示
     */
    private fun updateViewVisibility() {
        // Example: query "AB" with 0 results gives noResults, which shows emptyScroll, shows
        // emptyHotArea if hot games exist and points right-focus to the empty hot list.
        val hasQuery = !TextUtils.isEmpty(query)
        val resultSize = gameAdapter?.data?.size ?: 0
        val hasResults = resultSize > 0
        val hasContent = hasQuery || hasResults
        val noResults = hasQuery && !hasResults
        viewBinding.scrollView.visibility = if (hasContent) View.GONE else View.VISIBLE
        viewBinding.searchResultArea.visibility = if (hasContent) View.VISIBLE else View.GONE
        viewBinding.searchHistoryArea.visibility =
            if (!hasContent && historyItems.isNotEmpty()) View.VISIBLE else View.GONE
        viewBinding.searchHotArea.visibility = if (hasContent) View.GONE else View.VISIBLE
        viewBinding.searchResult.visibility = if (hasResults) View.VISIBLE else View.GONE
        viewBinding.emptyScroll.visibility = if (noResults) View.VISIBLE else View.GONE
        viewBinding.emptyHotArea.visibility =
            if (noResults && hotRankList.isNotEmpty()) View.VISIBLE else View.GONE
        setNextFocusRight(hasContent, hasResults)
    }


    /** 执行一次性焦点逻辑 */
    private fun focusHistoryTags() {
        // Skips when no focus is pending, a query is typed or there is no history; the post waits
        // until the tag views are laid out.
        if (!focusPending || query.isNotEmpty() || historyItems.isEmpty()) return
        viewBinding.searchHistoryTags.post {
            viewBinding.searchHistoryTags.getChildAt(0)?.requestFocus()
            focusPending = false
        }
    }


    /**
     * Right from the keys or backspace leads to the browse scroll view, the result list, or the
     * empty-state hot list.
     */
    private fun setNextFocusRight(searchMode: Boolean, hasResults: Boolean) {
        val targetId: Int =
            if (!searchMode) R.id.nestedScrollView else if (hasResults) R.id.st_search_result else R.id.st_search_empty_hot
        viewBinding.backspaceButton.nextFocusRightId = targetId
        viewBinding.searchKeys.nextFocusRightId = targetId
    }
}
