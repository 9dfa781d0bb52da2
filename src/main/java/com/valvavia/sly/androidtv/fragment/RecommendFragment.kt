/*
 * Builds a one-column leanback list of recommended game rows and, on TV, moves the selection to a
 * neighbouring row after a touch drag. The adapter is created in initViews. onResume calls
 * loadRecommend while that adapter is empty, and loadRecommend passes this fragment to
 * HttpUtil.requestSectionBatch. updateRecommendData rebuilds the rows and a shared RecommendPair
 * item from the section list, and updateGameDetail patches that pair later. handleTouchIntercept,
 * the scroll listener and scrollToFocusedItem share touchDownY, touching and downing, and
 * scheduleScroll posts the runnable that reads them.
 */
package com.valvavia.sly.androidtv.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.bean.GameDetailBean
import com.valvavia.sly.androidtv.bean.RecommendBean
import com.valvavia.sly.androidtv.databinding.FragmentRecommendBinding
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.presenter.CustomPresenter
import com.valvavia.sly.androidtv.presenter.RecommendPresenterSelector
import com.valvavia.sly.androidtv.util.AppUtil
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import com.valvavia.sly.androidtv.presenter.Footer
import app.recommend.RecommendPair

/**
 * 描述: This is the fragment for recommend, which display recommended game
 */
class RecommendFragment : BaseFragment<FragmentRecommendBinding>() {
    // 记录鼠标的移动位置
    private var touchDownY = 0f

    // 记录鼠标是否处于按下的状态
    private var touching = false

    // 记录鼠标上下移动状态 true 下移 false 上移
    private var downing: Boolean? = null

    companion object {
        /**
         * Maximum number of games shown per row; a "more" entry is appended only when a section's
         * total is above this.
         */
        private const val SECTION_LIMIT = 4

        fun create(): RecommendFragment {
            return RecommendFragment()
        }
    }

    private var adapter: ArrayObjectAdapter? = null

    // 保存悬浮房头部数据
    private var recommendPair: RecommendPair? = null

    // 记录第一次进入
    private var firstResume = true

    /**
     * The index order matters: updateRecommendData routes index 0 to the pair's second, index 1 to
     * its first, and indexes 2 and 3 to rows.
     */
    private val mSectionKeys: MutableList<String> by lazy {
        mutableListOf(
            "hot_recommend",
            "hot_game",
            "new_game",
            "member_area",
            "customize"
        )
    }

    /**
     * A single Runnable instance, so removeCallbacks in scheduleScroll can cancel the pending post
     * before posting again.
     */
    private val scrollRunnable = Runnable { scrollToFocusedItem() }

    /**
     * 找到可视位置上邻近的item滚到正中
     */
    private fun scrollToFocusedItem() {
        // Null means no drag direction is known, either because the list is idle or it was never
        // dragged, so nothing is moved.
        if (downing == null) return
        LogUtils.i(
            fragmentTag,
            "Runnable r"
        )
        val count = viewBinding.verticalGridView.adapter?.itemCount ?: 0
        val visRect = Rect()
        viewBinding.verticalGridView.getHitRect(visRect)
        // visRect is reused as the output of getLocalVisibleRect, and the loop stops at the first
        // attached holder that is at least partly visible.
        for (posVis in 0 until count step 1) {
            val holder = viewBinding.verticalGridView.findViewHolderForAdapterPosition(posVis)
            if (holder == null || holder.itemView?.getLocalVisibleRect(visRect) != true) continue
            // For example, dragging down with selection 2 and first visible row 3 gives max(2, 4)
            // = 4; dragging up with selection 5 and visible row 3 gives min(5, 2) = 2.
            val pos = when (downing) {
                true -> max(viewBinding.verticalGridView.selectedPosition, posVis + 1)
                false -> min(viewBinding.verticalGridView.selectedPosition, max(posVis - 1, 0))
                else -> -1
            }
            if (pos != viewBinding.verticalGridView.selectedPosition)
                // posVis + 1 can pass the last position, so the target is clamped to count - 1.
                viewBinding.verticalGridView.setSelectedPositionSmooth(min(pos, count - 1))
            LogUtils.i(
                fragmentTag,
                "mDowning=$downing, posVis=$posVis, pos=$pos"
            )
            break
        }
    }

    /**
     * 延时跳转
     */
    private fun scheduleScroll(time: Long = 0) {
        // Removing before posting keeps at most one pending snap, so repeated calls only push the
        // same run later.
        synchronized(this) {
            viewBinding.verticalGridView.apply {
                removeCallbacks(scrollRunnable)
                postDelayed(scrollRunnable, time)
            }
        }
    }

