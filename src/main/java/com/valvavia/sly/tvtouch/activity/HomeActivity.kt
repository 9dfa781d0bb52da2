/*
 * Builds the TV home screen from a list of sections sent by the server. handleSectionsResponse
 * stores that list, and loadSectionPage takes it in pages of batchSize. For each page it turns
 * every section into a view through getInstanceViewByKey, adds the views to contentLayout and asks
 * for their content with requestSectionBatch. updateSectionBatch then fills or hides those views
 * by matching section keys. mComponentUI holds weak references to the built views, keyed by
 * component and section key, so a refresh can reuse views that are still alive. Pull-to-refresh
 * reloads the list, load-more takes the next page, a no-network error swaps the list for a retry
 * view, and event handlers reconnect services and route intent actions.
 */
package com.valvavia.sly.tvtouch.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2
import com.valvavia.sly.androidtv.activity.LoginActivity
import com.valvavia.sly.androidtv.bean.User
import com.valvavia.sly.androidtv.bean.UserBalance
import com.valvavia.sly.androidtv.bean.UserBindingState
import com.valvavia.sly.androidtv.bean.UserMemberInfo
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.common.VersionChecker
import com.valvavia.sly.androidtv.databinding.ActivityHomeBinding
import com.valvavia.sly.androidtv.dialog.GameSortPopup
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.SignUtil
import com.valvavia.sly.tvtouch.bean.CouponNoticeBean
import com.valvavia.sly.tvtouch.bean.SectionBatchBean
import com.valvavia.sly.tvtouch.bean.SectionBatchRequest
import com.valvavia.sly.tvtouch.bean.SectionHome
import com.valvavia.sly.tvtouch.bean.SectionImageBean
import com.valvavia.sly.tvtouch.common.GameFloatBallManager
import com.valvavia.sly.tvtouch.common.GameManager
import com.valvavia.sly.tvtouch.common.PopupManager
import com.valvavia.sly.tvtouch.common.WebSocketHelper
import com.valvavia.sly.tvtouch.extension.showPrivacyPopup
import com.valvavia.sly.tvtouch.popup.GameLoadingScanLoginPopup
import com.valvavia.sly.tvtouch.view.home.AdBannerView
import com.valvavia.sly.tvtouch.view.home.BackTopView
import com.valvavia.sly.tvtouch.view.home.GameBannerView
import com.valvavia.sly.tvtouch.view.home.GridRowSixView
import com.valvavia.sly.tvtouch.view.home.GridRowThreeView
import com.valvavia.sly.tvtouch.view.home.HomeTopView
import com.valvavia.sly.tvtouch.view.home.HotGameView
import com.valvavia.sly.tvtouch.view.home.RecentPlayView
import app.event.ActivityEvents
import app.event.BaseEvent
import app.event.DismissActivityEvent
import app.event.RequestCodeEvent
import app.event.TopActivityEvent
import app.event.ActivityTypeEvent
import app.http.HttpManager
import solvifen.GameApi
import com.google.gson.JsonObject
import java.lang.ref.WeakReference

class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    companion object {

