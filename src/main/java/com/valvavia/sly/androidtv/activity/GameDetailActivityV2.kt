/*
 * Shows one game's detail screen and drives its start and collect buttons. processExtraData reads
 * the game id and an auto-start flag from the intent. loadData then fires requests for the game
 * item, for play-time allowances (only with a login token) and for similar games, and posts a
 * ClearActivityEvent. The public methods that take ResponseItem values fill the name, tags,
 * banners, collect state, recommend row and the price label. onMessageEvent rebuilds the start
 * button from GameFloatBallManager's online-game state, enables or disables it, or refreshes and
 * auto-starts. gameDetail, the three play-time counters and needStartGame are shared by these
 * paths, so updatePriceText uses whatever the latest responses left there.
 */
package com.valvavia.sly.androidtv.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonObject
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.adapter.GameDetailTagAdapter
import com.valvavia.sly.androidtv.bean.Banner
import com.valvavia.sly.androidtv.bean.GameDetailBean
import com.valvavia.sly.androidtv.bean.GameLibraryBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.ActivityGameDetailV2Binding
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.bean.UserGamePlayTimeBean
import com.valvavia.sly.tvtouch.common.GameFloatBallManager
import com.valvavia.sly.tvtouch.common.GameManager
import org.greenrobot.eventbus.EventBus
import solvifen.GameApi
import toast.ToastHelper
import app.event.ActivityFlagEvent
import app.event.BaseEvent
import app.event.ClearActivityEvent
import app.event.RequestCodeEvent
import java.math.BigDecimal
import java.util.Locale

class GameDetailActivityV2 : BaseActivity<ActivityGameDetailV2Binding>() {
    /**
     * Latest detail from onGameDetailLoaded, null until then. While null, collect clicks send no
     * request, and updatePriceText skips its start_status check and shows no member_type prefix.
     */
    private var gameDetail: GameDetailBean? = null
    /**
     * Stays 0 when the intent carries no game_id extra. Every request and the start click still
     * use this value.
     */
    private var gameId: Long = 0
    /**
     * Read from the args bundle's game_start flag. While true, a loaded detail or a
     * RequestCodeEvent clicks the enabled start button; the first start click clears it.
     */
    private var needStartGame = false
    /**
     * These three fields are set by updatePlayTime. A value above zero replaces the price with a
     * pass or free-play text, checked in the order daily, night, free.
     */
    private var playTimeNight = 0
    private var playTimeDaily = 0
    private var limitFreeTime = 0
    /**
     * Lazy, so getBannerAdapter and getRecommendAdapter return one instance each. Later setList
     * calls and onNewIntent reloads reuse it.
     */
    private val bannerAdapterLazy = lazy { createBannerAdapter() }
    private val recommendAdapterLazy = lazy { createRecommendAdapter() }

    override fun getTipImageRes() = R.drawable.ab_tip

    override fun updateTipImage() {
        super.updateTipImage()
        // tag is also the log tag read inside the scroll listener that is bound next.
        tag = "GameDetailActivity"
        bindScrollListener()
    }

    /**
     * getLongExtra falls back to 0 and a missing args bundle gives false, so a plain start opens
     * the screen without auto-start. onNewIntent calls this with a null bundle.
     */
    override fun processExtraData(savedInstanceState: Bundle?) {
        super.processExtraData(savedInstanceState)
        gameId = intent?.getLongExtra("game_id", 0) ?: 0
        needStartGame = intent?.getBundleExtra("args")?.getBoolean("game_start") == true
        LogUtils.iTag("GameDetailActivityV2", "processExtraData mGameId=$gameId, mNeedStartGameByGameId=$needStartGame")
    }

