/*
 * Runs a game search screen: typed text sets keyword, resets paging to page 1 and sends a search
 * request, while the IME search action also records the keyword in history. updateGameSearchResult
 * takes each search response and builds or refills the result grid, and checkLoadMore keeps
 * requesting the next page while the server total exceeds pageIndex * pageSize. Up to MAX_RECORDS
 * keywords per user are kept in SPUtils under indexed keys, loaded at start and rewritten whole on
 * each addition, then turned into tags. A rank list requested once at start fills a second grid,
 * and updateVisibility switches between the history/hot areas and the result area.
 */
package com.valvavia.sly.tvtouch.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.SpanUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.bean.GameLibraryBean
import com.valvavia.sly.androidtv.bean.User
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.databinding.ActivitySearchV2Binding
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.ExtensionsHelper
import com.valvavia.sly.tvtouch.bean.HomeRankListBean
import com.valvavia.sly.tvtouch.view.tagview.Tag
import com.valvavia.sly.tvtouch.view.tagview.TagListView
import com.valvavia.sly.tvtouch.view.tagview.TagView
import kotlin.LazyThreadSafetyMode

class SearchActivityV2 : BaseActivity<ActivitySearchV2Binding>() {

    var currentUser: User? = null
    var keyword = ""
    var historyTags: ArrayList<Tag> = ArrayList()
    var historyRecords: ArrayList<String>  = ArrayList()
    @Volatile
    var pageIndex = 1
    /**
     * Starts at 20 but is replaced by the server's per_page on any page-1 response, so
     * checkLoadMore's arithmetic follows the server's page size.
     */
    var pageSize: Int = 20

    /**
     * Stays null until the first page-1 result, then is reused, which is why every use goes
     * through ?.
     */
    var gameAdapter : StBaseAdapter<GameLibraryBean.DataBean, BaseViewHolder>? = null
    var rankAdapter : BaseQuickAdapter<HomeRankListBean, BaseViewHolder>? = null

    override fun getTipImageRes(): Int = R.drawable.ab_tip

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ActivitySearchV2Binding {
        return ActivitySearchV2Binding.inflate(inflater, container, true)
    }

    override fun initViews() {
        initView()
        currentUser = AppUtil.getUser
        loadHistory()

        // The tags must be built from historyRecords before setTags, since setTags shows whatever
        // historyTags holds at that moment.
        if (historyRecords.size <= 0) viewBinding.searchHistoryArea.visibility = View.GONE else {
            buildHistoryTags()
            viewBinding.searchHistoryTags.setTags(historyTags)
        }

        // Asked for once per screen; the response is shown through updateRankListData in the hot
        // grid.
        HttpUtil. requestRankList(this, 24, 0)
    }

