/*
 * Runs a game search screen driven by an on-screen key grid. Each key press edits searchText, and
 * onSearchTextChanged then either asks the server for a page of results or, when a character was
 * appended, filters the games already loaded by pinyin. Server results arrive in
 * handleSearchResponse, which fills gameAdapter and keeps requesting pages while the total exceeds
 * what is loaded. updateEmptyState then switches between the result area and the recommendation
 * area. Taps on history or hot words run a one-result search with interceptType 110, which records
 * the game in the per-user history stored in SPUtils and opens its detail page.
 */
package com.valvavia.sly.androidtv.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.blankj.utilcode.util.SpanUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.bean.GameLibraryBean
import com.valvavia.sly.androidtv.bean.User
import com.valvavia.sly.androidtv.databinding.ActivitySearchBinding
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import kotlin.LazyThreadSafetyMode
import pinyin.PinyinConverter

class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    companion object {
        const val TAG6 = "SearchActivity"
        /**
         * Joined with the user's uid by buildHistoryKey; Kotlin string concatenation turns a null
         * uid into "null", so a missing user gives "search_null".
         */
        const val SEARCH_PREFIX = "search"
        /**
         * saveHistory keeps at most this many entries, counting the newly saved one.
         */
        const val MAX_HISTORY_SIZE = 10

        /**
         * Result grid width; updateSearchCount and handleSearchResponse drop it to 1 column when
         * the adapter is empty.
         */
        const val GRID_COLUMNS = 3

        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    private var user: User? = null
    private var gameAdapter: StBaseAdapter<GameLibraryBean.DataBean, BaseViewHolder>? = null
    /**
     * Source of truth for the typed text; onSearchTextChanged detects a change by comparing it
     * with the text shown in viewBinding.search.
     */
    private var searchText: String = ""
    private val searchKeys = mutableListOf<SearchKeyItem>()

    /**
     * 1-based and reset to 1 on every text change; loadMore increments it before each further
     * request.
     */
    @Volatile
    private var page: Int = 1
    /**
     * Replaced by the server's per_page when the first page reports a different size, so
     * loadMore's page arithmetic uses the server's size.
     */
    private var pageSize = 100