        const val LOG_TAG = "HomeActivity"
        const val ARGS_KEY = "ARGS"
        /**
         * Reuses the log tag text as the extra key; actionStart stores the negation of finish
         * here, and onMessageEvent reads it (default true) to decide whether to check for a new
         * version.
         */
        const val EXTRA_CHECK_VERSION = LOG_TAG
        /**
         * Action type that error() treats as a missing network; any other action type goes to the
         * base class handler.
         */
        const val ERROR_NO_NETWORK = 0x1001
        /**
         * These strings are compared with SectionHome.component to choose a view class in
         * getInstanceViewByKey, and they are also the outer keys of mComponentUI.
         */
        const val GAME_FLOW_COMPONENT = "game_flow" // 热门游戏 *
        const val RECENT_PLAY_COMPONENT = "recent_play" // 最近游玩 +
        const val BACK_TOP_COMPONENT = "back_top" // 返回顶部 +
        const val TOP_TAB_COMPONENT = "top_tab" // 顶部tab + 伪造数据
        const val GAME_THREE_COMPONENT = "game_three_tv" // 三格游戏配置
        const val GAME_FIVE_COMPONENT = "game_five_tv" // 五格游戏配置
        const val BANNER_COMPONENT = "banner_tv" // banner配置
        const val BANNER_MIX_COMPONENT = "banner_mix_tv_v2" // 游戏banner混合展示
        /**
         * Starts HomeActivity from the given activity. When args has needSourceIntent set to true,
         * the caller's intent is copied and only its component is redirected, so its action and
         * data reach handleIntent. With finish true the home screen starts as a fresh task, the
         * version-check extra is false and no fade is played. With finish false the extra is true,
         * the source flags are kept and the fade transition runs.
         */
        fun actionStart(activity: Activity, finish: Boolean = false, args: Bundle? = null) {
            LogUtils.iTag(LOG_TAG, "actionStart $finish, $args, $this")
            val intent = (if (args?.getBoolean("needSourceIntent", false) == true) {
                Intent(activity.intent).apply {
                    component = ComponentName(activity, HomeActivity::class.java)
                }
            } else {
                Intent(activity, HomeActivity::class.java)
            }).apply {
                putExtra(EXTRA_CHECK_VERSION, !finish)
                // When finishing, the flags are replaced by NEW_TASK and CLEAR_TASK, including any
                // copied from the source intent.
                flags = if (finish) Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK else flags
            }
            // onResume reads this bundle back under ARGS_KEY to decide whether to show the ban
            // popup.
            args?.let { intent.putExtra(ARGS_KEY, args) }
            activity.startActivity(intent)
            // The fade is skipped when the task is being cleared.
            if (!finish) activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /**
     * Each connectServices call replaces this helper after disconnecting the old one, and
     * onDestroy disconnects it and sets it to null.
     */
    var webSocketHelper: WebSocketHelper? = null
    /**
     * Sections still waiting to be shown. Each sections response replaces the list, and
     * loadSectionPage removes sections from the front as it adds their views.
     */
    var sectionList: MutableList<SectionHome> = mutableListOf()
    /**
     * Number of sections added per page. For example, 23 sections are added as pages of 10, 10 and
     * 3, and the back-to-top view is appended after the third page.
     */
    var batchSize = 10
    /**
     * Maps a component to a map from section key to view. The references are weak, so get() can
     * return null once a view is no longer held; getInstanceViewByKey then builds a new view and
     * stores it again.
     */
    val mComponentUI: HashMap<String, MutableMap<String, WeakReference<View>>> by lazy { HashMap() }

    /**
     * 根据Intent的action跳转对应页面
     */
    val mRedirectTo: () -> Unit = {
        handleIntent()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ActivityHomeBinding {
        // Passing true attaches the inflated layout to the container directly.
        return ActivityHomeBinding.inflate(inflater, container, true)
    }


    /**
     * Loads the sections, checks the version, then connects services and checks the daily popup;
     * the last two do nothing without a login token.
     */
    override fun initViews() {
        requestHomeSections()
        VersionChecker.checkVersion(this)
        connectServices()
        showHomeDialog()
    }

    /**
     * 下拉刷新重新请求版块，上拉加载下一页版块
     */
    override fun registerNetworkListener() {
        super.registerNetworkListener()
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener)
        // Refresh reloads the whole section list, while load-more only adds the next page from
        // sectionList.
        viewBinding.swipeRefreshLayout.setOnRefreshListener { requestHomeSections() }
        viewBinding.swipeRefreshLayout.setOnLoadMoreListener { loadSectionPage() }
    }

    override fun end(actionType: Int) {
        super.end(actionType)
        // Runs whenever a request ends, so the pull-to-refresh animation stops on success and on
        // failure alike.
        viewBinding.swipeRefreshLayout.finishRefresh()

    }

    /**
     * On ERROR_NO_NETWORK the section list is hidden and a retry view fills noNetworkLayout. Retry
     * calls requestHomeSections, and handleSectionsResponse switches the two layouts back when
     * data arrives.
     */
    override fun error(e: Throwable?, actionType: Int) {
        if (actionType == ERROR_NO_NETWORK) {
            viewBinding.swipeRefreshLayout.visibility = View.GONE
            viewBinding.noNetworkLayout.visibility = View.VISIBLE
            viewBinding.noNetworkLayout.addView(
                createEmptyView(R.mipmap.no_network, resources.getString(R.string.load_error_text), "点击重试", object : DebouncedClickListener() {
                    override fun onDebouncedClick(view: View?) {
                        requestHomeSections()
                    }
                }),
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
        } else {
            super.error(e, actionType)
        }
    }

    fun showHomeDialog() {
        LogUtils.iTag(LOG_TAG, "canShowAppHomeDialog, ${SharedPreferenceUtil.getAppHomePopupTime()}")
        // Only for logged-in users, and only when TimeUtils.isToday returns false for the stored popup time.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            if (!TimeUtils.isToday(SharedPreferenceUtil.getAppHomePopupTime())) {
                GameApi.loadSectionImage(this, "tv_home_activity", -2)
            }
        }
    }