    /**
     * 记录鼠标按住上下移动的状态
     */
    private fun handleTouchIntercept(verticalGridView: VerticalGridView, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownY = event.y
                touching = true
            }

            MotionEvent.ACTION_MOVE -> {
                touching = true
                // Once the finger passes the touch slop, a snap is scheduled at once; if downing
                // is still null, the runnable returns without moving anything.
                if (abs(event.y - touchDownY) >= ViewConfiguration.get(verticalGridView.context).scaledTouchSlop)
                    scheduleScroll()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scheduleScroll()
                touching = false
            }
        }
        // During a press, touching is true, so this returns false. After UP or CANCEL it returns
        // true only if the total travel reached the slop. For example, with a slop of 8, a press
        // down at 100 and release at 120 gives 20 ≥ 8, so true.
        return !touching && abs(event.y - touchDownY) >= ViewConfiguration.get(verticalGridView.context).scaledTouchSlop
    }

    /**
     * 滚回列表顶部
     */
    fun scrollToTop(): Boolean {
        // The view is only touched once the lifecycle is at least CREATED; the method returns true
        // either way.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            viewBinding.verticalGridView.scrollToPosition(0)
        }
        return true
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): FragmentRecommendBinding {
        return FragmentRecommendBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * 加载推荐游戏
     */
    fun loadRecommend() {
        HttpUtil.requestSectionBatch(
            this,
            AppUtil.buildSectionOptionsJson(mSectionKeys)
        )
    }

    fun updateGameDetail(item: ResponseItem<GameDetailBean?>?, requestCode: Int = 0) {
        LogUtils.d(
            "BaseFragment",
            "updateGameDetail request=$requestCode, ${item?.data?.member_type}"
        )
        // requestCode is used as an index into the pair's image list, and member_type is copied
        // into that image's description. A missing pair or image list makes this line do nothing.
        recommendPair?.second?.images?.get(requestCode)?.description = item?.data?.member_type
        // Only request 0 refreshes the pair's row; other codes change the data without notifying
        // the adapter.
        if (requestCode == 0) {
            val recommendPairIndex = adapter?.indexOf(recommendPair)
            if (recommendPairIndex != null && recommendPairIndex >= 0) {
                adapter?.notifyArrayItemRangeChanged(recommendPairIndex, 1)
            }
        }
    }

    fun updateRecommendData(item: ResponseItem<List<RecommendBean>?>?) {
        // Null data leaves the existing rows in place, yet a Footer is still appended below.
        if (item?.data != null) {
            adapter?.clear()
            // On the first successful load, the hidden grid is shown, takes focus, and the loading
            // state on noNetworkLl is ended.
            if (viewBinding.verticalGridView.visibility != View.VISIBLE) {
                viewBinding.verticalGridView.visibility = View.VISIBLE
                viewBinding.verticalGridView.requestFocus()

                (activity as? BaseActivity<*>)?.scheduleEndLoading(viewBinding.noNetworkLl)
            }
            item.data?.forEach { bean ->
                LogUtils.i(
                    "BaseFragment",
                    "updateRecommendData ${bean.name}, ${bean.section_key}, ${bean.games?.size}"
                )
                // position 为 1 的分类，添加为一行游戏列表
                if (bean.position == 1) {
                    // Sections at position 1 with no games add no row.
                    if ((bean.games?.size ?: 0) > 0) {
                        val itemPresenter = ArrayObjectAdapter(CustomPresenter())
                        // For example, 7 games take the first 4, and addMoreEntry appends a fifth
                        // "more" item because 7 > 4.
                        val list = bean.games?.take(SECTION_LIMIT)?.toMutableList()

                        list?.addMoreEntry(
                            bean.name,
                            bean.section_key,
                            bean.games?.size ?: 5
                        )

                        itemPresenter.addAll(0, list)
                        val headerItem = HeaderItem(bean.name)
                        val listRow = ListRow(headerItem, itemPresenter)

                        adapter?.add(listRow)
                    }
                }
                // 悬浮框数据，保存到相应的数据里
                else if (bean.section_key == mSectionKeys[0]) {
                    // The pair outlives adapter.clear(), so both keys fill the same object
                    // whichever arrives first. It is added to the adapter only from the index 1
                    // branch.
                    if (recommendPair == null) recommendPair = RecommendPair()
                    (recommendPair ?: return@forEach).second = bean
                }
                // 悬浮框数据，保存到相应的数据里
                else if (bean.section_key == mSectionKeys[1]) {
                    if (recommendPair == null) recommendPair = RecommendPair()
                    recommendPair?.first = bean

                    adapter?.add(recommendPair)
                }
                // 添加推荐房间
                else if (bean.section_key == mSectionKeys[2]
                    || bean.section_key == mSectionKeys[3]) {
                    // Unlike the position 1 branch, these sections add a row even when games is
                    // null or empty.
                    val itemPresenter = ArrayObjectAdapter(CustomPresenter())
                    val list = bean.games?.take(SECTION_LIMIT)?.toMutableList() ?: mutableListOf()

                    list?.addMoreEntry(
                        bean.name,
                        bean.section_key,
                        bean.games?.size ?: 5
                    )

                    itemPresenter.addAll(0, list)
                    val headerItem = HeaderItem(bean.name)
                    val listRow = ListRow(headerItem, itemPresenter)

                    adapter?.add(listRow)
                }
            }
        }
        // add footer item
        adapter?.add(Footer())
    }

    /**
     * 每一分类下面，最多显示4个游戏，如果有4个以上，则显示更多
     *
     * @param name 分类名称
     * @param sectionKey 分类的 section key
     * @param total 分类下游戏的总数
     */
    private fun MutableList<RecommendBean.GamesBean>.addMoreEntry(
        name: String? = "",
        sectionKey: String? = "",
        total: Int = size
    ) {
        // The placeholder game carries the section name in name and the section key in tags. A
        // total of exactly 4 adds nothing.
        if (total > SECTION_LIMIT) {
            val game = RecommendBean.GamesBean()
            game.name = name
            game.tags = sectionKey
            this.add(game)
        }
    }

    override fun error(throwable: Throwable?, requestId: Int) {
        super.error(throwable, requestId)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            // The grid is hidden, and the hint's retry action calls loadRecommend again.
            viewBinding.verticalGridView.visibility = View.GONE
            (activity as? BaseActivity<*>)?.showErrorHint(viewBinding.noNetworkLl) { loadRecommend() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity<*>)?.scheduleStartLoading()
    }

    override fun initViews() {
        fragmentTag = "RecommendFragment"
        val verticalGridView: VerticalGridView = viewBinding.verticalGridView
        verticalGridView.apply {
            //指定控件视图在网格中占几列  一列
            setNumColumns(1)
            setHasFixedSize(true)
            //指定视图项目的间距
            verticalSpacing = verticalGridView.resources.getDimensionPixelSize(R.dimen.w_97)
            if (AppUtil.isTV) {
                // On TV, drags are tracked here. Each scroll event reschedules the snap 100 ms
                // ahead, and an idle state clears the direction.
                setOnTouchInterceptListener { event -> handleTouchIntercept(verticalGridView, event) }
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> downing = null
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Direction is only recorded while a finger is down; a positive dy means
                        // scrolling toward later positions.
                        if (touching) downing = dy > 0
                        if(downing!=null)
                            scheduleScroll(100)
                    }
                })
            } else {
                // On other devices, a one-span GridLayoutManager is used, with the row gap added
                // as a bottom offset instead.
                layoutManager = GridLayoutManager(
                    context,
                    1
                )
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        //设置每项底部的间隙
                        getChildAdapterPosition(view)
                        // Every item, the last one included, gets the same bottom gap as the TV
                        // vertical spacing.
                        outRect.set(0, 0, 0, resources.getDimensionPixelSize(R.dimen.w_97))
                    }
                })
            }
        }

        val presenterSelector = RecommendPresenterSelector(requireActivity())
        adapter = ArrayObjectAdapter(presenterSelector)

        // ItemBridgeAdapter connects the leanback ObjectAdapter to the RecyclerView, so changes to
        // adapter show up in the grid.
        viewBinding.verticalGridView.adapter = ItemBridgeAdapter(adapter)
    }

    override fun onResume() {
        super.onResume()
        // Initial focus is requested only on the first resume, so returning to the fragment keeps
        // the current focus.
        if (firstResume) {
            viewBinding.verticalGridView.requestFocus()
            firstResume = false
        }
        // An empty adapter, such as after a failed or never-finished load, triggers a new request
        // on each resume.
        if (adapter != null && adapter!!.size() <= 0) {
            loadRecommend()
        }
    }
}