    // ===== 懒加载字段 =====
    private val spUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SPUtils.getInstance(getString(R.string.st_removable_cache_file))
    }

    /**
     * Built on first access, and its key uses user.uid, so user must be assigned before anything
     * touches this adapter, saveHistory included.
     */
    private val historyAdapter by lazy {
        SearchHistoryAdapter(loadHistory(buildHistoryKey())).apply {
            setOnItemClickListener(HistoryClickListener())
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(inflater, container, true)
    }

    // ===== 初始化 =====
    private fun initData() {
        // Must come before historyAdapter is first read below, or the history key would be built
        // from a null user.
        user = AppUtil.getUser
        // ▸ 软键盘
        initSearchKeys()
        // initKeyboard hands searchKeys to its adapter, so initSearchKeys has to fill the list
        // first.
        initKeyboard()
        // ▸ 历史记录
        viewBinding.searchHistory.adapter = historyAdapter
        viewBinding.searchKeys.requestFocus()   // 默认焦点在键盘
    }

    override fun initViews() {
        viewBinding.searchKeys.apply {
            setHasFixedSize(true)
            // initKeyboard later casts this layout manager to attach the span lookup, so it must
            // be set before initData runs.
            layoutManager = GridLayoutManager(this@SearchActivity, 5)
            addItemDecoration(SearchGridItemDecoration(this))
        }
        viewBinding.searchHistory.apply {
            setHasFixedSize(true)
            setVerticalSpacing(resources.getDimensionPixelSize(R.dimen.w_9))
        }
        viewBinding.searchHot.apply {
            setHasFixedSize(true)
            setVerticalSpacing(resources.getDimensionPixelSize(R.dimen.w_9))
        }
        viewBinding.searchResult.apply {
            setHasFixedSize(true)
            // On TV the grid's own setNumColumns is used; elsewhere a GridLayoutManager with the
            // same column count.
            if (AppUtil.isTV) {
                this.setNumColumns(GRID_COLUMNS)
            } else {
                layoutManager = GridLayoutManager(context, GRID_COLUMNS)
            }
            setVerticalSpacing(resources.getDimensionPixelSize(R.dimen.w_20))
        }
        // Runs last so the layout managers configured above already exist when initKeyboard reads
        // them.
        initData()
    }

    private fun initSearchKeys() {
        val searchKeyTexts = resources.getStringArray(R.array.search_keys)
        for (keyText in searchKeyTexts) {
            // Ordinary characters and the clear key (classified 1 and 2) become item type 1, and
            // only the delete key becomes type 2; typeRef in initKeyboard maps these types to
            // layouts.
            val item = SearchKeyItem(if (classifyKey(keyText) <= 1) 1 else 2).apply {
                itemDes = keyText
            }
            searchKeys.add(item)
        }
    }

    private fun initKeyboard() {
        viewBinding.searchKeys.apply {
            val typeRef = SparseIntArray().apply {
                put(1, R.layout.st_item_view_search_key)
                put(2, R.layout.st_item_view_search_key_1)
            }
            val searchKeyAdapter = SearchKeyAdapter(typeRef, searchKeys)
            (layoutManager as? GridLayoutManager)?.spanSizeLookup =
                    SearchKeySpanSizeLookup(searchKeyAdapter)
            // Clear empties the text, delete drops the last character and leaves empty text empty,
            // and any other key appends its label; e.g. "AB" plus delete gives "A".
            searchKeyAdapter.setOnItemClickListener { adapter, view1, position ->
                val key = searchKeyAdapter.data[position].itemDes
                when (classifyKey(key)) {
                    2 -> searchText = ""
                    3 -> searchText = if (searchText.isNotEmpty()) {
                        searchText.substring(0, searchText.length - 1)
                    } else {
                        ""
                    }

                    else -> searchText += key
                }
                // Does nothing when the text did not change, such as delete on empty text.
                onSearchTextChanged()
            }
            adapter = searchKeyAdapter
        }
    }

    /**
     * 构造历史记录Key：search_ + uid
     */
    private fun buildHistoryKey(): String {
        return SEARCH_PREFIX + "_" + user?.uid
    }

    /**
     * 按键类型：2 清空，3 删除，其余字符为 1
     */
    private fun classifyKey(content: String): Int {
        // Matches the whole key label; any other label, including multi-character ones, counts as
        // text to append.
        return if (TextUtils.equals(content, "清空")) {
            2
        } else if (TextUtils.equals(content, "删除")) {
            3
        } else {
            1
        }
    }

    /**
     * Replays a history entry as a search for one result (page 1, size 1) with interceptType 110,
     * so handleSearchResponse opens that game's detail directly.
     */
    inner class HistoryClickListener :
        StBaseAdapter.DebouncedItemClickListener() {
        override fun onDebouncedItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            (adapter.data[position] as? SearchItem)?.let {
                HttpUtil.requestGameSearch(
                    this@SearchActivity,
                    1,
                    1,
                    it.gameName ?: "",
                    110,
                    false
                )
            }

        }
    }

    private fun loadHistory(key: String): List<SearchItem> {
        // Unparsable JSON is logged and treated as no history, and null entries are dropped, so
        // the result is always a non-null list.
        val historyJson = spUtil.getString(key)
        return mutableListOf<SearchItem>().apply {
            val history: List<SearchItem?>? = try {
                Gson().fromJson<List<SearchItem?>>(historyJson, SearchHotWordsTypeToken.type)
            } catch (e: Exception) {
                LogUtils.e("ExtensionsHelper", "jsonToObject", e)
                null
            }
            history?.filterNotNull()?.let { addAll(it) }
        }
    }

    /**
     * Puts the new item first, then earlier entries whose gameId differs, stopping at
     * MAX_HISTORY_SIZE; e.g. [A,B,C] saving B gives [B,A,C].
     */
    fun saveHistory(item: SearchItem,key: String = buildHistoryKey()): List<SearchItem> {
        val history = mutableListOf(item)
        for (historyItem in historyAdapter.data) {
            if (item.gameId != historyItem.gameId) {
                history.add(historyItem)
            }
            if (history.size >= MAX_HISTORY_SIZE) {
                break
            }
        }
        val historyJson: String? = try {
            Gson().toJson(history, SearchHistoryTypeToken.type)
        } catch (e: Exception) {
            LogUtils.e("ExtensionsHelper", "objectToJson", e)
            null
        }
        // Writes the JSON first, then shows the same list in historyAdapter and returns it.
        spUtil.put(key, historyJson)
        historyAdapter.setList(history)
        return history
    }

    // ===== 游戏搜索结果 & 过滤 =====
    private fun requestSearch(type: Int = 0, isLocalFilter: Boolean = false) {
            // The remote path asks for page `page` of size pageSize and passes type on as the
            // interceptType; the local path only re-filters rows already in gameAdapter, with no
            // request.
            if (!isLocalFilter) {
                HttpUtil.requestGameSearch(this, page, pageSize, "", type)
            } else {
                filterGames(null, true)
            }
    }

    /**
     * 总数超过已加载数量时请求下一页，否则结束加载更多
     */
    private fun loadMore(total: Int = 0) {
        // E.g. total 250 and pageSize 100: after page 1, 250 > 100 requests page 2; after page 2,
        // 250 > 200 requests page 3; after page 3, 250 > 300 fails, so load-more ends and the
        // count header is updated.
        if (total > page * pageSize) {
            page++
            requestSearch()
        } else {
            gameAdapter?.loadMoreModule?.loadMoreEnd(true)
            updateSearchCount()
        }
    }

    private fun onSearchTextChanged(interceptType: Int = 0) {
        if (!TextUtils.equals(searchText, viewBinding.search.text)) {
            // Computed before setText overwrites the field: local filtering applies only when a
            // character was appended to non-empty shown text, e.g. "A" to "AB". A delete or a
            // clear goes back to the server.
            val isLocalFilter = !TextUtils.isEmpty(viewBinding.search.text) && searchText.length > viewBinding.search.text.length
            page = 1
            viewBinding.search.setText(searchText)
            if (TextUtils.isEmpty(searchText)) {
                // Clearing the data here makes updateEmptyState see no games and show the
                // recommendation area again.
                gameAdapter?.data?.clear()
                viewBinding.searchResultHeader.text = ""
                updateEmptyState(interceptType)
            } else {
                requestSearch(interceptType, isLocalFilter)
            }
        }
    }

    /**
     * 处理游戏搜索结果，interceptType 为 110 时直接打开第一个游戏的详情
     */
    fun handleSearchResponse(data: ResponseItem<GameLibraryBean>?, interceptType: Int) {
        when {
            interceptType == 110 -> {
                // Only the first result is used in this mode; an empty result shows a toast and
                // changes nothing else.
                val game = data?.data?.data?.getOrNull(0)
                if (null == game) {
                    showToast("未找到相关游戏")
                    return
                }
                // The game is written to history before its detail page opens.
                saveHistory(SearchItem(game.id.toLong(), game.name))
                GameDetailActivityV2.start(this, game.id.toLong())
            }
            else -> {
                LogUtils.i(TAG6, "updateGameSearchResult " + data?.data?.total)
                val searchResult = data?.data
                // The first page replaces the list, and later pages append to it.
                if (page == 1) {
                    if ((data?.data?.per_page ?: pageSize) != pageSize) {
                        pageSize = data?.data?.per_page!!
                    }
                    if (null == gameAdapter) {
                        // The adapter is created once and then reused through setList on later
                        // first pages.
                        gameAdapter = GameSearchResultAdapter(filterGames(searchResult?.data)?.toMutableList()).apply {
                            createEmptyView(R.drawable.ic_search_empty, "未搜索到相关游戏")?.let { this.setEmptyView(it) }
                            setOnItemClickListener(SearchResultClickListener( this, this@SearchActivity))
                            setOnItemFocusListener(SearchResultFocusListener)
                        }
                    } else {
                        gameAdapter?.setList(filterGames(searchResult?.data))
                    }
                    viewBinding.searchResult.setAdapter(gameAdapter)
                } else {
                    searchResult?.data?.let {
                        filterGames(it)?.let { categories -> gameAdapter?.addData(categories) }
                    }
                    gameAdapter?.loadMoreModule?.loadMoreComplete()
                }
                viewBinding.searchResult.setNumColumns(if (gameAdapter?.data?.isNotEmpty() == true) GRID_COLUMNS else 1)
                // Called after every non-110 response, so pages are fetched one after another
                // until total is reached, without waiting for the user to scroll.
                loadMore(data?.data?.total ?: 0)
                updateEmptyState(interceptType)
            }
        }
    }

    /**
     * 处理搜索热词 数据
     */
    fun handleHotWordsResponse(data: ResponseItem<List<String>>?) {
            // Blank words are dropped, and each remaining word becomes a SearchItem carrying only
            // a name, with gameId left at 0.
            val hotWords = data?.data?.filter { !TextUtils.isEmpty(it) }?.map {
                SearchItem().apply {
                    this.gameName = it
                }
            }.orEmpty()
            viewBinding.searchHot.setAdapter(SearchHotWordsAdapter(hotWords).apply {
                setOnItemClickListener(object : StBaseAdapter.DebouncedItemClickListener() {
                    override fun onDebouncedItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        (adapter.data[position] as? SearchItem)?.gameName?.let {
                            // Same one-result, interceptType 110 search as a history tap, so the
                            // first match's detail page opens.
                            HttpUtil.requestGameSearch(
                                this@SearchActivity,
                                1,
                                1,
                                it,
                                110
                            )
                        }
                    }
                })
            })
            updateEmptyState()
    }


    /**
     * 按游戏名拼音匹配输入内容过滤游戏，isLocalFilter 为 true 时同时刷新结果列表
     */
    private fun filterGames(
        games: List<GameLibraryBean.DataBean>? = null,
        isLocalFilter: Boolean = false
    ): List<GameLibraryBean.DataBean>? {
        // A null games list means filtering the rows already in gameAdapter, as the local-filter
        // path does.
        val filterResult = (if (null == games) gameAdapter?.data else games)?.filter {
            val namePinyin = PinyinConverter.toPinyin(it.name, ",")
            // Each typed character becomes "c.*", joined by commas; e.g. "wz" gives "w.*,z.*".
            // Every character after the first must then directly follow a comma in the converted
            // name, which uses "," as its separator.
            val searchRegex = searchText.foldIndexed(StringBuilder()) { index, acc, char ->
                if (index == 0)
                    acc.append("$char.*")
                else acc.append(",$char.*")
            }.toString()
            val hit = Regex(searchRegex, RegexOption.IGNORE_CASE).containsMatchIn(namePinyin)
            if (hit) {
                LogUtils.i(TAG6, "hit：searchRegex=$searchRegex    namePinyin=$namePinyin")
            }
            hit
        }
        LogUtils.i(TAG6, "filterResult=${filterResult?.size}")
        // Local filtering replaces the shown list and ends load-more, so no further pages are
        // appended to the filtered view.
        if (isLocalFilter) {
            gameAdapter?.loadMoreModule?.loadMoreEnd(true)
            gameAdapter?.setList(filterResult)
            updateSearchCount()
        }

        return filterResult
    }

    private fun updateEmptyState(interceptType: Int = 0) {
        // Any non-empty text counts as having games, even with zero results, so the result area
        // and its empty view stay visible while typing.
        val existGames = if (TextUtils.isEmpty(this.searchText)) {
            gameAdapter?.data?.size ?: 0 > 0
        } else {
            true
        }
        // This is derived from the item count of the adapter on viewBinding.searchHistory.
        val existHotWords = (viewBinding.searchHistory.adapter?.itemCount ?: 0) > 0

        if (existGames) {
            viewBinding.searchRecommendArea.visibility = View.GONE
            viewBinding.searchResultArea.visibility = View.VISIBLE
            // Focus moves to the results only for interceptType 2.
            if (interceptType == 2) {
                viewBinding.searchResult.requestFocus()
            }
        } else {
            // The history block and its divider are shown only when the history adapter has
            // entries.
            if (existHotWords) {
                viewBinding.searchRecommendArea.visibility = View.VISIBLE
                viewBinding.searchResultArea.visibility = View.GONE
                viewBinding.searchHistoryArea.visibility = View.VISIBLE
                viewBinding.searchRecommendDivider.visibility = View.VISIBLE
            } else {
                viewBinding.searchRecommendArea.visibility = View.VISIBLE
                viewBinding.searchResultArea.visibility = View.GONE
                viewBinding.searchHistoryArea.visibility = View.GONE
                viewBinding.searchRecommendDivider.visibility = View.GONE
            }
        }
    }

    private fun updateSearchCount() {
        viewBinding.searchResult.setNumColumns(if (gameAdapter?.data?.size ?: 0 > 0) GRID_COLUMNS else 1)
        // The header shows the number of rows in the adapter, i.e. loaded and filtered games
        // rather than the server total, with that number coloured.
        SpanUtils.with(viewBinding.searchResultHeader)
            .append("共搜索到 ")
            .append((gameAdapter?.data?.size ?: 0).toString())
            .setForegroundColor(resources.getColor(R.color.sort_normal_number_color))
            .append(" 款游戏")
            .create()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While results are shown, Back clears the search instead of leaving. The cleared adapter
        // then hides the result area, so the next Back leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && viewBinding.searchResultArea.visibility == View.VISIBLE) {
            searchText = ""
            onSearchTextChanged()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Recomputes visibility on return, since history may have changed while the detail page
        // was open.
        updateEmptyState()
    }

    /**
     * initSearchKeys always passes type 1 or 2, and the default applies only to other callers.
     */
    class SearchKeyItem(type: Int = StBaseAdapter.Type.DEFAULT.ordinal) : StBaseAdapter.AdapterItem(type)

    /**
     * saveHistory removes duplicates by gameId alone, and hot-word items all carry gameId 0.
     */
    class SearchItem(
        var gameId: Long = 0L,
        var gameName: String? = ""
    ) : StBaseAdapter.AdapterItem()

}
