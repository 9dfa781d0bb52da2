/*
 * Runs the TV home screen: a tab bar bound to a view pager of three fragment pages, a user card, a
 * scrolling notice line, and buttons for the shop and search. Setup connects a web socket with the
 * stored token and, when a token exists, requests the profile, member cards and card total. Binary
 * socket frames are decoded as protobuf envelopes and routed to the notification, authorization
 * and balance/profile handlers. Profile and balance replies go through the inner callback classes
 * into handleUserResponse, which updates the stored user and posts an ActivityBeanEvent.
 * onMessageEvent answers that event by redrawing the user card, and it reruns requests after
 * login, logout and refresh events aimed at this activity.
 */
package com.valvavia.sly.androidtv.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.valvavia.iyoucloud.proto.Authorization
import com.valvavia.iyoucloud.proto.MessageOuterClass
import com.valvavia.iyoucloud.proto.NotificationOuterClass
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.adapter.ViewPagerFragmentAdapter
import com.valvavia.sly.androidtv.bean.GiveGoodBean
import com.valvavia.sly.androidtv.bean.MessageNoticesBean
import com.valvavia.sly.androidtv.bean.User
import com.valvavia.sly.androidtv.bean.UserBalance
import com.valvavia.sly.androidtv.bean.UserBindingState
import com.valvavia.sly.androidtv.bean.UserMemberInfo
import com.valvavia.sly.androidtv.common.UpdateManager
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.FocusHelper
import com.valvavia.sly.androidtv.common.GameStatusManager
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.common.WebSocketHandler
import com.valvavia.sly.androidtv.controller.HandlerDispatcher
import com.valvavia.sly.androidtv.databinding.ActivityMainBinding
import com.valvavia.sly.androidtv.dialog.LoginRewardPopup
import com.valvavia.sly.androidtv.fragment.BaseFragment
import com.valvavia.sly.androidtv.fragment.GameLibraryFragment2
import com.valvavia.sly.androidtv.fragment.MyFragment
import com.valvavia.sly.androidtv.fragment.QuickMenuFragment
import com.valvavia.sly.androidtv.fragment.RecommendFragment
import com.valvavia.sly.androidtv.http.BaseResponseCallback
import com.valvavia.sly.androidtv.http.HttpUtil
import solvifen.GameApi
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.ChannelHelper
import com.valvavia.sly.androidtv.util.SignUtil
import com.valvavia.sly.androidtv.util.ViewUtils
import com.valvavia.sly.androidtv.widget.LeanbackTabLayout
import com.valvavia.sly.androidtv.widget.LeanbackViewPager
import com.valvavia.sly.tvtouch.activity.ShoppingActivity
import app.event.ActivityTypeEvent
import app.event.BaseEvent
import app.event.CloseActivityEvent
import com.valvavia.sly.androidtv.event.LoginSuccessEvent
import com.valvavia.sly.androidtv.event.LogoutSuccessEvent
import app.event.ActivityEvents
import com.valvavia.sly.androidtv.event.UserInfoRequestEvent
import com.valvavia.sly.androidtv.event.RefreshUserEvent
import app.event.ActivityBeanEvent
import app.http.HttpManager
import app.http.LoadingListener
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.greenrobot.eventbus.EventBus