    private fun initView() {
        viewBinding.backButton.visibility = if (AppUtil.isTV) View.INVISIBLE else View.VISIBLE
        viewBinding.searchInput.requestFocus()
        viewBinding.searchHot.apply {
            layoutManager = GridLayoutManager(this@SearchActivityV2, SPAN_COUNT)
            setHasFixedSize(true)
            // Gives each cell only a bottom gap of w_24 and no side or top offsets.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // 仅保留底部分隔线
                    outRect.set(
                        0,
                        0,
                        0,
                        resources.getDimensionPixelSize(R.dimen.w_24)
                    )
                }
            })
        }
        viewBinding.searchResult.apply {
            layoutManager = GridLayoutManager(this@SearchActivityV2, SPAN_COUNT)
            setHasFixedSize(true)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // 仅保留底部分隔线
                    outRect.set(
                        0,
                        0,
                        0,
                        resources.getDimensionPixelSize(R.dimen.w_24)
                    )
                }
            })
        }
    }

    /**
     * Moves the keyword to the front, dropping its older copy, trims to MAX_RECORDS, persists and
     * refreshes the tags. Example: [a, b, c] plus b gives [b, a, c]. Without a user nothing
     * happens, since the storage keys need a uid.
     */
    fun addHistory(keyword : String) {
        if (currentUser != null) {
            if (historyRecords.contains(keyword)) historyRecords.remove(keyword)
            historyRecords.add(0, keyword)
            while (historyRecords.size > MAX_RECORDS) historyRecords.removeAt(historyRecords.size - 1)
            saveHistory()
            buildHistoryTags()
            viewBinding?.searchHistoryTags?.setTags(historyTags)
        }
    }

    /**
     * Built on first use; SYNCHRONIZED lets only one thread create the SPUtils instance.
     */
    val spUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SPUtils.getInstance(getString(R.string.st_removable_cache_file))
    }

    /**
     * Example: uid 42, index 3 gives "search_device_record_42_3". currentUser!! throws when no
     * user is set; loadHistory and addHistory check for a user first.
     */
    fun getRecordKey(index: Int): String {
        return SEARCH_RECORD_KEY + "_" + currentUser!!.uid + "_" + index
    }

    /**
     * Reads slots 0 to MAX_RECORDS - 1 in order, so slot 0 (the newest) comes first. Empty slots
     * are skipped, so the list has no gaps.
     */
    fun loadHistory() {
        historyRecords.clear()
        if (currentUser != null) {
            for (i in 0 until MAX_RECORDS) {
                spUtil.getString(getRecordKey(i)).takeIf { !TextUtils.isEmpty(it) }?.let {
                    LogUtils.d(TAG23, "getSearchKey(${i})=${it}")
                    historyRecords.add(it)
                }
            }
            LogUtils.d(TAG23, "mRecordsList=${historyRecords}")
        }
    }

    /**
     * Each tag id is its index in historyRecords. Empty entries are skipped, so ids can jump.
     */
    fun buildHistoryTags() {
        //初始化要显示的历史tag表
        historyTags.clear()
        for (i in 0 until historyRecords.size) {
            if (!TextUtils.isEmpty(historyRecords[i])) {
                val oneTag = Tag()
                oneTag.id = i
                oneTag.isChecked = true
                oneTag.title = historyRecords[i]
                historyTags.add(oneTag)
            }
        }
        LogUtils.d(TAG23, "mTagsHistory=${historyTags}")
    }

    /**
     * start launches the screen with a plain Intent and no extras.
     */
    companion object Launcher {

        const val TAG23 = "SearchActivityV2"

        const val SPAN_COUNT = 6

        const val  MAX_RECORDS = 10 //最多历史记录条数
        const val SEARCH_RECORD_KEY = "search_device_record"

       fun start(context: Context) {
            Intent(context, SearchActivityV2::class.java).run {
                context.startActivity(this)
            }
       }
    }

    /**
     * Example: total 45 with pageSize 20. After page 1, 45 > 20, so page 2 is requested. After
     * page 2, 45 > 40, so page 3 is requested. After page 3, 45 > 60 fails, so loading ends and
     * the count is shown. The next page is requested at once, without waiting for a scroll. A
     * total of 0 ends loading right away.
     */
    fun checkLoadMore(total: Int = 0) {
        if (total > pageIndex  * pageSize) {
            pageIndex ++
            requestSearch()
        } else {
            gameAdapter?.loadMoreModule?.loadMoreEnd(true)
            updateResultCount()
        }
    }

    /**
     * The number shown is the count of items held by the adapter, not the server total. It is only
     * reached when no more pages are requested.
     */
    fun updateResultCount() {
        SpanUtils.with(viewBinding.searchResultHeader)
            .append("共搜索到 ")
            .append((gameAdapter?.data?.size ?: 0).toString())
            .setForegroundColor(Color.parseColor("#FFA714"))
            .append(" 款游戏")
            .create();
    }

    /**
     * Back while results show clears the keyword, the input and the list, and returns true so the
     * screen stays open. setText also fires the TextWatcher, whose blank-keyword branch clears
     * once more.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && viewBinding.searchResultArea.visibility == View.VISIBLE) {
            keyword = ""
            viewBinding.searchInput.setText(keyword)
            gameAdapter?.data?.clear()
            gameAdapter?.notifyDataSetChanged()
            updateVisibility()
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * isResultEmpty is true when the adapter holds at least one item. Empty keyword shows history
     * (if any) and the hot grid. A keyword with items shows only results. A keyword without items
     * shows the hot grid together with the result area, where the adapter's empty view appears.
     */
    fun updateVisibility() {
        val isKeyEmpty = TextUtils.isEmpty(keyword)
        val isResultEmpty = gameAdapter?.data?.size  ?: 0 > 0
        if (isKeyEmpty) {
            viewBinding.searchHistoryArea.visibility = if (historyRecords.isEmpty()) View.GONE else View.VISIBLE
            viewBinding.searchHotArea.visibility = View.VISIBLE
            viewBinding.searchResultArea.visibility = View.GONE
        } else if (isResultEmpty) {
            viewBinding.searchHistoryArea.visibility = View.GONE
            viewBinding.searchHotArea.visibility = View.GONE
            viewBinding.searchResultArea.visibility = View.VISIBLE
        } else {
            viewBinding.searchHistoryArea.visibility = View.GONE
            viewBinding.searchHotArea.visibility = View.VISIBLE
            viewBinding.searchResultArea.visibility = View.VISIBLE
        }
    }

    /**
     * Every slot is removed, so a shorter list written afterwards leaves no old entries in higher
     * slots. It is called only from saveHistory, which runs after addHistory's user check.
     */
    fun clearHistory() {
        //将所有历史记录删除
        for (i in 0 until MAX_RECORDS) {
            spUtil.remove(getRecordKey(i))
        }
    }

    /**
     * type defaults to 0 and is passed through unchanged. The current pageIndex, pageSize and
     * keyword are read at call time.
     */
    fun requestSearch(type: Int = 0) {
        HttpUtil.requestGameSearch(this, pageIndex, pageSize, keyword, type)
    }

    override fun registerNetworkListener() {
        super.registerNetworkListener()
        // Debounced so that repeated taps do not call onBackPressed several times.
        viewBinding.backButton.setOnClickListener(object : DebouncedClickListener(){
            override fun onDebouncedClick(v: View?) {
                onBackPressed()
            }
        })
        viewBinding.searchInput.addTextChangedListener(object : TextWatcher {
            // Every edit searches page 1 without recording history. A blank keyword clears results
            // and the header instead.
            override fun afterTextChanged(s: Editable?) {
                keyword = viewBinding.searchInput.text.toString().trim()
                if (ExtensionsHelper.isBlankOrNullString(keyword)) {
                    gameAdapter?.data?.clear()
                    gameAdapter?.notifyDataSetChanged()
                    viewBinding.searchResultHeader.text = ""
                    updateVisibility()
                } else {
                    pageIndex = 1
                    search()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        viewBinding.searchHistoryTags.setOnTagClickListener(object : TagListView.OnTagClickListener {
            // Only fills the input. The text change then runs the TextWatcher search, and the
            // cursor is placed after the text.
            override fun onTagClick(tagView: TagView, tag: Tag) {
                if (!ExtensionsHelper.isBlankOrNullString(tag.title)) {
                    viewBinding.searchInput.setText(tag.title)
                    viewBinding.searchInput.setSelection(tag.title.length)
                    keyword = viewBinding?.searchInput?.text.toString().trim()
                }
            }

        })
        // Only the search action is consumed (true). It records history through search(true);
        // other actions fall through to the default handling.
        viewBinding.searchInput.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    keyword = viewBinding.searchInput.text.toString().trim()
                    pageIndex = 1
                    search(true)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * A blank keyword gives a toast and clears results. When AppUtil.isValidFileName(keyword)
     * returns true, a toast is shown and the method returns before history or a request.
     */
    fun search(history: Boolean = false) {
        if (ExtensionsHelper.isBlankOrNullString(keyword)) {
            showToast("请输入您要搜索的内容")
            gameAdapter?.data?.clear()
            gameAdapter?.notifyDataSetChanged()
            viewBinding.searchResultHeader.text = ""
            updateVisibility()
        } else {
            if (AppUtil.isValidFileName(keyword)) {
                showToast("搜索关键词中不能包含\\ / : * ? \" < > | ;特殊字符")
                return
            }
            if (history) {
                addHistory(keyword)
            }
            requestSearch()
        }
    }

    /**
     * Wipes every slot, then writes entry i to slot i, so the stored order matches historyRecords.
     */
    fun saveHistory() {
        clearHistory()
        for (i in 0 until historyRecords.size) {
            if (!TextUtils.isEmpty(historyRecords[i])) {
                spUtil.put(getRecordKey(i), historyRecords[i])
            }
        }
    }

    /** 游戏搜索 */
    fun updateGameSearchResult(gameLibraryBean: ResponseItem<GameLibraryBean>?, type: Int = 0) {

        // Page 1 replaces the list and may change pageSize. Later pages append and end the loading
        // state. Both paths then let checkLoadMore decide whether to fetch more, and then refresh
        // visibility.
        val resultBean = gameLibraryBean?.data
        if (pageIndex == 1) {

            // A null per_page falls back to pageSize and changes nothing. Example: per_page 30
            // while pageSize is 20 sets pageSize to 30.
            if ((gameLibraryBean?.data?.per_page ?: pageSize) != pageSize)
                pageSize = gameLibraryBean?.data?.per_page!!

            // The first result builds the adapter with its empty view and click handling. Later
            // page-1 results only swap its data through setList.
            if (gameAdapter == null) {
                val searchAdapter = object : StBaseAdapter<GameLibraryBean.DataBean, BaseViewHolder>(
                    R.layout.st_item_view_game_collection,
                    resultBean?.data?.toMutableList()
                ) {
                    override fun convert(holder: BaseViewHolder, item: GameLibraryBean.DataBean) {
                        ImageLoader.getInstance().loadWithDefaultPlaceholder(context,
                            item.image_vertical,
                            holder.getView(R.id.item_img)
                        )
                        holder.setText(R.id.item_name, item.name)
                        (holder.getView<View>(R.id.member_type_icon) as ImageView).setImageLevel(AppUtil.getMemberLevel(item.member_type) )
                    }
                }
                // createEmptyView may return null, and then no empty view is set.
                val emptyView = createEmptyView(
                    R.drawable.ic_search_empty,
                    "很抱歉，未搜索到相关游戏",
                    iconMarginTop = resources.getDimensionPixelSize(R.dimen.w_20)
                )
                emptyView?.let { searchAdapter.setEmptyView(it) }
                searchAdapter.setOnItemClickListener(object : StBaseAdapter.DebouncedItemClickListener() {
                    override fun onDebouncedItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // The position indexes searchAdapter.data, and the game id is passed as a
                        // Long to the detail screen.
                        val bean = searchAdapter.data[position]
                        GameDetailActivityV2.start(this@SearchActivityV2, bean.id.toLong())
                    }
                })
                gameAdapter = searchAdapter
            } else {
                gameAdapter?.setList(resultBean?.data)
            }
            // Set again on every page-1 response, which also puts the adapter in place the first
            // time.
            viewBinding.searchResult.adapter = gameAdapter
        } else {
            resultBean?.data?.let {
                gameAdapter?.addData(it)
            }
            // Marks the load-more state as finished for this page, so a later page can be loaded.
            gameAdapter?.loadMoreModule?.loadMoreComplete()
        }
        checkLoadMore(resultBean?.total ?: 0)
        updateVisibility()
    }

    fun updateRankListData(rankListData: ResponseItem<List<HomeRankListBean>>?) {
        // A null or empty response leaves the hot area and any earlier adapter as they were.
        // Otherwise a new adapter replaces the old one on each call.
        if (rankListData != null && !rankListData.data.isNullOrEmpty()) {
            viewBinding.searchHotArea.visibility = View.VISIBLE
            rankAdapter = object : BaseQuickAdapter<HomeRankListBean, BaseViewHolder>(R.layout.st_item_view_game_collection, rankListData.data.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: HomeRankListBean) {
                    ImageLoader.getInstance().loadWithDefaultPlaceholder(context,
                        item.image_vertical,
                        holder.getView(R.id.item_img)
                    )
                    holder.setText(R.id.item_name, item.name)
                    (holder.getView<View>(R.id.member_type_icon) as ImageView).setImageLevel(AppUtil.getMemberLevel(item.member_type) )
                }
            }
            rankAdapter?.setOnItemClickListener { adapter, view, position ->
                onRankItemClick(adapter, view, position)
            }

            viewBinding.searchHot.adapter = rankAdapter
        }
    }

    fun onRankItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getOrNull turns an out-of-range position into no action instead of an exception.
        rankAdapter?.data?.getOrNull(position)?.let {
            GameDetailActivityV2.start(this, it.id.toLong())
        }
    }
}