    override fun initViews() {
        if (AppUtil.isTV) {
            viewBinding.backImg.visibility = View.GONE
        } else {
            viewBinding.backImg.visibility = View.VISIBLE
        }

        viewBinding.tagRv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@GameDetailActivityV2, LinearLayoutManager.HORIZONTAL, false)
        }
        viewBinding.gameImageRv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@GameDetailActivityV2, LinearLayoutManager.HORIZONTAL, false)
            // Starts empty; onGameDetailLoaded fills it. A tap loads the banner's src unchanged
            // into the big image, while focus in createBannerAdapter passes it through
            // adjustImageUrl first.
            adapter = getBannerAdapter().apply {
                setList(null)
                setOnItemClickListener { adapter, view, position ->
                    val item = adapter.getItem(position) as Banner
                    ImageLoader.getInstance().loadWithDefaultPlaceholder(
                        this@GameDetailActivityV2,
                        item.src,
                        viewBinding.bannerImg
                    )
                }
            }
        }
        // Requests start only after the layout managers and banner adapter exist.
        loadData()
    }

    /**
     * The three requests are fired without waiting for each other. If this activity is registered
     * on the bus, onMessageEvent answers the ClearActivityEvent with changeButtonText.
     */
    private fun loadData() {
        HttpUtil.requestGameItem(this, gameId)
        refreshQueueStatus()
        GameApi.loadSimilarGames(this, gameId)

        EventBus.getDefault().post(ClearActivityEvent())
    }

    private fun refreshQueueStatus() {
        // Without a token no request is made, so the play-time counters keep their earlier values.
        // The -2 argument is passed through as is.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            HttpUtil.requestGamePlaytimeExclusion(this, gameId, -2)
        }
    }

    override fun registerNetworkListener() {
        super.registerNetworkListener()

        viewBinding.backImg.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                finish()
            }
        })
        viewBinding.startGameLl.apply {
            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // collectLl stops taking focus for 100 ms after a start click, then takes it
                    // again.
                    viewBinding.collectLl.apply {
                        isFocusable = false
                        postDelayed({ isFocusable = true }, 100)
                    }
                    // Clearing the flag stops a later RequestCodeEvent or detail load from
                    // clicking again.
                    if (needStartGame) {
                        needStartGame = false
                    }
                    // Uses gameId from the intent, not gameDetail, so a click works before the
                    // detail has loaded.
                    GameManager.getInstance().startGameAsGuest(gameId)

                    // An analytics event carrying the game id is sent on every debounced start
                    // click.
                    ValvaviaDataAPI.sharedInstance().onEvent(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), v, "游戏详细页", "click", "启动游戏", gameId.toString())
                }
            })
            // Whenever the start button gains focus, the page scrolls back to its top.
            setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    viewBinding.nestedScrollView.apply {
                        smoothScrollTo(0, 0)
                    }
                }
            }
        }
        viewBinding.collectLl.apply {
            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // Without a token the click opens login. With one, it asks to flip the stored
                    // state: the third argument is true only when gameDetail is not yet collected.
                    // The analytics event below is sent in both cases.
                    if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                        LoginActivity.start3(this@GameDetailActivityV2)
                    } else {
                        var detail = gameDetail
                        if (detail != null) {
                            HttpUtil.requestGameCollect(
                                this@GameDetailActivityV2, detail.id.toString(), gameDetail?.let { !it.collected } == true)
                        }
                    }

                    ValvaviaDataAPI.sharedInstance().onEvent(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), v, "游戏详细页", "click", "收藏", gameId.toString())
                }
            })
            setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    viewBinding.nestedScrollView.apply {
                        smoothScrollTo(0, 0)
                    }
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup) =
        ActivityGameDetailV2Binding.inflate(inflater, container, true)

    /**
     * Reads the extras again and reloads all data into the same instance, reusing its adapters and
     * views.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        processExtraData(null)
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // The start button takes focus on every resume.
        viewBinding.startGameLl.requestFocus()
    }

    private fun getQueueText(): String {
        val queueText = "排队中"
        val user = AppUtil.getUser
        // Picks the second queue label only when a user exists and fast_enter_expires_in is above
        // 0.
        return if (user != null && user.fast_enter_expires_in > 0) "排队速进中" else queueText
    }

    /**
     * A null result or missing fields fall back to 0, which turns that allowance off. Before any
     * detail has loaded, the price is refreshed with an empty string.
     */
    fun updatePlayTime(result: ResponseItem<UserGamePlayTimeBean>?) {
        LogUtils.iTag("GameDetailActivityV2", "updateGamePlaytime")
        playTimeNight = result?.data?.play_time_night ?: 0
        playTimeDaily = result?.data?.play_time_daily ?: 0
        limitFreeTime = result?.data?.limit_free_time ?: 0
        updatePriceText(gameDetail?.price_txt ?: "")
    }

    fun updateRecommend(result: ResponseItem<List<GameLibraryBean.DataBean>>?) {
        // Null or empty data hides the whole recommend row. Each non-empty result sets the layout
        // manager, list and click listener again.
        if (result?.data.isNullOrEmpty()) {
            viewBinding.recommendGameLl.visibility = View.GONE
        } else {
            val list = result?.data
            viewBinding.recommendGameLl.visibility = View.VISIBLE
            viewBinding.recommendGameRv.apply {
                setHasFixedSize(true)
                setNestedScrollingEnabled(false)
                layoutManager = LinearLayoutManager(this@GameDetailActivityV2, LinearLayoutManager.HORIZONTAL, false)
                adapter = getRecommendAdapter().apply {
                    setList(list)
                    setOnItemClickListener { _, view, position ->
                        val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                        if (activity != null) {
                            // Opens the chosen game in a new detail screen and then finishes this
                            // one. This happens only when ActivityUtils.getTopActivity() returns non-null.
                            val bean = data[position]
                            // Starts without args, so the new screen does not auto-start.
                            start(activity, bean.id.toLong())

                            ValvaviaDataAPI.sharedInstance().onEvent(activity, view, "游戏详细页", "click", "相关推荐", bean.id.toString())
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * collected only picks the toast text. The stored flag is toggled rather than assigned from
     * collected, and the button is redrawn from it.
     */
    fun onCollectResult(result: ResponseItem<JsonObject>?, collected: Boolean) {
        if (result != null && result.isSuccess()) {
            ToastHelper.show(
                resources.getString(if (collected) R.string.collect_success else R.string.collect_cancel)
            )
            gameDetail?.let { it.collected = !it.collected }
            gameDetail?.let { updateCollectButton(it.collected) }
        } else {
            // Shown for a null result as well as an unsuccessful one.
            ToastHelper.show("操作异常，请稍后再试")
        }
    }

    fun onGameDetailLoaded(result: ResponseItem<GameDetailBean>?) {
        // Results that are null or have no data are ignored and leave the screen as it was.
        if (result != null && result.data != null) {
            gameDetail = result.data
            val gameDetail = result?.data

            viewBinding.gameName.text = gameDetail?.name
            updateCollectButton(gameDetail?.collected == true)

            // Status 0 or -1 disables the start button through setDetailsButtonText. Any other
            // status leaves the button text to changeButtonText.
            if (gameDetail?.start_status == 0) {
                setDetailsButtonText("游戏更新维护中")
            } else if (gameDetail?.start_status == -1) {
                setDetailsButtonText("该游戏不支持游玩")
            }

            // Every banner image is preloaded so later focus changes can show it.
            gameDetail?.banner?.forEach {
                ImageLoader.getInstance().preloadImage(this, it.src)
            }

            viewBinding.tagRv.apply {
                // The tag row cannot take focus, so D-pad navigation skips it.
                isFocusable = false
                isFocusableInTouchMode = false

                // Tags are split on commas, so "a,b" gives two items; a null tags string gives a
                // null list.
                val tagTitles = gameDetail?.tags?.split(",")?.toMutableList()
                adapter = GameDetailTagAdapter(R.layout.gd_tag_item_view, tagTitles)
            }
            getBannerAdapter().setList(gameDetail?.banner)

            // The big image shows the first banner, or gets an empty URL when there are no
            // banners.
            ImageLoader.getInstance().loadWithTransform(this, AppUtil.adjustImageUrl(gameDetail?.banner?.firstOrNull()?.src ?: ""), viewBinding.bannerImg)
            updatePriceText(this.gameDetail?.price_txt ?: "")

            // Auto-start is skipped when the status check above has disabled the button.
            if (needStartGame && viewBinding.startGameLl.isEnabled) {
                viewBinding.startGameLl.callOnClick()
            }
        }
    }

    private fun bindScrollListener() {
        // Each scroll step sets two alpha values: the top bar from the game name's position, and
        // the bottom mask from the recommend list's position.
        viewBinding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                LogUtils.iTag(tag, "setupScrollAlphaListener scrollY=$scrollY")
                val scrollViewHeight = v.height
                val topBackgroundHeight = viewBinding.topBgImg.height

                // The top bar fades in as the game name scrolls up behind it
                val gameNameLP = IntArray(2)
                viewBinding.gameName.getLocationOnScreen(gameNameLP)
                // Example: a 200 px top background with the name's top at y=150 gives
                // (200-150)/200 = 0.25. At y=0 it gives 1, and below y=200 the negative value is
                // clamped to 0.
                val topBarAlpha = ((topBackgroundHeight - gameNameLP[1]).toFloat() / topBackgroundHeight).coerceIn(0f, 1f)
                viewBinding.topBgImg.apply {
                    alpha = topBarAlpha
                }

                if (viewBinding.recommendGameLl.visibility == View.VISIBLE) {
                    val lp = IntArray(2)
                    viewBinding.recommendGameRv.getLocationOnScreen(lp)
                    // Example: a scroll view 1000 px high with the list's top at y=900 and a 200
                    // px list height gives (1000-900)/200 = 0.5. The mask changes only while the
                    // recommend row is visible.
                    val bottomBarAlpha = ((scrollViewHeight - lp[1]).toFloat() / viewBinding.recommendGameRv.height).coerceIn(0f, 1f)
                    viewBinding.maskBg.apply {
                        alpha = bottomBarAlpha
                    }
                }
            })
    }

    /**
     * The label and the icon always change together, so the two states cannot mix.
     */
    private fun updateCollectButton(collected: Boolean) {
        if (collected) {
            viewBinding.collectTv.text = "已收藏"
            viewBinding.collectImg.setImageResource(R.drawable.ic_collect_l_gd)
        } else {
            viewBinding.collectTv.text = "收藏"
            viewBinding.collectImg.setImageResource(R.drawable.ic_collect_n_gd)
        }
    }

    fun isOtherGameRunning(): Boolean {
        val floatBean = GameFloatBallManager.getInstance().gameFloatBean
        // True only when an online game exists, isHasGameOnline is set and its gameId does not
        // equal this gameId. A null gameId counts as a different game.
        return floatBean?.onlineGame != null && floatBean.onlineGame!!.isHasGameOnline && !(floatBean.onlineGame!!.gameId?.equals(gameId) ?: false)
    }

    /**
     * Called only for ActivityFlagEvent. It changes isEnabled but leaves the alpha set by
     * setDetailsButtonText alone.
     */
    private fun setDetailsButtonEnabled(enabled: Boolean) {
        viewBinding.startGameLl.apply {
            isEnabled = enabled
        }
    }

    fun changeButtonText() {
        LogUtils.d("GameDetailActivity -> changeButtonText")
        // With no float bean the button is left unchanged.
        val floatBean = GameFloatBallManager.getInstance().gameFloatBean ?: return
        val isOtherGameRunning = floatBean.onlineGame != null && floatBean.onlineGame!!.isHasGameOnline
        if (isOtherGameRunning) {
            val onlineType = floatBean.onlineGame!!.status
            val sameGameId = floatBean.onlineGame!!.gameId?.equals(gameId) ?: false
            // Status 1 on the same game shows the queue label with the sort value as position
            // text. Status 3 shows the wait or start label, chosen by isCurrentClientType, with
            // the price only when that check is false. Statuses 4 and 5 show the return label. Any
            // other game gets the switch label with the price, and other status values change
            // nothing.
            when (onlineType) {
                1 -> {
                    if (sameGameId) {
                        setDetailsButtonText(getQueueText(), "${floatBean.onlineGame?.sort}")
                    } else {
                        setDetailsButtonText("切换游戏", gameDetail?.price_txt ?: "")
                    }
                }
                3 -> {
                    if (sameGameId) {
                        var buttonTxt = "启动游戏"
                        if (GameFloatBallManager.getInstance().isCurrentClientType()) {
                            buttonTxt = "等待连接"
                        }
                        var costText = ""
                        if (!GameFloatBallManager.getInstance().isCurrentClientType()) {
                            costText = gameDetail?.price_txt ?: ""
                        }
                        setDetailsButtonText(buttonTxt, costText)
                    } else {
                        setDetailsButtonText("切换游戏", gameDetail?.price_txt ?: "")
                    }
                }
                4, 5 -> {
                    if (sameGameId) {
                        setDetailsButtonText("返回游戏")
                    } else {
                        setDetailsButtonText("切换游戏", gameDetail?.price_txt ?: "")
                    }
                }
            }
        } else {
            // With no online game, the start label and price are shown, then an event is posted to
            // re-enable this class's start button.
            setDetailsButtonText("启动游戏", gameDetail?.price_txt ?: "")
            EventBus.getDefault().post(ActivityFlagEvent(GameDetailActivityV2::class.java, true))
        }
    }

    private fun setDetailsButtonText(detailsBtnText: String, costText: String = "") {
        LogUtils.d("GameDetailActivity -> detailsBtnText $detailsBtnText, $costText")
        viewBinding.startGameTv.text = detailsBtnText
        // The start icon shows only for the start label.
        viewBinding.startImg.visibility = if (TextUtils.equals(detailsBtnText, "启动游戏")) View.VISIBLE else View.GONE
        if (TextUtils.isEmpty(costText)) {
            viewBinding.sortValueTv.visibility = View.GONE
        } else {
            viewBinding.sortValueTv.visibility = View.VISIBLE
            // Start and switch labels hand the cost to updatePriceText, which may replace it with
            // a pass text or hide it. Other labels show the cost as a queue position.
            if (TextUtils.equals(detailsBtnText, "启动游戏") || TextUtils.equals(detailsBtnText, "切换游戏")) {
                updatePriceText(costText)
            } else {
                viewBinding.sortValueTv.text = "排 $costText 位"
            }
        }
        // Either blocking label disables the button, dims it to half alpha and hides the cost
        // line, even when costText was not empty.
        if (TextUtils.equals(detailsBtnText, "游戏更新维护中") || TextUtils.equals(detailsBtnText, "该游戏不支持游玩")) {
            viewBinding.startGameLl.apply {
                isEnabled = false
                alpha = 0.5f
            }
            viewBinding.sortValueTv.visibility = View.GONE
        }
    }

    /**
     * Priority is daily pass, then night pass, then limit_free_time, then the price. The price
     * shows only with a token and a nonzero balance; otherwise the label is hidden. A game under
     * maintenance or not supported (start_status 0 or -1) hides it too.
     */
    private fun updatePriceText(costText: String) {
        if (gameDetail?.start_status == 0 || gameDetail?.start_status == -1) {
            viewBinding.sortValueTv.visibility = View.GONE
            return
        }
        // The label is made visible first, so each branch below only hides it where it must.
        viewBinding.sortValueTv.visibility = View.VISIBLE
        if (playTimeDaily > 0) {
            // member_type is uppercased with the default locale and put in front of the pass text;
            // a null member_type gives the bare text.
            viewBinding.sortValueTv.text = "${gameDetail?.member_type?.uppercase(Locale.getDefault()) ?: ""}享包日畅玩"
        } else if (playTimeNight > 0) {
            viewBinding.sortValueTv.text = "${gameDetail?.member_type?.uppercase(Locale.getDefault()) ?: ""}享包夜畅玩"
        } else if (limitFreeTime > 0) {
            viewBinding.sortValueTv.text = "享随友随意玩"
        } else {
            val hasToken = !TextUtils.isEmpty(SharedPreferenceUtil.getToken())
            // compareTo ignores scale, so "0" and "0.00" both count as no balance. A missing user
            // falls back to "0". A non-numeric string makes the BigDecimal constructor throw.
            val hasBalance = hasToken && BigDecimal(AppUtil.getUser?.yoodo ?: "0").compareTo(BigDecimal.ZERO) != 0
            if (hasBalance) {
                // costText is shown exactly as the caller passed it.
                viewBinding.sortValueTv.text = costText
            } else {
                viewBinding.sortValueTv.visibility = View.GONE
            }
        }
    }

    private fun createBannerAdapter() =
        object : BaseQuickAdapter<Banner, BaseViewHolder>(R.layout.item_gd_image_view) {

            override fun convert(holder: BaseViewHolder, item: Banner) {
                ImageLoader.getInstance().loadWithDefaultPlaceholder(
                    context,
                    AppUtil.adjustImageUrl(item.src ?: "", true),
                    holder.getView<ImageView>(R.id.item_img)
                )
                holder.itemView.apply {
                    onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                        if (hasFocus) {
                            LogUtils.d("GameDetailActivity", "Item获得焦点，position: ${holder.layoutPosition}")
                            ImageLoader.getInstance().loadWithTransform(
                                this@GameDetailActivityV2,
                                AppUtil.adjustImageUrl(item.src ?: ""),
                                viewBinding.bannerImg
                            )
                            if (viewBinding.recommendGameLl.visibility == View.VISIBLE) {
                                // Example: 20 dp at a density of 2 is 40 px.
                                val copyrightDip = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    20f, this@GameDetailActivityV2.resources.displayMetrics
                                ).toInt()

                                // Scroll so the recommend list stays visible above the bottom edge
                                val iconLP = IntArray(2)
                                viewBinding.recommendGameRv.getLocationOnScreen(iconLP)
                                val scrollLP = IntArray(2)
                                viewBinding.nestedScrollView.getLocationOnScreen(scrollLP)
                                // Example: a scroll view at y=0 that is 1080 px high, with a 40 px
                                // margin, gives bottomLine = 1040. A list top at y=1100 then
                                // scrolls the page by 60.
                                val bottomLine = scrollLP[1] + viewBinding.nestedScrollView.height - copyrightDip

                                if (iconLP[1] > bottomLine) {
                                    viewBinding.nestedScrollView.smoothScrollBy(0, iconLP[1] - bottomLine)
                                }
                            }
                        }
                    }

                    // The first item points left focus at its own id and the last item points
                    // right focus at its own id. With a single item only the first branch runs, so
                    // only left is set.
                    when (holder.bindingAdapterPosition) {
                        0 -> {
                            nextFocusLeftId = id
                            nextFocusRightId = View.NO_ID
                        }
                        data.size - 1 -> {
                            nextFocusLeftId = View.NO_ID
                            nextFocusRightId = id
                        }
                        else -> {
                            nextFocusLeftId = View.NO_ID
                            nextFocusRightId = View.NO_ID
                        }
                    }
                }
            }
        }

    private fun createRecommendAdapter() =
        object : BaseQuickAdapter<GameLibraryBean.DataBean, BaseViewHolder>(R.layout.item_game_recommend_view) {
            override fun convert(holder: BaseViewHolder, item: GameLibraryBean.DataBean) {
                ImageLoader.getInstance().loadWithDefaultPlaceholder(
                    context,
                    item.image_vertical,
                    holder.getView<ImageView>(R.id.item_img)
                )
                holder.setText(R.id.item_name, item.name)
                // The icon picks a level-list drawable level from
                // AppUtil.getMemberLevel(member_type).
                holder.getView<ImageView>(R.id.member_type_icon).setImageLevel(
                    AppUtil.getMemberLevel(item.member_type)
                )

                holder.itemView.apply {
                    onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) {
                            holder.setBackgroundResource(R.id.border_fl, R.drawable.shape_focus_bg)
                            viewBinding.nestedScrollView.apply {
                                // Scrolls to the bottom edge of the scroll view's single child, so
                                // the row sits at the end of the page.
                                smoothScrollTo(0, viewBinding.nestedScrollView.getChildAt(0).bottom)
                            }
                        } else {
                            holder.setBackgroundResource(R.id.border_fl, R.drawable.shape_transparent_bg)
                        }
                    }
                    // This is the same edge-focus rule as the banner adapter.
                    when (holder.bindingAdapterPosition) {
                        0 -> {
                            nextFocusLeftId = id
                            nextFocusRightId = View.NO_ID
                        }
                        data.size - 1 -> {
                            nextFocusLeftId = View.NO_ID
                            nextFocusRightId = id
                        }
                        else -> {
                            nextFocusLeftId = View.NO_ID
                            nextFocusRightId = View.NO_ID
                        }
                    }
                }
            }
        }

    /**
     * These accessors create the adapter on first call and return the same instance afterwards.
     */
    fun getBannerAdapter() = bannerAdapterLazy.value
    fun getRecommendAdapter() = recommendAdapterLazy.value

    override fun onMessageEvent(event: BaseEvent) {
        super.onMessageEvent(event)
        LogUtils.iTag("BaseActivity", "onMessageEvent", event)
        // A RequestCodeEvent refreshes allowances and the floating-ball state, then auto-starts if
        // the flag is still set and the button is enabled.
        if (event is RequestCodeEvent) {
            refreshQueueStatus()
            GameFloatBallManager.getInstance().requestRefresh()
            if (needStartGame && viewBinding.startGameLl.isEnabled) {
                viewBinding.startGameLl.callOnClick()
            }
        } else if (event is ClearActivityEvent) {
            // A ClearActivityEvent, including the one posted by loadData, rebuilds the start
            // button.
            changeButtonText()
        } else if (event is ActivityFlagEvent) {
            // Flag events for other activity classes are ignored.
            val flag = GameDetailActivityV2::class.java == event.activityClass
            if (flag) {
                setDetailsButtonEnabled(event.stateEnabled)
            }
        }
    }

    companion object {
        /**
         * A null gameId leaves out the extra, so the screen reads 0. An args bundle with
         * game_start true makes the screen auto-start.
         */
        fun start(activity: Activity, gameId: Long?, args: Bundle? = null) {
            LogUtils.iTag("GameDetailActivityV2", "actionStart gameId=$gameId, args=${args.toString()}")
            val intent = Intent(activity, GameDetailActivityV2::class.java)
            if (gameId != null) {
                intent.putExtra("game_id", gameId)
            }
            if (args != null) {
                intent.putExtra("args", args)
            }
            activity.startActivity(intent)
        }
    }
}