/**
 * Page indexes matter throughout this class. Index 0 is the "my" page, 1 is recommend and 2 is the
 * game library. initViews, backToTop, onKeyDown and processExtraData all hard-code these numbers,
 * so tabTexts and fragments must keep this order.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Resolved from the binding on first access and cached after that, so the same widget
     * instances are used for the activity's lifetime.
     */
    val tabLayout: LeanbackTabLayout by lazy { viewBinding.tab }
    val viewPager: LeanbackViewPager by lazy { viewBinding.viewPager }

    /**
     * Read once by initViews, which makes one tab per entry and uses the count as the pager's
     * offscreen page limit.
     */
    val tabTexts: Array<String> by lazy {
        arrayOf<String>(
            getString(R.string.my),
            getString(R.string.recommend),
            getString(R.string.game_library)
        )
    }
    /**
     * Owned by this activity and handed to the pager adapter. backToTop indexes it by the pager's
     * current item, and onUserInfoLoaded and refreshUserState walk all of it.
     */
    val fragments: ArrayList<BaseFragment<out ViewBinding>> by lazy {
        arrayListOf(
            MyFragment.newInstance(),
            RecommendFragment.create(),
            GameLibraryFragment2.newInstance()
        )
    }

    /**
     * Set by onKeyDown after a D-pad down press on the recommend page and cleared by
     * unlockHandler. While it is true, further down presses are consumed.
     */
    @Volatile
    var keyDownLocked = false
    /**
     * Page shown at startup. initViews selects it as 1 (recommend), and processExtraData() changes
     * it to 2 before switching to the game library.
     */
    var currentSelected = 1
    /**
     * Kept so that a newer login reward popup can dismiss the one already showing, rather than
     * stacking on top of it.
     */
    var loginRewardPopup: LoginRewardPopup? = null

    /**
     * Only page selection matters here. Each switch of page requests the notices again. The
     * listener is added in initViews and removed in onDestroy.
     */
    val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            refreshNotices()
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    // 释放onKeyDown中设置的下键锁定
    val unlockHandler = object : Handler() {
        // Any message other than 666 is ignored. The handler is made with the no-argument Handler
        // constructor while the activity is being built, so it is bound to that thread's looper.
        override fun handleMessage(m: Message) {
            if (m.what == 666) {
                keyDownLocked = false
            }
        }
    }

    /**
     * Wires the three header buttons. Both loginNow and shop route through openShop, so without a
     * token either one opens login. Every focus change builds a new FocusDelegate with the same
     * arguments.
     */
    override fun registerNetworkListener() {
        super.registerNetworkListener()
        viewBinding.loginNow.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                openShop()
            }
        })
        viewBinding.loginNow.setOnFocusChangeListener { v, hasFocus ->
            FocusHelper.FocusDelegate(2, false).onItemFocused(v, hasFocus)
        }
        viewBinding.shop.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                openShop()
            }
        })
        viewBinding.shop.setOnFocusChangeListener { v, hasFocus ->
            FocusHelper.FocusDelegate(2, false).onItemFocused(v, hasFocus)
        }
        viewBinding.search.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                SearchActivity.start(this@MainActivity)
            }
        })
        viewBinding.search.setOnFocusChangeListener { v, hasFocus ->
            FocusHelper.FocusDelegate(2, false).onItemFocused(v, hasFocus)
        }
    }

    /**
     * First asks the current page to scroll itself to the top. If the page reports false, or is
     * none of the three known types, it jumps to the recommend page and gives focus to the tab
     * bar. The method therefore always returns true. Example: on the game library already at the
     * top, scrollToTop gives false, so the pager moves to page 1 and the result is true.
     */
    override fun backToTop(): Boolean {
        super.backToTop()
        val cur = fragments[viewPager.currentItem]
        var ret = false
        if (cur is MyFragment) {
            ret = cur.scrollToTop()
        } else if (cur is RecommendFragment) {
            ret = cur.scrollToTop()
        } else if (cur is GameLibraryFragment2) {
            ret = cur.scrollToTop()
        }
        if (!ret) {
            viewPager.setCurrentItem(1, true)
            tabLayout.requestFocus()
            ret = true
        }
        return ret
    }

    /**
     * Children are removed so the next showErrorHint starts from an empty container.
     */
    override fun scheduleEndLoading(parent: ViewGroup) {
        super.scheduleEndLoading(parent)
        // Hiding the container lets showErrorHint tell a first show (container not visible) from a
        // repeat one.
        parent.visibility = View.GONE
        parent.removeAllViews()
    }

    /**
     * Always swaps the container's content for a fresh empty view that fills it. The early return
     * means a repeat call while the container is visible only replaces the content and does not
     * move focus. Only the first show moves focus to the refresh view, and only when that view is
     * visible.
     */
    override fun showErrorHint(
        parent: ViewGroup,
        isWide: Boolean,
        flags: Int,
        title: String?,
        subTitle: String?,
        clickListener: View.OnClickListener?
    ) {
        super.showErrorHint(parent, isWide, flags, title, subTitle, clickListener)
        parent.removeAllViews()
        parent.addView(
            createEmptyView(
                flags,
                title,
                subTitle,
                clickListener
            ),
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        if (parent.visibility == View.VISIBLE) {
            return
        }
        parent.visibility = View.VISIBLE

        // Looked up inside the empty view that was just added, since removeAllViews cleared
        // everything else.
        val refresh = parent.findViewById<TextView>(R.id.st_empty_refresh)
        if (refresh.visibility == View.VISIBLE) {
            refresh.requestFocus()
        }
    }

    /**
     * A null or empty token returns without connecting, so a logged-out start opens no socket.
     * LoginSuccessEvent calls this again with the new token.
     */
    fun connectWebSocket(token: String?) {
        if (TextUtils.isEmpty(token)) {
            return
        }
        WebSocketHandler.connect(token!!, object : WebSocketListener() {

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                LogUtils.iTag(TAG, "connectWebSocket onOpen")
            }

            // Text frames are only passed to the superclass; all handled traffic arrives as binary
            // frames.
            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
            }

            // Each binary frame is a Message envelope. Its content field is parsed a second time,
            // as a notification or an authorization notification, depending on the envelope type.
            // Types that are not listed fall into the empty else branch and are dropped.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)

                val msg = MessageOuterClass.Message.parseFrom(bytes.toByteArray())
                LogUtils.iTag(TAG, "connectWebSocket onMessage ${msg.type}")
                when (msg.type) {
                    MessageOuterClass.Message.Type.NOTIFICATION -> {
                        val notification = NotificationOuterClass.Notification.parseFrom(msg.content)
                        handleNotification(notification)
                    }
                    MessageOuterClass.Message.Type.AUTHORIZATION_NOTIFICATION -> {
                        val notification = Authorization.AuthorizationNotification.parseFrom(msg.content)
                        handleAuthorization(notification)
                    }
                    // Fetches the balance again with signed client params. UserBalanceCallback
                    // sends the reply to handleUserResponse, which merges it into the stored user
                    // and posts ActivityBeanEvent.
                    MessageOuterClass.Message.Type.BALANCE_NOTIFICATION -> {
                        val activity = this@MainActivity
                        Log.i("HttpUtil", "requestUserInfo 0, ${UserBalance::class.java},    $activity")
                        val params = HashMap<String, String>()
                        HttpManager.putWithHeaders(
                            HttpUtil.gameApiUrl("/api/v3/user/balance"),
                            SignUtil.addClientParams(params, true),
                            UserBalanceCallback(activity, 0)
                        )
                    }
                    // Fetches the full profile. Through UserInfoCallback and handleUserResponse,
                    // the reply replaces the stored user. It also refreshes the pages when the
                    // listener handed back is this activity.
                    MessageOuterClass.Message.Type.USER_INFO_NOTIFICATION -> {
                        val activity = this@MainActivity
                        Log.i("HttpUtil", "requestUserInfo 0, ${User::class.java},    $activity")
                        val params = HashMap<String, String>()
                        HttpManager.putWithHeaders(
                            HttpUtil.gameApiUrl("/api/v3/user/profile"),
                            SignUtil.addClientParams(params, true),
                            UserInfoCallback(activity, 0)
                        )
                    }
                    // Same profile fetch as the user info case, through UserProfileCallback. It
                    // also posts an ActivityTypeEvent whose target is GameActivity, not this
                    // class.
                    MessageOuterClass.Message.Type.RECHARGE_NOTIFICATION -> {
                        val activity = this@MainActivity
                        Log.i("HttpUtil", "requestUserInfo 0, ${User::class.java},    $activity")
                        val params = HashMap<String, String>()
                        HttpManager.putWithHeaders(
                            HttpUtil.gameApiUrl("/api/v3/user/profile"),
                            SignUtil.addClientParams(params, true),
                            UserProfileCallback(activity, 0)
                        )
                        EventBus.getDefault().post(ActivityTypeEvent(GameActivity::class.java))
                    }
                    else -> {
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                LogUtils.iTag(TAG, "connectWebSocket onFailure")
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
                LogUtils.iTag(TAG, "connectWebSocket onClosing")
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                LogUtils.iTag(TAG, "connectWebSocket onClose $webSocket, $code, $reason")
            }
        })
    }

    /**
     * Called on each page change, on RefreshUserEvent and from initViews. Where the result goes is
     * decided inside HttpUtil.
     */
    fun refreshNotices() {
        HttpUtil.requestUserNotices(this)
    }

    /**
     * Without a token the login page opens instead of the shop.
     */
    fun openShop() {
        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            LoginActivity.start3(this)
        } else {
            ShoppingActivity.start(this)
        }
    }

    /**
     * Passing true attaches the inflated layout straight to the container given by the base class.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater, container, true)
    }

    /**
     * Closes the permission dialog and any other open dialog, then aims at the game library page.
     * If the pager is already on that page, nothing is scheduled, though currentSelected still
     * becomes 2. Otherwise the page switch runs at 200 ms and the tab focus at 400 ms, so focus
     * moves after the switch has begun.
     */
    fun processExtraData() {
        closeDialog(getString(R.string.st_permission_action_dismiss_dialog))
        closeDialog()
        currentSelected = 2
        if (viewPager.currentItem != currentSelected) {
            // 延迟切换到游戏库页，再把焦点交给标签栏
            BaseActivity.mainHandler.postDelayed({
                viewPager.setCurrentItem(currentSelected, true)
            }, 200)
            BaseActivity.mainHandler.postDelayed({
                tabLayout.requestFocus()
            }, 400)
        }
        Log.i(tag, "processExtraData mCurrentSelected = $currentSelected")
    }

    /**
     * EXPIRED ends the online game and logs out, while INVALID and DESTROYED leave the online room
     * first. KICK_OUT leaves the online room but does not log out here; it shows the account warning
     * on the activity returned by ActivityUtils.getTopActivity(), if that is a BaseActivity, and
     * dismissing it logs out. Unlisted statuses are only logged.
     */
    fun handleAuthorization(notification: Authorization.AuthorizationNotification) {
        when (notification.status) {
            // A successful authorization clears the cached float bean and requests the float ball
            // again.
            Authorization.AuthorizationNotification.Status.SUCCESS -> {
                LogUtils.iTag(TAG, "Authorization -> 认证成功")
                GameStatusManager.getInstance().setFloatBean(null)
                GameStatusManager.getInstance().requestFloatBall(false)
            }

            Authorization.AuthorizationNotification.Status.EXPIRED -> {
                LogUtils.iTag(TAG, "Authorization -> 认证过期")
                GameStatusManager.getInstance().requestEndGame(1)
                exitLogin()
            }

            Authorization.AuthorizationNotification.Status.INVALID -> {
                LogUtils.iTag(TAG, "Authorization -> Token无效")
                launchOnlineGame()
                exitLogin()
            }

            Authorization.AuthorizationNotification.Status.KICK_OUT -> {
                LogUtils.iTag(TAG, "Authorization -> 被踢出")
                launchOnlineGame()
                com.blankj.utilcode.util.ActivityUtils.getTopActivity()?.let {
                    if (it is BaseActivity<*>) {
                        it.showAccountLoginWarning()
                    }
                }
            }

            Authorization.AuthorizationNotification.Status.DESTROYED -> {
                LogUtils.iTag(TAG, " Authorization -> 账号注销")
                showToast("注销成功")
                launchOnlineGame()
                exitLogin()
            }

            // The ban details travel in the notification's data field. Its value bytes are decoded
            // as AuthorizationBanData before being handed on.
            Authorization.AuthorizationNotification.Status.BAN -> {
                LogUtils.d(" Authorization -> 账号封禁")
                val bandData =
                    Authorization.AuthorizationBanData.parseFrom(notification.data.value)
                handleAuthBan(bandData)
            }

            else -> {
                LogUtils.iTag(TAG, " Authorization -> ${notification.status}")
            }
        }
    }

    /**
     * Wraps the reason, punish and endTime values in font tags, each with its own color. The
     * results are used either by the logout bundle or by the in-place popup. A key missing from
     * valuesMap is written into the markup as the text "null", because Kotlin string templates
     * print null that way.
     */
    fun handleAuthBan(bandData: Authorization.AuthorizationBanData) {
        LogUtils.d("parseAuthorizationBanData -> ${bandData.template}")
        val highLightColor = "F2BF25"
        val content1 = "<font color='#$highLightColor'>${bandData.valuesMap["reason"]}</font>"
        val content2 = "<font color='#EEBC25'>${bandData.valuesMap["punish"]}</font>"
        val content3 = "<font color='#DAAD29'>${bandData.valuesMap["endTime"]}</font>"
        LogUtils.d("MainActivity -> Authorization -> $content1, $content2, $content3")

        // Status 0 logs the user out and hands the dialog text to exitLogin. The bundle keys here
        // must match the ones the home screen's onResume reads. Any other status shows the ban
        // dialog in place and keeps the session.
        if (bandData.status == 0) {
            launchOnlineGame()
            val data = Bundle().apply {
                putBoolean("exitPopupByBan", true)
                putString("content", bandData.template)//弹框内容
                putString("content1", content1)//封禁原因
                putString("content2", content2)//封禁操作
                putString("content3", content3)//封禁结束时间
            }
            exitLogin(data)
            return
        }
        showPunishPopup(bandData.template, content1, content2, content3)
    }

    /**
     * Dispatches on the numeric notification code. A code that matches no branch is only logged,
     * since the when has no else. The branches that close GameActivity post CloseActivityEvent
     * first; some then also call finishActivity directly.
     */
    fun handleNotification(notification: NotificationOuterClass.Notification) {
        LogUtils.iTag(TAG, "parseNotification,notification.code:${notification.code}")
        when (notification.code) {
            // Shows the server's content text as a toast, passing true as the second argument.
            130467 -> {
                showToast(notification.content, true)
            }

            // Requests the float ball again and then the balance, through HttpUtil rather than
            // through this class's callbacks.
            130122 -> {
                GameStatusManager.getInstance().requestFloatBall(false)
                HttpUtil.requestUserInfo<UserBalance>(this, 0)
            }

            // Shows the play-time warning on the top activity at once, without closing any game
            // screen.
            130123 -> {
                com.blankj.utilcode.util.ActivityUtils.getTopActivity()?.let {
                    if (it is BaseActivity<*>) {
                        it.showPlayTimeWarning()
                    }
                }
            }

            130125 -> {
                EventBus.getDefault().post(CloseActivityEvent(GameActivity::class.java))
                com.blankj.utilcode.util.ActivityUtils.finishActivity(GameActivity::class.java)
                // The tip is looked up only after the delay, so it goes to whatever ActivityUtils.getTopActivity()
                // returns at that moment, not to the GameActivity being closed.
                BaseActivity.mainHandler.postDelayed({
                    val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                    if (activity is BaseActivity<*>) {
                        activity.showPlayTimeWarning()
                    }
                }, 1000)
            }

            130131 -> {
                EventBus.getDefault().post(CloseActivityEvent(GameActivity::class.java))
                com.blankj.utilcode.util.ActivityUtils.finishActivity(GameActivity::class.java)
                // Same pattern as 130125, but this waits 2000 ms and shows a health tip instead of
                // the play-time warning.
                BaseActivity.mainHandler.postDelayed({
                    val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                    if (activity is BaseActivity<*>) {
                        activity.showHealthTip(notification.content)
                    }
                }, 2000)
            }

            // These three codes share one action: the server's content is shown as a health tip on
            // the top activity, which must be a BaseActivity.
            130132,
            130133,
            130134 -> {
                com.blankj.utilcode.util.ActivityUtils.getTopActivity()?.let {
                    if (it is BaseActivity<*>) {
                        it.showHealthTip(notification.content)
                    }
                }
            }

            // 130124与130441的处理相同
            130441,
            130124 -> {
                // Closes the game screen only through the event. The warning dialog is then shown
                // on whatever activity is on top right now.
                EventBus.getDefault().post(CloseActivityEvent(GameActivity::class.java))
                com.blankj.utilcode.util.ActivityUtils.getTopActivity()?.let {
                    if (it is BaseActivity<*>) {
                        it.showWarningAndExit(notification.content)
                    }
                }
            }
        }
    }

    /**
     * Refreshes every page after a new profile is stored. If one page's onRefresh throws, the
     * pages after it in the list are skipped, because forEach sits inside the try, and the error
     * is only logged.
     */
    fun onUserInfoLoaded(user: User?) {
        LogUtils.d("MainActivity -> parseUserInfoResponse")
        try {
            fragments.forEach {
                it.onRefresh()
            }
        } catch (e: Exception) {
            Log.i(tag, "parseUserInfoResponse", e)
        }
    }

    /**
     * A null or empty reward list shows nothing. Any earlier popup is dismissed before the new one
     * is made, so at most one reward popup is tracked.
     */
    fun showLoginReward(giveGoods: List<GiveGoodBean>?) {
        if (giveGoods.isNullOrEmpty()) return

        loginRewardPopup?.dismiss()
        loginRewardPopup = LoginRewardPopup(this@MainActivity, giveGoods)
        com.lxj.xpopup.XPopup.Builder(this@MainActivity)
            .asCustom(loginRewardPopup)
            .show()
    }

    /**
     * With true, it sends a balance request through UserBalanceRefreshCallback and a second
     * balance request through HttpUtil, then requests the float ball. With either value, it tells
     * every page that the login state changed.
     */
    fun refreshUserState(isRefreshProfile: Boolean) {
        if (isRefreshProfile) {
            Log.i("HttpUtil", "requestUserInfo 0, ${UserBalance::class.java},    $this")
            val params = HashMap<String, String>()
            HttpManager.putWithHeaders(
                HttpUtil.gameApiUrl("/api/v3/user/balance"),
                SignUtil.addClientParams(params, true),
                UserBalanceRefreshCallback(this, 0)
            )
            HttpUtil.requestUserInfo<UserBalance>(this, 0)
            GameStatusManager.getInstance().requestFloatBall(false)
        }
        fragments.forEach {
            it.onLoginStatusChanged(isRefreshProfile)
        }
    }

    /**
     * Null or empty text clears and hides the line. Text equal to what is already shown is
     * ignored, so a repeat call does not restart the scroll. New text is set at once, but the view
     * is only selected 2000 ms later, and a TextView marquee only scrolls while it is selected.
     */
    fun showNotice(notice: String?) {
        if (TextUtils.isEmpty(notice)) {
            LogUtils.e(TAG, "Notice empty = $notice")
            viewBinding.stTvNotice.text = null
            viewBinding.stTvNotice.visibility = View.GONE
        } else {
            if (!TextUtils.equals(notice, viewBinding.stTvNotice.text)) {
                viewBinding.stTvNotice.ellipsize = TextUtils.TruncateAt.MARQUEE
                viewBinding.stTvNotice.text = notice
                Handler().postDelayed({
                    viewBinding.stTvNotice.isSelected = true
                }, 2000)
                viewBinding.stTvNotice.visibility = View.VISIBLE
            }
        }
    }

    override fun initViews() {
        tabTexts.forEach {
            tabLayout.addTab(tabLayout
                .newTab()
                .setText(it)
            )
        }
        viewPager.adapter =
            ViewPagerFragmentAdapter(supportFragmentManager, fragments, tabTexts.toList())
        viewPager.offscreenPageLimit = tabTexts.size
        viewPager.addOnPageChangeListener(pageChangeListener)

        tabLayout.setupWithViewPager(viewPager)
        viewPager.setCurrentItem(currentSelected, true)
        tabLayout.requestFocus()

        GameApi.loadSectionImage(this, "tv_home_activity")
        //进行websocket连接
        connectWebSocket(SharedPreferenceUtil.getToken())
        updateUserCard()
        refreshNotices()
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            //请求用户信息
            requestUserInfo()
            GameStatusManager.getInstance().requestFloatBall(false)
            HttpUtil.requestMemberCardList(this, requestTag = 0)
            HttpUtil.requestCardTotal(this)
        }

        viewBinding.bahLl.visibility = if (!ChannelHelper.isInAudioVisualList(this)) View.GONE else View.VISIBLE
        ChannelHelper.getAudioVisualLabel()?.let { viewBinding.stbTv.text = it }
    }

    /**
     * Joins the content of every notice, each followed by a run of spaces, so the marquee shows
     * them as one spaced line. For example, notices "A" and "B" become "A", spaces, "B", spaces.
     * Null or empty data leaves the current notice unchanged, because showNotice is not called.
     */
    fun showMessageNotices(data: ResponseItem<List<MessageNoticesBean>>?) {
        if (data != null && !data.getData().isNullOrEmpty()) {
            val list = data.getData()
            var notices = ""
            list?.forEach {
                notices = notices + it.content + "          "
            }
            showNotice(notices)
        }
    }

    /**
     * Returns early when no token is stored, leaving the card as it was. Otherwise it loads the
     * avatar and picks one of three states: a login prompt when there is no stored user, a
     * join-membership prompt when member_info or its using field is empty, and a renew prompt for
     * members. The virtual handle sync at the end runs in all three states.
     */
    fun updateUserCard() {
        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            return
        }
        val user = AppUtil.getUser
        ImageLoader.getInstance().loadWithDefaultPlaceholder(
            this@MainActivity, user?.avatar, viewBinding.myHead
        )
        viewBinding.loginNow.visibility = View.VISIBLE
        if (user == null) {
            viewBinding.stUserMember.text = "您还没有登录哦~"
            viewBinding.loginNow.text = "立即登录"
            viewBinding.loginNow.setCompoundDrawables(null, null, null, null)
        } else if (user.member_info == null || TextUtils.isEmpty(user.member_info?.using)) {
            viewBinding.ivMemberLevel.setImageLevel(0)
            viewBinding.stUserMember.text = "您还不是会员哦~"
            viewBinding.loginNow.text = "开通会员"

            // The holder may be null. applyDrawableState receives whatever came back, so that case
            // is passed on unchanged.
            val builder = viewBinding.loginNow.getDrawableHolder(16)?.apply {
                setVisible(true)
                setDrawable(ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_login_now))
                val resize = resources.getDimensionPixelSize(R.dimen.w_24)
                setSize(resize, resize)
            }
            viewBinding.loginNow.applyDrawableState(builder)
        } else {
            viewBinding.loginNow.text = "续费会员"
            // Pay-disabled builds hide the renew button for members.
            if (AppUtil.isPayDisabled()) {
                viewBinding.loginNow.visibility = View.GONE
            }

            viewBinding.loginNow.setCompoundDrawables(null, null, null, null)

            // The using field is compared without regard to case. hvip and vvip give level 2, vip
            // gives 1, and tyvip and tyschvip both give 3. Any other value keeps the renew label,
            // but the level image and member text stay as they were.
            if (user.member_info?.using.orEmpty()
                    .equals("hvip", ignoreCase = true) ||
                user.member_info?.using.orEmpty()
                    .equals("vvip", ignoreCase = true)
            ) {
                viewBinding.ivMemberLevel.setImageLevel(2)
                viewBinding.stUserMember.text = "高级会员VVIP\n${AppUtil.getMemberExpiredAt()} 到期"
            } else if (user.member_info?.using.orEmpty()
                    .equals("vip", ignoreCase = true)
            ) {
                viewBinding.ivMemberLevel.setImageLevel(1)
                viewBinding.stUserMember.text = "标准会员VIP\n${AppUtil.getMemberExpiredAt()} 到期"
            } else if (user.member_info?.using.orEmpty()
                    .equals("tyvip", ignoreCase = true)
            ) {
                viewBinding.ivMemberLevel.setImageLevel(3)
                viewBinding.stUserMember.text = "天翼会员\n${AppUtil.getMemberExpiredAt()} 到期"
            } else if (user.member_info?.using.orEmpty()
                    .equals("tyschvip", ignoreCase = true)
            ) {
                viewBinding.ivMemberLevel.setImageLevel(3)
                viewBinding.stUserMember.text = "天翼校园会员\n${AppUtil.getMemberExpiredAt()} 到期"
            }
        }
        HandlerDispatcher.getInstance().syncVirtualHandleByUser()
    }

    /**
     * The code goes into UserInfoRefreshCallback as its request code. On success the reply
     * replaces the stored user through handleUserResponse.
     */
    fun requestUserInfo(code: Int = 0) {
        Log.i("HttpUtil", "requestUserInfo $code, ${User::class.java},    $this")
        val params = HashMap<String, String>()
        HttpManager.putWithHeaders(
            HttpUtil.gameApiUrl("/api/v3/user/profile"),
            SignUtil.addClientParams(params, true),
            UserInfoRefreshCallback(this, code)
        )
    }

    /**
     * Also sets the instance tag used by later logs. On non-TV devices, the header's top margin is
     * set to the w_88 dimension.
     */
    override fun updateTipImage() {
        super.updateTipImage()
        tag = TAG
        if (!AppUtil.isTV) {
            with(ViewUtils) {
                viewBinding.header.setMargins(marginTop = resources.getDimensionPixelSize(R.dimen.w_88))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewPager.removeOnPageChangeListener(pageChangeListener)
    }

    /**
     * The gamelib action switches to the game library page. The shop action opens the shop.
     * Without a token, pendingRunnable is stored and also run at once, so openShop opens login
     * right away. The LoginSuccessEvent branch then runs it again, and this time the token exists,
     * so the shop opens. After that it is cleared.
     */
    override fun processExtraData(savedInstanceState: Bundle?) {
        super.processExtraData(savedInstanceState)

        Log.i(tag, "action= " + intent?.action)
        if (intent?.action == resources.getString(R.string.action_gamelib)) {
            processExtraData()
        } else if (intent?.action == resources.getString(R.string.action_shop)) {
            if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                pendingRunnable = Runnable {
                    openShop()
                }
                pendingRunnable?.run()
            } else {
                openShop()
            }
        }
    }

    /**
     * Only on TV and only on the recommend page. The first D-pad down press passes through and
     * sets the lock, and the unlock is posted for 300 ms unless one is already pending. Example:
     * presses at 0, 100 and 350 ms. The press at 0 passes, the one at 100 is consumed, the unlock
     * fires at 300, and the press at 350 passes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (AppUtil.isTV && viewPager.currentItem == 1) {
            if (event?.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // 推荐页上连续按下键时，300ms内只处理一次
                    if (keyDownLocked) {
                        return true
                    }
                    if (!unlockHandler.hasMessages(666)) {
                        unlockHandler.sendEmptyMessageDelayed(666, 300)
                    }
                    keyDownLocked = true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each branch checks the event's target class, so events aimed at other screens are ignored.
     * ActivityBeanEvent is the exception: it matches on the superclass, because handleUserResponse
     * addresses BaseActivity.
     */
    override fun onMessageEvent(messageEvent: BaseEvent) {
        super.onMessageEvent(messageEvent)
        when (messageEvent) {
            is LoginSuccessEvent -> {
                // After login, the socket is reconnected with the new token and the user state is
                // fetched. The cached login result is read, its give_goods array, if present, is
                // shown as rewards, and the cache entry is removed so the rewards appear only
                // once.
                if (MainActivity::class.java.equals(messageEvent.activityClass)) {
                    connectWebSocket(SharedPreferenceUtil.getToken())
                    refreshUserState(true)
                    (com.blankj.utilcode.util.CacheMemoryStaticUtils.get("login_result") as JsonObject?)?.let {
                        val giveGoods = it.get("give_goods")
                        Log.i(TAG, "loginResult=$it， giveGoods=$giveGoods")
                        if (giveGoods != null && giveGoods.isJsonArray) {
                            showLoginReward(AppUtil.parseGiveGoods(giveGoods.asJsonArray))
                        }
                        com.blankj.utilcode.util.CacheMemoryStaticUtils.remove("login_result")
                    }
                    pendingRunnable?.run()
                    pendingRunnable = null
                }
            }

            is LogoutSuccessEvent -> {
                if (MainActivity::class.java.equals(messageEvent.activityClass)) {
                    refreshUserState(false)
                    updateUserCard()
                }
            }

            is ActivityBeanEvent -> {
                if (MainActivity::class.java.superclass.equals(messageEvent.activityClass)) {
                    updateUserCard()
                    // Re-posts a bare ActivityBeanEvent after redrawing the card; its target is
                    // left to that class's defaults.
                    EventBus.getDefault().post(ActivityBeanEvent())
                }
            }
            is RefreshUserEvent -> {
                if (MainActivity::class.java.equals(messageEvent.activityClass)) {
                    refreshNotices()
                    GameStatusManager.getInstance().setFloatBean(null)
                }
            }

            is UserInfoRequestEvent -> {
                if (MainActivity::class.java.equals(messageEvent.activityClass)) {
                    requestUserInfo()
                }
            }

            is ActivityTypeEvent -> {
                if (MainActivity::class.java.equals(messageEvent.activityClass)) {
                    GameStatusManager.getInstance().getSortPopupRef()?.let {
                        it.get()?.onPrepared()
                    }
                }
            }
            is ActivityEvents.ActivityRequestEvent -> {
                // The update check runs only for request 0, only when auto update is enabled, and
                // only when EXTRA_KEEP_STACK is true or absent. start() writes false there when it
                // opens a new task, so those launches skip the check.
                if (messageEvent.requestId == 0) {
                    if (intent?.getBooleanExtra(EXTRA_KEEP_STACK, true) == true
                        && BaseActivity.config.isAutoUpdateEnable()
                    ) {
                        UpdateManager.checkUpdate(this)
                    }
                }
            }

            is ActivityEvents.ActivityResultEvent -> {

            }
        }
    }

    /**
     * Reads the ARGS bundle given to start(). When the ban flag is set, it shows the punishment
     * popup with the stored texts, using empty strings for missing keys. The flag is removed after
     * the check in either case.
     */
    override fun onResume() {
        super.onResume()
        val bundle = getIntent().getBundleExtra(ARGS_EXTRA)
        if (bundle != null) {
            if (bundle.getBoolean("exitPopupByBan")) {
                val content = bundle.getString("content", "")
                val content1 = bundle.getString("content1", "")
                val content2 = bundle.getString("content2", "")
                val content3 = bundle.getString("content3", "")
                showPunishPopup(content, content1, content2, content3)
            }
            bundle.remove("exitPopupByBan")
        }
    }

    /**
     * Used for recharge notifications. It forwards the profile reply to handleUserResponse as a
     * full User.
     */
    inner class UserProfileCallback(owner: LoadingListener, code: Int) :
        BaseResponseCallback<ResponseItem<User>>(owner, code) {

        override fun onSuccess(response: ResponseItem<User>?, quiet: LoadingListener?) {
            handleUserResponse(
                response,
                quiet,
                User::class.java
            )
        }
    }

    /**
     * Used for balance notifications from the socket. The reply is merged into the stored user as
     * a UserBalance.
     */
    inner class UserBalanceCallback(owner: LoadingListener, code: Int) :
        BaseResponseCallback<ResponseItem<UserBalance>>(owner, code) {

        override fun onSuccess(response: ResponseItem<UserBalance>?, quiet: LoadingListener?) {
            handleUserResponse<UserBalance>(
                response,
                quiet,
                UserBalance::class.java
            )
        }
    }

    /**
     * Used for user info notifications from the socket. The reply replaces the stored user.
     */
    inner class UserInfoCallback(owner: LoadingListener, code: Int) :
        BaseResponseCallback<ResponseItem<User>>(owner, code) {

        override fun onSuccess(response: ResponseItem<User>?, quiet: LoadingListener?) {
            handleUserResponse(
                response,
                quiet,
                User::class.java
            )
        }
    }

    /**
     * Used by refreshUserState. It handles the reply the same way as UserBalanceCallback.
     */
    inner class UserBalanceRefreshCallback(owner: LoadingListener, code: Int) :
        BaseResponseCallback<ResponseItem<UserBalance>>(owner, code) {

        override fun onSuccess(response: ResponseItem<UserBalance>?, quiet: LoadingListener?) {
            handleUserResponse<UserBalance>(
                response,
                quiet,
                UserBalance::class.java
            )
        }
    }

    /**
     * Used by requestUserInfo. It handles the reply the same way as UserInfoCallback.
     */
    inner class UserInfoRefreshCallback(owner: LoadingListener, code: Int) :
        BaseResponseCallback<ResponseItem<User>>(owner, code) {

        override fun onSuccess(response: ResponseItem<User>?, quiet: LoadingListener?) {
            handleUserResponse(
                response,
                quiet,
                User::class.java
            )
        }
    }

    /**
     * Branches on profileClass, not on the runtime type of the data. A null response or null data
     * returns without sending ActivityBeanEvent, and so does data that fails the cast for its
     * branch. Only a full User replaces the stored user and notifies the owner; balance, member
     * info and binding state are merged into the existing user, and do nothing if there is none.
     */
    private fun <T> handleUserResponse(
        response: ResponseItem<T>?,
        quiet: LoadingListener?,
        profileClass: Class<*>,
    ) {
        val profileData = response?.getData() ?: return
        if (profileClass == UserBalance::class.java) {
            val balance = profileData as? UserBalance ?: return
            balance.copyToUser(AppUtil.getUser)
        } else if (profileClass == UserMemberInfo::class.java) {
            val info = profileData as? UserMemberInfo ?: return
            Log.i("HttpUtil", "$info replace")
            AppUtil.getUser?.member_info = info.member_info
            AppUtil.getUser?.privilege = info.privilege
        } else if (profileClass == UserBindingState::class.java) {
            val bind = profileData as? UserBindingState ?: return
            AppUtil.getUser?.binding_state = bind.binding_state
        } else {
            val user = profileData as? User ?: return
            AppUtil.saveCurrentUser(user)
            // Only these two listener types are told directly; any other listener gets nothing
            // beyond the event posted below.
            if (quiet is MainActivity) {
                quiet.onUserInfoLoaded(user)
            } else if (quiet is QuickMenuFragment) {
                quiet.refreshUserInfo()
            }
        }
        // Its target is BaseActivity, which is what the ActivityBeanEvent branch of onMessageEvent
        // matches through MainActivity's superclass.
        EventBus.getDefault().post(ActivityBeanEvent(BaseActivity::class.java, profileClass))
    }

    companion object {
        const val TAG = "MainActivity"
        const val EXTRA_KEEP_STACK = "MainActivity"
        const val ARGS_EXTRA = "ARGS"

        /**
         * When args sets needSourceIntent, the calling activity's intent, with its action and
         * extras, is copied and pointed at this class; otherwise a fresh intent is made. The
         * keep-stack extra is the inverse of statckNew. A new stack clears the task and skips the
         * fade. Example: start(a, true, null) stores false, sets NEW_TASK and CLEAR_TASK, and
         * plays no transition.
         */
        fun start(activity: Activity, statckNew: Boolean = false, args: Bundle? = null) {
            val intent: Intent = if (args?.getBoolean("needSourceIntent", false) == true)
                Intent(activity.intent).apply {
                    component = ComponentName(activity, MainActivity::class.java)
                }
            else
                Intent(activity, MainActivity::class.java)
            intent.putExtra(EXTRA_KEEP_STACK, !statckNew)
            if (statckNew) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // Stored under ARGS_EXTRA, which onResume reads back for the ban popup.
            if (args != null) {
                intent.putExtra(ARGS_EXTRA, args)
            }
            activity.startActivity(intent)
            if (!statckNew) {
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }
}