    /**
     * Returns the view for a section. The cached view for the same component and section key is
     * reused when it is still alive, has the expected class and forceNew is false; otherwise a new
     * view is built. Both paths set the section key and, where the view has one, the title, using
     * an empty string when the name is null. An unknown component or an exception while building
     * gives null. Only a view that differs from the cached one is written back to mComponentUI, so
     * reuse leaves the cache unchanged.
     */
    fun getInstanceViewByKey(section: SectionHome, forceNew: Boolean = false): View? {
        val component: String = section.component
        val existView = mComponentUI[component]?.get(section.sectionKey)?.get()
        var v: View? = null
        try {
            LogUtils.i(LOG_TAG, "getInstanceViewByKey component=$component, sectionKey=${section.sectionKey},  existView=$existView")
            v = when (component) {
                RECENT_PLAY_COMPONENT -> { // 最近游玩
                    if (existView is RecentPlayView && !forceNew) {
                        existView.apply {
                            title = section.name ?: ""
                            // Recent play refreshes its own content on both paths, which is why
                            // loadSectionPage leaves it out of the batch request.
                            refresh()
                        }
                    } else {
                        RecentPlayView(this).apply {
                            title = section.name ?: ""
                            refresh()
                        }
                    }
                }

                BANNER_COMPONENT -> { // banner配置
                    if (existView is AdBannerView && !forceNew) {
                        existView.apply {
                            currentSectionKey = section.sectionKey
                        }
                    } else {
                        AdBannerView(this@HomeActivity).apply {
                            currentSectionKey = section.sectionKey
                        }
                    }
                }

                TOP_TAB_COMPONENT -> { // 顶部tab
                    if (existView is HomeTopView && !forceNew) {
                        // The top tab and back-to-top views take no section data, so a live cached
                        // instance is returned unchanged.
                        existView
                    } else {
                        HomeTopView(this@HomeActivity)
                    }
                }

                GAME_THREE_COMPONENT -> { // 三格游戏配置
                    if (existView is GridRowThreeView && !forceNew) {
                        existView.apply {
                            currentSectionKey = section.sectionKey
                            title = section.name ?: ""
                        }
                    } else {
                        GridRowThreeView(this).apply {
                            currentSectionKey = section.sectionKey
                            title = section.name ?: ""
                        }
                    }
                }

                BANNER_MIX_COMPONENT -> { // 游戏banner混合展示
                    if (existView is GameBannerView && !forceNew) {
                        existView.apply {
                            currentSectionKey = section.sectionKey
                        }
                    } else {
                        GameBannerView(this).apply {
                            currentSectionKey = section.sectionKey
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // The negative bottom margin pulls the next section up by the w_82
                                // dimension, so that section overlaps the bottom of the banner.
                                bottomMargin = -resources.getDimensionPixelSize(R.dimen.w_82)
                            }
                            // When focus reaches an item at the top of the banner, the page
                            // scrolls back to its start.
                            onItemFocusToTopCallback = {
                                LogUtils.iTag(LOG_TAG, "onItemFocusToTopCallback")
                                this@HomeActivity.viewBinding.nestedScrollView.smoothScrollTo(0, 0)
                            }
                        }
                    }
                }

                GAME_FLOW_COMPONENT -> { // 热门游戏轮播
                    if (existView is HotGameView && !forceNew) {
                        existView.apply {
                            currentSectionKey = section.sectionKey
                            title = section.name ?: ""
                        }
                    } else {
                        HotGameView(this).apply {
                            currentSectionKey = section.sectionKey
                            title = section.name ?: ""
                        }
                    }
                }

                GAME_FIVE_COMPONENT -> { // 五格游戏配置
                    if (existView is GridRowSixView && !forceNew) {
                        existView.apply {
                            currentSectionKey = section.sectionKey
                            title = section.name ?: ""
                        }
                    } else {
                        GridRowSixView(this).apply {
                            currentSectionKey = section.sectionKey
                            title = section.name ?: ""
                        }
                    }
                }

                BACK_TOP_COMPONENT -> { // 返回顶部
                    if (existView is BackTopView && !forceNew) {
                        existView
                    } else {
                        BackTopView(this).apply {

                            // A single listener dispatches on the id of the view it receives.
                            // back_top_tv scrolls to the top and then focuses the first visible
                            // content view; all_game_tv opens the game library.
                            setOnClickListener(object : DebouncedClickListener() {
                                override fun onDebouncedClick(v: View?) {
                                    when (v?.id) {
                                        R.id.back_top_tv -> {
                                            this@HomeActivity.viewBinding.nestedScrollView.smoothScrollTo(0, 0)
                                            // Posted so the focus request runs after the current
                                            // click handling has returned.
                                            this@HomeActivity.viewBinding.contentLayout.post {
                                                focusFirstContentView(this@HomeActivity)
                                            }
                                        }

                                        R.id.all_game_tv -> GameLibraryActivity.start(context)
                                    }
                                }
                            })
                        }
                    }
                }
                else -> null
            }
        } catch (e: Exception) {
            // On failure v stays null, so nothing is cached and the caller adds no view for this
            // section.
            LogUtils.e(LOG_TAG, "getInstanceViewByKey" + " fail by ${section.sectionKey}, forceNew=$forceNew", e)
        }
        if (v != null && v != existView) {
            LogUtils.i(LOG_TAG, "getInstanceViewByKey put component=$component, sectionKey=${section.sectionKey}, v=$v")
            // Creates the inner map the first time a view of this component is stored.
            val cache = mComponentUI[component] ?: mutableMapOf()
            cache[section.sectionKey] = WeakReference(v)
            mComponentUI[component] = cache
        }
        return v
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, with mRedirectTo as the callback for intent routing.
        showPrivacyPopup(mRedirectTo)
        super.onCreate(savedInstanceState)
    }

    fun connectServices() { // 连接服务
        // Without a login token no services are started and no socket is opened.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) return
        GameFloatBallManager.getInstance().requestRefresh(immediate = true) // 获取悬浮球
        requestUserInfo() // 刷新用户信息
        HttpUtil.requestMyLoginRoom(this) // 账户登录状态
        HttpUtil.requestTvConfig(this)

        // 连接服务器
        webSocketHelper?.disconnect()
        webSocketHelper = WebSocketHelper(this@HomeActivity, SharedPreferenceUtil.getToken()!!)
        GameManager.getInstance().requestNodeList()
    }

    /**
     * 加载section 分页
     */
    fun loadSectionPage() {
        // An empty list means every page has been shown, so the load-more spinner is stopped and
        // further load-more is turned off.
        if (sectionList.isEmpty()) {
            viewBinding.swipeRefreshLayout.finishLoadMore()
            viewBinding.swipeRefreshLayout.setEnableLoadMore(false)
            return
        }
        // take returns a new list, so removing sections from sectionList inside the loop does not
        // disturb the iteration.
        val take = sectionList.take(batchSize)
        take.forEach { home ->
            sectionList.remove(home)
            val view = getInstanceViewByKey(home, false)
            // A reused view that is still attached is not added again, because adding a view that
            // already has a parent throws IllegalStateException.
            if (view != null && view.parent == null) viewBinding.contentLayout.addView(view)
        }
        // Recent play views load their own data in refresh(), so they are not part of the batch
        // request.
        val filterList = take.filter {
            it.component != RECENT_PLAY_COMPONENT
        }
        requestSectionBatch(filterList)
        viewBinding.swipeRefreshLayout.finishLoadMore()
        if (sectionList.isNotEmpty()) {
            viewBinding.swipeRefreshLayout.setEnableLoadMore(true)
        } else {
            viewBinding.swipeRefreshLayout.setEnableLoadMore(false)
            // A synthetic section whose component and key are both back_top, so the same cached
            // back-to-top view is found again on later pages.
            val section = SectionHome(BACK_TOP_COMPONENT, null, null, null, 0, BACK_TOP_COMPONENT, null)
            val view = getInstanceViewByKey(section, false)
            if (view != null && view.parent == null) viewBinding.contentLayout.addView(view)
        }
    }

    /**
     * 根据Intent的action跳转对应页面
     */
    fun handleIntent() {
        if (intent?.action == getString(R.string.action_game)) {
            val gameId = intent?.data?.getQueryParameter("game_id")?.toLongOrNull() ?: 0L
            GameDetailActivityV2.start(
                this,
                gameId,
                Bundle().apply {
                    putBoolean("game_start", intent?.data?.getQueryParameter("game_start")?.toBooleanStrictOrNull() ?: false)
                }
            )
        } else if (intent?.action == getString(R.string.action_gamelib)) {
            GameLibraryActivity.start(this)
        } else if (intent?.action == getString(R.string.action_shop)) {
            if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                LoginActivity.start3(this)
            } else {
                ShoppingActivity.start(this)
            }
        } else if (intent?.action == getString(R.string.action_settings)) {
            if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                LoginActivity.start3(this)
            } else {
                HandleManagerActivity.start(this)
            }
        }
    }

    /**
     * Builds one batch entry per section. Each entry carries the section key and position, a fixed
     * field list, the payload page size (12 when there is no payload or size) and 3 tags, and all
     * entries are sent in a single submitSectionBatch call.
     */
    fun requestSectionBatch(list: List<SectionHome>) {
        val sections = list.map {
            SectionBatchRequest().apply {
                section_key = it.sectionKey
                section_position = it.position
                field = "image,image_vertical,logo,image_square,info"
                page_size = it.payload?.pageSize ?: 12
                tags_num = 3
            }
        }
        GameApi.submitSectionBatch(this, sections)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is unregistered only if it is still registered, since onDestroy can run
        // without registerNetworkListener having been called.
        if (networkStatusChangedListener.let { NetworkUtils.isRegisteredNetworkStatusChangedListener(it) }) NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener)
        // Cancels any running version-check work, so its callbacks do not reach this destroyed
        // activity.
        AllenVersionChecker.getInstance().cancelAllMission()
        webSocketHelper?.disconnect()
        webSocketHelper = null
    }

    /**
     * Registered in registerNetworkListener and unregistered in onDestroy.
     */
    var networkStatusChangedListener: NetworkUtils.OnNetworkStatusChangedListener = NetworkChangeListener()

    /**
     * 处理消息事件
     */
    override fun onMessageEvent(event: BaseEvent) {
        super.onMessageEvent(event)
        when {
            // Repeats the logged-in setup: services, the daily popup, the new-user card notice,
            // recent play refresh and intent routing.
            event is RequestCodeEvent -> {
                connectServices()
                showHomeDialog()
                // The login result is read once and removed. A new-user flag from it is carried in
                // the memory cache as login_is_new_user, so the card notice gets "1" for new users
                // and an empty string otherwise, after which the flag is cleared.
                val loginResult = CacheMemoryStaticUtils.get("login_result") as JsonObject?
                if (loginResult != null) {
                    CacheMemoryStaticUtils.remove("login_result")
                    if (loginResult.get("is_new_user").asBoolean) {
                        CacheMemoryStaticUtils.put("login_is_new_user", true)
                    }
                }
                val isNewUser = CacheMemoryStaticUtils.get("login_is_new_user", false) as Boolean
                GameApi.loadCardNotice(this, if (isNewUser) "1" else "", 0)
                CacheMemoryStaticUtils.remove("login_is_new_user")
                // Recent play views that are still alive are refreshed in place instead of being
                // rebuilt.
                mComponentUI[RECENT_PLAY_COMPONENT]?.values?.forEach { reference ->
                    (reference?.get() as? RecentPlayView)?.apply {
                        refresh()
                    }
                }
                handleIntent()
            }

            // The next three branches apply only to events whose activityClass is HomeActivity.
            event is TopActivityEvent && HomeActivity::class.java == event.activityClass -> {
                GameManager.getInstance().requestNodeList()
            }

            event is DismissActivityEvent && HomeActivity::class.java == event.activityClass -> {
                requestUserInfo()
            }

            event is ActivityTypeEvent && HomeActivity::class.java == event.activityClass -> {
                val ref = GameManager.getInstance().sortPopupRef
                val popup = ref?.get() as? GameSortPopup
                popup?.onPrepared()
            }

            event is ActivityEvents.ActivityRequestEvent && event.requestId == 0 -> {
                // The version check runs unless the activity was started with the extra set to
                // false, as actionStart does with finish true, and only when auto-update is
                // enabled in the config.
                if (intent?.getBooleanExtra(EXTRA_CHECK_VERSION, true) == true && BaseActivity.config.isAutoUpdateEnable()) {
                    VersionChecker.checkVersion(this)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent()
    }

    override fun onResume() {
        super.onResume()
        // The ban popup is shown from the ARGS bundle only when exitPopupByBan is true, and the
        // flag is removed after the check.
        val bundle = intent.getBundleExtra(ARGS_KEY)
        if (bundle != null) {
            if (bundle.getBoolean("exitPopupByBan")) {
                showPunishPopup(bundle.getString("content", ""), bundle.getString("content1", ""), bundle.getString("content2", ""), bundle.getString("content3", ""))
            }
            bundle.remove("exitPopupByBan")
        }
        // Asks for the app home popup on every resume.
        PopupManager.getInstance().showAppHomePopup()
    }

    /**
     * Reloads the whole section list; called at start, on pull-to-refresh and from the no-network
     * retry.
     */
    fun requestHomeSections() {
        GameApi.loadHomeSection(this, position = 104)
    }

    fun requestUserInfo(flag: Int = 0) {
        LogUtils.i("HttpUtil", "requestUserInfo $flag, ${User::class.java}, " + "   $this")
        // The endpoint is chosen by which bean class User's class equals, falling back to the
        // profile path. UserInfoCallback makes the same check to decide how to apply the result.
        val path = when (User::class.java) {
            UserBalance::class.java -> "/api/v3/user/balance"
            UserMemberInfo::class.java -> "/api/v3/user/member/info"
            UserBindingState::class.java -> "/api/v3/user/binding/state"
            else -> "/api/v3/user/profile"
        }
        // Sends a PUT request with client parameters from SignUtil; flag is passed to the callback
        // as its action type.
        HttpManager.putWithHeaders(
            HttpUtil.gameApiUrl(path),
            SignUtil.addClientParams(HashMap<String, String>(), true),
            UserInfoCallback(this, flag)
        )
    }

    /**
     * banner数据返回
     */
    fun handleSectionImageResponse(response: ResponseItem<SectionImageBean>?) {
        // Only the first image is used; a null response, null data or an empty image list returns
        // without changes.
        val banner = response?.data?.images?.firstOrNull() ?: return
        // The bean is stored even when another activity is on top, so a later showAppHomePopup
        // call, such as the one in onResume, can use it.
        PopupManager.getInstance().sectionBean = banner
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() !is HomeActivity) return
        // The popup is held back while the scan-login loading popup is showing. An empty reference
        // or a popup of another type counts as not showing.
        val showingPopups = GameManager.getInstance().loadingPopupRef?.get()?.run {
            (this as? GameLoadingScanLoginPopup)?.let { it.isShow() } ?: false
        } ?: false
        if (!showingPopups) PopupManager.getInstance().showAppHomePopup()
    }

    fun updateCouponNotice(response: ResponseItem<CouponNoticeBean>?) {
        LogUtils.d("updateCouponNotice")
        response?.data?.run {
            // The gift list is stored even when home is not on top. Because run is inline, the
            // return on the next line leaves updateCouponNotice itself.
            PopupManager.getInstance().giveGoodList = newest_list
            if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() !is HomeActivity) return
            val loadingPopup = GameManager.getInstance().loadingPopupRef
            val showingPopups = loadingPopup?.get()?.run {
                (this as? GameLoadingScanLoginPopup)?.let { it.isShow() } ?: false
            } ?: false
            if (!showingPopups) PopupManager.getInstance().showLoginRewardPopup()
        }
    }

    /**
     * section 单独数据更新
     */
    fun updateSectionBatch(response: ResponseItem<List<SectionBatchBean>>?) {
        // Each child is matched to the first bean with its section key. Views with an empty list
        // are hidden; views with no bean belong to another page and keep their content. A null or
        // empty response hides every child, including the top tab, recent play and back-to-top
        // views.
        LogUtils.iTag(LOG_TAG, "updateSectionBatch1")
        val beans = response?.data
        if (beans?.isNotEmpty() == true) {
            LogUtils.iTag(LOG_TAG, "updateSectionBatch2")
            // Only these five view types take batch data. Top tab, recent play and back-to-top
            // views are left untouched when the response has beans.
            for (view in viewBinding.contentLayout.children) {
                LogUtils.iTag(LOG_TAG, "updateSectionBatch3 $view")
                if (view is GameBannerView) {
                    LogUtils.iTag(LOG_TAG, "updateSectionBatch3 GameBannerView1 ${view.currentSectionKey}")
                    val bean = beans.firstOrNull { it.sectionKey == view.currentSectionKey } ?: continue
                    LogUtils.iTag(LOG_TAG, "updateSectionBatch3 GameBannerView2 ${bean?.sectionKey}")
                    if (bean.hybrids.isNullOrEmpty()) {
                        view.visibility = View.GONE
                    } else {
                        view.updateData(bean.hybrids!!)
                        view.visibility = View.VISIBLE
                    }
                } else if (view is HotGameView) {
                    val bean = beans.firstOrNull { it.sectionKey == view.currentSectionKey } ?: continue
                    if (bean.games.isNullOrEmpty()) {
                        view.visibility = View.GONE
                    } else {
                        view.showGames(bean.games!!)
                        view.visibility = View.VISIBLE
                    }
                } else if (view is GridRowSixView) {
                    val bean = beans.firstOrNull { it.sectionKey == view.currentSectionKey } ?: continue
                    if (bean.games.isNullOrEmpty()) {
                        view.visibility = View.GONE
                    } else {
                        view.updateData(bean.games!!)
                        view.visibility = View.VISIBLE
                    }
                } else if (view is GridRowThreeView) {
                    val bean = beans.firstOrNull { it.sectionKey == view.currentSectionKey } ?: continue
                    if (bean.games.isNullOrEmpty()) {
                        view.visibility = View.GONE
                    } else {
                        view.bindGames(bean.games!!)
                        view.visibility = View.VISIBLE
                    }
                } else if (view is AdBannerView) {
                    val bean = beans.firstOrNull { it.sectionKey == view.currentSectionKey } ?: continue
                    if (bean.images.isNullOrEmpty()) {
                        view.visibility = View.GONE
                    } else {
                        view.setSections(bean.images!!)
                        view.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            for (view in viewBinding.contentLayout.children) {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * 版块更新
     */
    fun handleSectionsResponse(response: ResponseItem<List<SectionHome>>?) {
        // Any response undoes the no-network state set by error().
        viewBinding.swipeRefreshLayout.visibility = View.VISIBLE
        viewBinding.noNetworkLayout.visibility = View.GONE
        // A response without data keeps the sections already shown.
        sectionList = response?.data?.toMutableList() ?: return
        // Clearing the layout drops the views from the screen, but mComponentUI can still hand
        // back views that have not been collected yet.
        viewBinding.contentLayout.removeAllViews()
        // Example: with no banner_mix_tv_v2 section, a synthetic top tab view goes first; with
        // one, the mixed banner takes its place at the top.
        val showBanner = sectionList.any { BANNER_MIX_COMPONENT == it.component }
        if (!showBanner) {
            val topSection = SectionHome(TOP_TAB_COMPONENT, null, null, null, 0, TOP_TAB_COMPONENT, null)
            val view = getInstanceViewByKey(topSection, false)
            if (view != null && view.parent == null) viewBinding.contentLayout.addView(view)
        }

        loadSectionPage()
        // Posted so focus is requested after the new views have been attached and laid out.
        viewBinding.contentLayout.post {
            focusFirstContentView(this)
        }
    }

    /**
     * Focuses the first visible child of contentLayout other than the top tab. Nothing happens if
     * every child is hidden.
     */
    private fun focusFirstContentView(activity: HomeActivity) {
        val contentView = activity.viewBinding.contentLayout.children
            .firstOrNull { it.visibility == View.VISIBLE && it !is HomeTopView }
        contentView?.requestFocus()
    }
}
