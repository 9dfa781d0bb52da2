/*
 * Tracks the current user's cloud-game session and turns each server reply into UI: queue,
 * wait-to-connect, switch-game and warning popups, the global float-ball service, and the launch
 * of GameActivity. Float-ball and status replies end in updateGameFloatBall, which stores the
 * reply in floatBean and branches on onlineGame.status. Game-item and tip replies continue a start
 * flow through updateGameItem, updateGameInfo and updateGameStartTip, which ask the server for
 * more. The queue, stop and end requests take the session id from floatBean and do nothing until a
 * reply has filled it. Steps pass data to each other through CacheMemoryStaticUtils keys, and
 * popups are held by weak reference so a later reply can update or dismiss them.
 */
package com.valvavia.sly.androidtv.common

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import app.http.LoadingListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.google.gson.JsonObject
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.valvavia.sly.android.sdk.bean.ConnectInfo
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.GameActivity
import com.valvavia.sly.androidtv.activity.LoginActivity
import com.valvavia.sly.androidtv.bean.ConnectDetail
import com.valvavia.sly.androidtv.bean.GameFloatBean
import com.valvavia.sly.androidtv.bean.GameItemBean
import com.valvavia.sly.androidtv.bean.GameStartTipBean
import com.valvavia.sly.androidtv.bean.GameStatusBean
import com.valvavia.sly.androidtv.bean.NodeBean
import com.valvavia.sly.androidtv.bean.NodePingResult
import com.valvavia.sly.androidtv.bean.User
import com.valvavia.sly.androidtv.dialog.CommonPopup
import com.valvavia.sly.androidtv.dialog.GameSortPopup
import com.valvavia.sly.androidtv.dialog.GameTipPopup
import com.valvavia.sly.androidtv.dialog.MemberPopup
import com.valvavia.sly.androidtv.dialog.WaitConnectPopup
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.http.HttpUtil
import solvifen.GameApi
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.service.GlobalFloatBallService
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.ChannelHelper
import com.valvavia.sly.tvtouch.activity.MemberCenterActivity
import com.valvavia.sly.tvtouch.common.GameManager
import com.valvavia.sly.tvtouch.extension.showCommonCenterPopup
import com.valvavia.sly.tvtouch.popup.base.BaseCommonCenterPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import kotlin.LazyThreadSafetyMode

/**
 * A process-wide singleton that is also the LoadingListener for every GameApi call it makes, so
 * each reply and error returns here tagged with the requestId that was sent.
 */
class GameStatusManager private constructor() : LoadingListener {

    companion object {

        /**
         * SYNCHRONIZED lazy builds the single instance once, even if getInstance is first called
         * from several threads at the same time.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GameStatusManager() }
        fun getInstance(): GameStatusManager = instanceLazy.value

        const val TAG = "GameStatusManager"

        const val TIP_FLAG_PREFIX = "game_tips"
        const val TIP_MESSAGE_PREFIX = "game_tips_message"
        /**
         * Period of RefreshSortTask, which polls the float-ball state while the session is queued.
         */
        const val SORT_REFRESH_INTERVAL_MS = 5000

        /**
         * Request ids sent with game-info calls. updateGameItem and updateGameInfo branch on them,
         * and any other id (usually 0) takes their default branch.
         */
        const val REQUEST_CONNECT = 1
        const val REQUEST_GAME_START = 2
        const val REQUEST_STARTUP = 3

        /**
         * Values of onlineGame.status that updateGameFloatBall handles. Any other value only logs
         * "unknow status".
         */
        const val STATUS_SORTING = 1
        const val STATUS_READY = 3
        const val STATUS_CONNECTING = 4
        const val STATUS_PLAYING = 5

    }

    /**
     * Only stored and returned. No session logic reads it; every decision uses floatBean.
     */
    @Deprecated("use floatBallBean")
    private var gameStatus: GameStatusBean? = null
    /**
     * Latest session reply. It stays null until the first reply arrives, so the request methods
     * that read it do nothing before then.
     */
    private var floatBean: GameFloatBean? = null
    /**
     * Popups are held weakly so this long-lived singleton does not keep them reachable. Every use
     * goes through get() and copes with a null result.
     */
    private var centerPopupRef: WeakReference<BaseCommonCenterPopup>? = null
    /**
     * Non-null only while a queued session is being polled. It is cancelled and nulled whenever
     * the status leaves STATUS_SORTING or no game is online.
     */
    private var sortTimer: Timer? = null
    private var sortPopupRef: WeakReference<GameSortPopup>? = null
    private var waitConnectPopupRef: WeakReference<WaitConnectPopup>? = null
    private var commonPopupRef: WeakReference<CommonPopup>? = null
    private var memberPopupRef: WeakReference<MemberPopup>? = null

    /**
     * Last requested float-ball state. setFloatBallEnable uses it to ignore repeated requests for
     * the same state.
     */
    private var floatBallEnabled: Boolean = false
    /**
     * Filled from the ping executor thread and read from other threads, hence the synchronized
     * list.
     */
    private var pingResults: MutableList<NodePingResult> =
        Collections.synchronizedList(mutableListOf())

    /**
     * Main-looper handler, used only to delay stopping the float-ball service.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * A single thread runs each ping round to the end before it starts the next one.
     */
    private val pingExecutor = Executors.newSingleThreadExecutor()

    /**
     * Incremented once per ping round. Callbacks from an older round compare their captured value
     * with this field and drop their result.
     */
    @Volatile
    private var pingGeneration = 0

    /**
     * Kept as one instance so that removeCallbacks in setFloatBallEnable can cancel a pending
     * stop.
     */
    private val stopFloatBallTask = Runnable {
        stopFloatBallService()
    }

    /**
     * Checks first so that a stop is only sent to a running service.
     */
    private fun stopFloatBallService() {
        if (ServiceUtils.isServiceRunning(GlobalFloatBallService::class.java)) {
            ServiceUtils.stopService(GlobalFloatBallService::class.java)
        }
    }
    fun getGameStatus():GameStatusBean?{
        return gameStatus
    }

    fun getFloatBean():GameFloatBean?{
        return floatBean
    }
    fun getCommonPopupRef():WeakReference<CommonPopup>?{
        return commonPopupRef
    }
    fun setCommonPopupRef(commonPopupRef: WeakReference<CommonPopup>?){
        this.commonPopupRef = commonPopupRef
    }
    fun getSortPopupRef():WeakReference<GameSortPopup>?{
        return sortPopupRef
    }
    fun setSortPopupRef(sortPopupRef: WeakReference<GameSortPopup>?){
        this.sortPopupRef = sortPopupRef
    }
    fun getCenterPopupRef():WeakReference<BaseCommonCenterPopup>?{
        return centerPopupRef
    }
    fun setCenterPopupRef(centerPopupRef: WeakReference<BaseCommonCenterPopup>?){
        this.centerPopupRef = centerPopupRef
    }
    fun getMemberPopupRef():WeakReference<MemberPopup>?{
        return memberPopupRef
    }
    fun setMemberPopupRef(memberPopupRef: WeakReference<MemberPopup>?){
        this.memberPopupRef = memberPopupRef
    }
    fun getWaitConnectPopup():WaitConnectPopup?{
        return waitConnectPopupRef?.get()
    }
    fun getPingResults():List<NodePingResult>{
        return pingResults
    }
    /**
     * Replaces the list object. Later ping rounds clear and add to the list passed in here.
     */
    fun setPingResults(pingResults: MutableList<NodePingResult>){
        this.pingResults = pingResults
    }
    fun setFloatBean(floatBean: GameFloatBean?){
        this.floatBean = floatBean
    }
    fun setGameStatus(gameStatus: GameStatusBean?){
        this.gameStatus = gameStatus
    }

    /**
     * Central handler for a session reply. It stores the bean, asks for game info to decide on the
     * float ball, then acts by status. Sorting starts polling and shows the queue popup, ready
     * shows the connect countdown, and connecting or playing launches the game or reacts to
     * another client. With no game online it turns the float ball off.
     */
    private fun updateGameFloatBall(bean: GameFloatBean?,requestId:Int = 0,isShowActivity: Boolean = true) {
        val oldGameId = floatBean?.onlineGame?.gameId
        this.floatBean = bean
        Log.d(TAG, "updateGameFloatBall oldGameId=${oldGameId}, gameId=${floatBean?.onlineGame?.gameId}")
        // The reply only decides whether the float ball is shown.
        floatBean?.onlineGame?.gameId?.let { GameApi.loadGameInfo(this, it, REQUEST_GAME_START) }
        // Taken before any popup or launch, so the PLAYING-on-another-client branch finishes the
        // activity that was on top when the reply arrived.
        val currentActivity = ActivityUtils.getTopActivity()

        // Both public entry points pass a non-null bean, but only the status path always fills
        // onlineGame. A missing onlineGame counts as no game online.
        if (floatBean?.onlineGame?.isHasGameOnline == true) {

            // Polling only makes sense while queued. Any other status stops it, so a stale timer
            // cannot keep refreshing.
            if(floatBean!!.onlineGame?.status != STATUS_SORTING){
                sortTimer?.cancel()
                sortTimer = null
            }

            if (floatBean!!.onlineGame?.status == STATUS_SORTING) {
                // 游戏排队中
                com.blankj.utilcode.util.LogUtils.iTag(TAG, "updateGameFloatBall STATUS_SORTING")
                if (isTvGameOnline()) {
                    // The timer is created only once, so the replies it triggers itself do not
                    // stack timers. It fires at once (delay 0) and then every 5000 ms.
                    if (sortTimer == null) {
                        sortTimer = Timer()
                        sortTimer?.scheduleAtFixedRate(RefreshSortTask(), 0, SORT_REFRESH_INTERVAL_MS.toLong())
                    }
                    floatBean?.onlineGame?.let {
                        // A null sort is shown as position 0. If the queue popup is already up,
                        // showSortPopup only updates its number.
                        showSortPopup(it.gameId, it.gameName, it.gameLogo, (it.sort ?: 0).toLong(), it.isFast, it.fastPreSort)
                    }
                } else {
                    // The queue belongs to another client, so this device stops polling and closes
                    // its queue popup.
                    sortTimer?.cancel()
                    sortTimer = null
                    sortPopupRef?.get()?.takeIf { popup -> popup.isShow }?.dismiss()
                }
            } else if (floatBean!!.onlineGame?.status == STATUS_READY) {
                com.blankj.utilcode.util.LogUtils.iTag(TAG, "updateGameFloatBall STATUS_READY")
                if (isTvGameOnline()) {
                    sortPopupRef?.get()?.takeIf { popup -> popup.isShow }?.dismiss()
                    // 当WaitConnectPopup显示时再次收到通知，就不要在继续显示新的了
                    if (getWaitConnectPopup()?.isShow == true) {
                        return
                    }
                    floatBean!!.onlineGame?.let {
                        // Needs a non-null connectCountdown and gameName, and passes the countdown
                        // as a Long.
                        showWaitConnectPopup(it.connectCountdown!!.toLong(), it.gameName!!, it.isFast)
                    }
                }
            } else if (floatBean!!.onlineGame?.status == STATUS_CONNECTING
                || floatBean!!.onlineGame?.status == STATUS_PLAYING) {
                com.blankj.utilcode.util.LogUtils.iTag(TAG, "updateGameFloatBall STATUS_CONNECTING or STATUS_PLAYING")
                // With true, the game is launched whatever the client type. With false, only a
                // PLAYING session on another client has any effect here.
                if (isShowActivity == true) {
                    startGameActivity()
                } else if (!isTvGameOnline()){
                    // 正在运行的是，别的客户端
                    if (floatBean!!.onlineGame?.status == STATUS_PLAYING) {
                        val gameActivity = currentActivity as? GameActivity
                        if (gameActivity != null) {
                            gameActivity.centerPopup?.dismiss()
                            // 退出GameActivity
                            gameActivity.finish()
                        }


                        // Any earlier common popup is closed first, so only one "other device"
                        // notice stays on screen.
                        commonPopupRef?.get()?.dismiss()
                        val activity = ActivityUtils.getTopActivity()
                        val tvPopup = CommonPopup(activity, "温馨提示", "您正在其他设备上运行游戏","", "我知道了")
                        tvPopup.mPopCallback = object : RefreshCallback {
                            // The popup cannot be dismissed by touch or back, so confirming it is
                            // the path that finishes a GameActivity under it.
                            override fun execute() {
                                (activity as? GameActivity)?.finish()
                            }
                        }
                        com.lxj.xpopup.XPopup.Builder(activity)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .hasStatusBar(false)
                            .hasNavigationBar(false)
                            .asCustom(tvPopup)
                            .show()
                        commonPopupRef = WeakReference(tvPopup)
                    }
                }
            } else {
                com.blankj.utilcode.util.LogUtils.iTag(TAG, "updateGameFloatBall unknow status")
            }
        } else {
            // No game online: the float ball is switched off (its service stops after a delay) and
            // queue polling ends.
            setFloatBallEnable(false)
            sortTimer?.cancel()
            sortTimer = null
        }
    }

    /**
     * Builds a ConnectDetail from the online session plus the cached GameItemBean and opens
     * GameActivity. Without the cached item it requests it and returns, and the rest of the flow
     * continues from that reply.
     */
    private fun startGameActivity() {
        // 开始游戏
        if (floatBean == null || floatBean?.onlineGame == null) {
            return
        }

        val onlineGameBean = floatBean?.onlineGame ?: return
        var connectDetail = ConnectDetail()
        var connectInfo = ConnectInfo()
        connectInfo.channelId = ChannelHelper.getChannelId(Utils.getApp())

        // Filled by updateGameItem under the same key, "game_item_bean" followed by the game id,
        // for example "game_item_bean7".
        var gameItemBean: GameItemBean? =
            CacheMemoryStaticUtils.get("game_item_bean" + onlineGameBean.gameId) as GameItemBean?
        connectInfo.acid = onlineGameBean.acid!!.toLong()
        connectInfo.serial = onlineGameBean.serial
        // true when rejoining a session that is already PLAYING, false when it is CONNECTING.
        connectInfo.isBackGame = onlineGameBean.status ==  STATUS_PLAYING
        if(gameItemBean != null){
            connectInfo.supportGamePad = gameItemBean.supportHandle == 1
            connectInfo.gameName = gameItemBean.name
            connectDetail.gameId = gameItemBean.id
            connectDetail.gameLogo = gameItemBean.logo
            connectDetail.gameName = gameItemBean.name
            connectDetail.smallImageUrl = gameItemBean.imageVertical
            connectDetail.bigImageUrl = gameItemBean.getBannerList()
            connectInfo.gameId = gameItemBean.associatedId
            connectInfo.people = gameItemBean.people
            Log.i("GameStatusManager", "connectInfo.people = ${connectInfo.people}")
            connectDetail.archiveType = gameItemBean.archiveType
            connectDetail.supplier = gameItemBean.supplier
            // The cached item is used once. A later launch of the same game has to fetch it again.
            CacheMemoryStaticUtils.remove("game_item_bean" + onlineGameBean.gameId)
        } else {
            // Cache miss: requestGameDetail sends REQUEST_CONNECT, and updateGameItem answers that
            // id by caching the item and calling requestFloatBall(true).
            requestGameDetail()
            return
        }

        connectInfo.token = onlineGameBean.token
        // 0 is sent when no user is logged in.
        var userId = AppUtil.getUser?.uid ?: 0L
        connectInfo.userId = userId

        connectDetail.connectInfo = connectInfo
        // The session id must be non-null here.
        connectDetail.id = onlineGameBean.id!!
        // Stored before the launch, so the new activity can find it under "connect_detail".
        CacheMemoryStaticUtils.put("connect_detail", connectDetail)
        GameActivity.actionStart(ActivityUtils.getTopActivity(), connectDetail)
    }

    fun updateGameFloatBallFromItem(item: ResponseItem<GameFloatBean>?, requestId: Int = 0,isShowActivity: Boolean = true) {
        // A null item or null data is ignored, which leaves floatBean and the UI unchanged.
        item?.data?.let { updateGameFloatBall(it, requestId,isShowActivity) }
    }
    /**
     * Converts a status reply into a GameFloatBean so that both reply shapes share
     * updateGameFloatBall. This path always fills onlineGame and passes requestId 0.
     */
    fun updateGameFloatBallFromStatus(item: ResponseItem<GameStatusBean>?, isShowActivity: Boolean = true) {
        item?.data?.let { data ->
            val bean = GameFloatBean()
            // Guards in case a new GameFloatBean starts without an onlineGame, so the field copies
            // below are not skipped.
            if (bean.onlineGame == null) {
                bean.onlineGame = GameFloatBean.OnlineGameBean()
            }
            bean.onlineGame?.acid = data.acid
            bean.onlineGame?.clientType = data.clientType
            // connectCountdown, onlineDuration and sort are narrowed with toInt to fit the bean's
            // fields.
            bean.onlineGame?.connectCountdown = data.connectCountdown.toInt()
            bean.onlineGame?.gameId = data.gameId
            bean.onlineGame?.gameLogo = data.gameLogo
            bean.onlineGame?.gameName = data.gameName
            bean.onlineGame?.isHasGameOnline = data.hasGameOnline
            bean.onlineGame?.id = data.id
            bean.onlineGame?.isFast = data.isFast
            bean.onlineGame?.fastPreSort = data.fastPreSort
            bean.onlineGame?.onlineDuration = data.onlineDuration.toInt()
            bean.onlineGame?.serial = data.serial
            bean.onlineGame?.sort = data.sort.toInt()
            bean.onlineGame?.status = data.status
            bean.onlineGame?.token = data.token

            updateGameFloatBall(bean, 0, isShowActivity)
        }
    }
    /**
     * REQUEST_GAME_START answers the lookup made in updateGameFloatBall and only switches the
     * float ball. Any other id is a start flow: an item that cannot run on TV stops it with a
     * toast, otherwise the item is cached and the flow moves on.
     */
    fun updateGameItem(item: ResponseItem<GameItemBean>?, requestId: Int) {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "updateGameItem")
        val bean = item?.data
        if (requestId == REQUEST_GAME_START) {
            if (bean != null) {
                if (!bean.supportTV()) {
                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "not support tv")
                    // Only ever set to false here. Without a reply, supportTV keeps whatever value
                    // floatBean already had.
                    floatBean?.onlineGame?.supportTV = false
                }
            }
            // The float ball is shown only when the game supports TV and a game is online. For
            // example, supportTV true with isHasGameOnline false switches it off.
            if (floatBean?.onlineGame?.supportTV == true) {
                if (floatBean?.onlineGame?.isHasGameOnline == true) {
                    setFloatBallEnable(true)
                    return
                }
            }
            setFloatBallEnable(false)
        } else {
            if (bean != null) {
                if (!bean.supportTV()) {
                    ToastUtils.showShort("该游戏暂不支持在当前客户端运行")
                    return
                }
            }
            bean?.preLoadBanners(Utils.getApp().applicationContext)
            // Cached for startGameActivity, which reads and removes this key.
            CacheMemoryStaticUtils.put("game_item_bean" + bean?.id?.toString(), bean)
            // REQUEST_CONNECT and REQUEST_STARTUP refresh the session so it can be launched. Any
            // other id, such as 0, goes to requestConnect to queue, switch or join.
            if (requestId == REQUEST_CONNECT) {
                requestFloatBall(true)
            } else if (requestId == REQUEST_STARTUP) {
                requestFloatBall(true)
            } else {
                requestConnect(bean?.id, bean?.name)
            }
        }
    }

    /**
     * On success the flow goes on to requestGamePlay. On failure it reloads game info under the
     * same id, but REQUEST_STARTUP becomes 0. updateGameItem sends id 0 to requestConnect, where
     * REQUEST_STARTUP would only refresh the float ball.
     */
    fun updateGameInfo(item: ResponseItem<Any>?, gameId: Long, requestId: Int) {
        if (item?.isSuccess == true) {
            requestGamePlay(gameId, requestId)
        } else {
            requestGameInfo(gameId, if (requestId == REQUEST_STARTUP) 0 else requestId)
        }
    }

    fun updateGameStartTip(item: ResponseItem<GameStartTipBean>?, gameId: Long, requestId: Int) {
        // Only errcode 0 continues the flow. Any other reply, or a null one, stops it here without
        // a message.
        if (item != null && item.errcode == 0) {
            val data = item.data
            // Shows the tip popup when the tip is new or was not turned off. Otherwise it goes
            // straight on to requestGamePlay with the same ids.
            if (isNeedTipFloatBall(gameId, data?.tip)) {
                showTipPopup(gameId, data, requestId)
            } else {
                requestGamePlay(gameId, requestId)
            }
        }
    }

    /**
     * Reads auth_type from the reply. Values other than 1 and 2 continue to the start tip right
     * away, and a null item or null data stops the flow.
     */
    fun updateGameAuth(item: ResponseItem<JsonObject>?, gameId: Long, requestId: Int) {
        item?.data?.let { data ->
            val authType = data.get("auth_type").asInt
            // Only auth_type 1 or 2 needs the dialog. GameManager shows it and, for auth_type 1,
            // requests the start tip once it is dismissed.
            if (authType != 1 && authType != 2) {
                requestGameStartTip(gameId, requestId)
            } else {
                // 需要先完成认证再继续
                GameManager.getInstance().showRealNameAuthPopup(authType, gameId, requestId)
            }
        }
    }

    /**
     * Maps a failed status reply's errcode to a UI reaction. Codes not listed fall back to a toast
     * of errmsg on the top BaseActivity, which does nothing if the top activity is not one.
     */
    fun handleGameStatusError(response: ResponseItem<GameStatusBean>?, gameId: Long? = 0L) {
        val baseActivity = ActivityUtils.getTopActivity() as? BaseActivity<*>
        when (response?.errcode) {
            130102 -> baseActivity?.showPlayTimeWarning()
            // Hands the current floatBean to GameManager, which may still be null.
            130115, 130447 -> GameManager.getInstance().otherClientStartGame(floatBean)
            130116 -> {
                if (response?.data?.gameName != null) {
                    // Needs a non-null gameId whenever gameName is present.
                    showSwitchGamePopup(response?.data?.gameName!!, response?.data?.gameId!!)
                }
            }
            // This code carries a normal status payload, so it is applied as a session update.
            130117 -> updateGameFloatBallFromStatus(response)
            130126 -> baseActivity?.showToast("该游戏需要订阅")
            130463 -> baseActivity?.showCommonCenterPopup("温馨提示", response?.errmsg ?: "", "", "我知道了")
            130464, 130465 -> {
                // At most one member popup at a time. A repeat while one is showing is ignored.
                if (memberPopupRef?.get()?.isShow == true) {
                    return
                }
                val activity = ActivityUtils.getTopActivity()
                // Adds a line break after each full-width comma so the message wraps in the popup.
                val msg = response?.errmsg?.replace("，", "，\n")
                val popup = MemberPopup(activity, msg)
                popup.onClickListener = object : DebouncedClickListener() {
                    override fun onDebouncedClick(view: View?) {
                        if (view?.id == R.id.ok_tv) {
                            MemberCenterActivity.start(activity)
                        }
                    }
                }
                com.lxj.xpopup.XPopup.Builder(activity)
                    .hasStatusBar(false)
                    .hasNavigationBar(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(popup)
                    .show()
                memberPopupRef = WeakReference(popup)
            }
            20150 -> baseActivity?.showRealNamePopup()
            20151, 20152, 20153 -> showOverTime(
                response?.data?.title,
                response?.data?.msg,
                response?.data?.remark
            )
            else -> baseActivity?.showToast(response?.errmsg)
        }
    }

    /**
     * Repeated calls with the same value are ignored. Enabling starts the service at once, but
     * disabling only schedules a stop 1500 ms later.
     */
    fun setFloatBallEnable(enable: Boolean) {
        if (enable == floatBallEnabled) {
            return
        }
        Log.d(TAG, "setFloatBallEnable $enable")
        floatBallEnabled = enable
        // Clears any pending stop first. Disabling and then enabling within 1500 ms cancels the
        // stop, and the running service is kept instead of restarted.
        handler.removeCallbacks(stopFloatBallTask)
        if (enable) {
            if (!ServiceUtils.isServiceRunning(GlobalFloatBallService::class.java)) {
                ServiceUtils.startService(GlobalFloatBallService::class.java)
            }
        } else {
            handler.postDelayed(stopFloatBallTask, 1500)
        }
    }

    /**
     * If the queue popup is showing, only its position is updated. A new popup is built only once
     * the "startup_connect_game" flag has been set by requestGamePlay.
     */
    private fun showSortPopup(
        gameId: Long?,
        gameName: String?,
        gameLogo: String?,
        sort: Long,
        isFast: Int,
        isFastPreSort: Int
    ) {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "sortProcess enter $isFast")
        val activity = ActivityUtils.getTopActivity()
        // 排队弹窗已显示时只更新排名
        if (sortPopupRef != null && sortPopupRef!!.get()?.isShow == true) {
            sortPopupRef?.get()?.updateSortValue(sort, isFast)
        } else {
            // Defaults to false, so queue replies that arrive before any requestGamePlay on this
            // device show no popup. Nothing here clears the flag.
            val startupConnectGame = CacheMemoryStaticUtils.get("startup_connect_game",false) as Boolean
            if(startupConnectGame){
                val popup = GameSortPopup(activity, gameName, gameLogo, null, sort, isFast)
                popup.onClickListener = object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        if (v?.id == R.id.cancel_tv) {
                            requestExitSortPopup()
                        }
                    }
                }
                com.lxj.xpopup.XPopup.Builder(activity)
                    .hasStatusBar(false)
                    .hasNavigationBar(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(popup)
                    .show()
                sortPopupRef = WeakReference(popup)
            }
        }
    }

    fun updateNodesData(item: ResponseItem<List<NodeBean>>?) {
        Log.i("GameStatusManager", "updateNodesData")
        val nodeBeans = item?.data
        // A null or empty node list leaves the previous ping results untouched.
        if (nodeBeans == null || nodeBeans.size <= 0) return
        startPingNodes(nodeBeans)
    }

    /**
     * Starts a new ping round. The results are cleared and the generation is bumped on the
     * caller's thread, before the executor runs, so older callbacks are already discarded.
     */
    private fun startPingNodes(nodeBeans: List<NodeBean>) {
        pingResults.clear()
        val generation = ++pingGeneration
        pingExecutor.execute {
            for (nodeForGameBean in nodeBeans) {
                // The first node with an empty pingIp ends the whole round. For nodes [A, "", C],
                // only A is pinged.
                if (TextUtils.isEmpty(nodeForGameBean.pingIp)) break
                val ping = PingHelper({ ping_time: Double ->
                    com.blankj.utilcode.util.LogUtils.d(
                        String.format(
                            "id:%s,ping:%s",
                            nodeForGameBean.id,
                            if (ping_time > 0) "${ping_time}ms" else "unknown host or network error or timeout"
                        )
                    )
                    // Failures report a non-positive time and are left out, so the results hold
                    // reachable nodes only.
                    if (ping_time > 0) {
                        var result = NodePingResult()
                        result.id = nodeForGameBean.id
                        // The time is truncated to whole ms, so 23.7 is stored as 23.
                        result.ping = ping_time.toLong()
                        // Callbacks add from the executor thread. The default list is synchronized
                        // for this. A round that a newer one replaced adds nothing.
                        if (generation == pingGeneration) {
                            pingResults.add(result)
                        }
                    }
                }, 1)
                if (!TextUtils.isEmpty(nodeForGameBean.pingIp)) {
                    ping.ping(nodeForGameBean.pingIp, false)
                }
            }
        }
    }

    /**
     * Replaces any open center popup with the start tip. OK continues to requestGamePlay, and the
     * checkbox stores the per-user, per-game "don't show" flag.
     */
    private fun showTipPopup(gameId: Long, bean: GameStartTipBean?, requestId: Int) {
        val currentActivity = ActivityUtils.getTopActivity()
        centerPopupRef?.get()?.dismiss()
        val popup = GameTipPopup(currentActivity, bean)
        popup.onClickListener = object : ClickListener {
            override fun onClick(view: View?) {
                if (view?.id == R.id.ok_tv) {
                    requestGamePlay(gameId, requestId)
                }
            }
        }
        popup.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (buttonView != null && buttonView.id == R.id.check_box) {
                saveTipFlag(gameId, isChecked)
            }
        }
        popup.showPopup()
        centerPopupRef = WeakReference(popup)
        // The shown tip text is stored, so isNeedTipFloatBall can tell a changed tip from one
        // already seen.
        saveTipMessage(gameId, bean?.tip)
    }

    private fun saveTipFlag(gameId: Long, isOpen: Boolean) {
        if (!TextUtils.isEmpty(getTipFlagKey(gameId))) {
            SPUtils.getInstance().put(getTipFlagKey(gameId), isOpen)
        }
    }

    /**
     * The key is per user and game, for example "game_tips_42_7" for uid 42 and game 7. With no
     * user it is empty and saveTipFlag skips the write.
     */
    private fun getTipFlagKey(gameId: Long): String {
        val user: User? = AppUtil.getUser
        return if (user != null) "${TIP_FLAG_PREFIX}_${user.uid}_$gameId" else ""
    }

    private fun saveTipMessage(gameId: Long, tipMessage: String?) {
        if (!TextUtils.isEmpty(getTipMessageKey(gameId))) {
            SPUtils.getInstance().put(getTipMessageKey(gameId), tipMessage ?: "")
        }
    }

    private fun getTipMessageKey(gameId: Long): String {
        val user: User? = AppUtil.getUser
        return if (user != null) "${TIP_MESSAGE_PREFIX}_${user.uid}_$gameId" else ""
    }

    // ================================== Request Methods ==================================
    fun requestFloatBall(isShowActivity: Boolean = true, requestId: Int = 0) {
        LogUtils.iTag("GameStatusManager", "requestFloatBall")
        // requestId is echoed back to the callbacks. RefreshSortTask and the wait popup pass 0
        // through the default.
        GameApi.loadFloatBall(this, requestId)
    }

    /**
     * Confirms leaving the queue. Confirming cancels the queue and closes the queue popup, and
     * cancelling leaves both as they are.
     */
    fun requestExitSortPopup() {
        val activity = ActivityUtils.getTopActivity() ?: return
        val commonPopup = CommonPopup(
            activity,
            "退出排队",
            activity.resources.getString(R.string.exit_sort_message),
            "再玩一会",
            "立即退出"
        )
        commonPopup.setClickFastListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (v?.id == R.id.ok_tv) {
                    requestCancelQueue()
                    val popup = getSortPopupRef()
                    popup?.get()?.dismiss()
                }
            }
        })
        commonPopup.showPopup()
    }

    fun showExitGamePopup() {
        val activity = ActivityUtils.getTopActivity() ?: return
        val commonPopup = CommonPopup(
            activity,
            "退出游戏",
            activity.getString(R.string.exit_game_hint),
            "取消",
            "立即退出"
        )
        commonPopup.setClickFastListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (v?.id == R.id.ok_tv) {
                    // Ends the session with request id 1 and then finishes the screen if it is a
                    // GameActivity. Without a session id, only the screen closes.
                    requestEndGame(1)
                    (activity as? GameActivity)?.finish()
                }
            }
        })
        commonPopup.showPopup()
    }

    /**
     * Asks before replacing the running game. Only confirming sends requestSwitchGame with the new
     * game id.
     */
    private fun showSwitchGamePopup(gameName: String, gameId: Long) {
        val activity = ActivityUtils.getTopActivity() ?: return
        val msg = String.format("当前正在运行%s，确定要退出并切换新游戏吗？", gameName)
        val commonPopup =
            CommonPopup(activity, "切换游戏", msg, "取消", "确定")
        commonPopup.setClickFastListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (v?.id == R.id.ok_tv) {
                    requestSwitchGame(gameId)
                }
            }
        })
        commonPopup.showPopup()
    }

    /**
     * Runs on the Timer's own thread every SORT_REFRESH_INTERVAL_MS while queued. Each run asks
     * for a new float-ball state, which reaches updateGameFloatBall.
     */
    private inner class RefreshSortTask : TimerTask() {
        override fun run() {
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "RefreshSortTask enter")
            requestFloatBall(false)
        }
    }

    /**
     * Closes the current BaseActivity dialog and shows the connect countdown. OK sends
     * cancelConfirm for the session and cancel leaves the queue.
     */
    private fun showWaitConnectPopup(
        connectCountdown: Long,
        gameName: String,
        isFast: Int
    ) {
        val currentActivity = ActivityUtils.getTopActivity() ?: return
        (currentActivity as? BaseActivity<*>)?.closeDialog()
        val popup =
            WaitConnectPopup(currentActivity, connectCountdown, gameName, isFast)
        popup.onClickListener = object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (v?.id == R.id.ok_tv) {
                    requestStopGame()
                } else if (v?.id == R.id.cancel_tv) {
                    requestExitQueue()
                }
            }
        }
        com.lxj.xpopup.XPopup.Builder(currentActivity)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(pv: BasePopupView?) {
                    // However the popup closes, the session state is fetched again so the next
                    // status is acted on.
                    requestFloatBall(false)
                }
            })
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(popup)
            .show()
        // updateGameFloatBall checks this popup, so a repeated ready reply does not stack
        // countdowns.
        waitConnectPopupRef = WeakReference(popup)
    }

    @Deprecated("use requestFloatBall")
    fun requestGetGameStatus(isShowActivity: Boolean = true){
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "requestGetGameStatus isStartGame:$isShowActivity")
        // Sends the same float-ball request as requestFloatBall with id 0. isShowActivity is only
        // logged.
        GameApi.loadFloatBall(this, 0)
    }
    /**
     * 游戏启动提示
     * @param gameId
     */
    fun requestGameStartTip(gameId: Long, requestId: Int = 0) {
        com.blankj.utilcode.util.LogUtils.iTag("StartGame", "requestGameStartTip gameId:$gameId, requestId:$requestId")
        // The reply goes to updateGameStartTip with this gameId and requestId.
        GameApi.loadStartTip(this, gameId, requestId)
    }

    /**
     * Looks up the online session's game with REQUEST_CONNECT. Without a game id in floatBean it
     * sends nothing.
     */
    fun requestGameDetail() {
        val gameId = floatBean?.onlineGame?.gameId
        if (gameId != null){
            GameApi.loadGameInfo(this, gameId, REQUEST_CONNECT)
        }
    }

     fun requestGameInfo(gameId: Long = 0, requestId: Int = 0) {
        GameApi.loadGameInfo(this, gameId, requestId)

    }

     /**
      * Sets "startup_connect_game" unless a different game is already online, which allows the
      * queue popup, and then loads game info under the caller's id.
      */
     private fun requestGamePlay(gameId: Long, requestId: Int) {
        if (floatBean?.onlineGame == null ||  floatBean?.onlineGame?.gameId == null){
            CacheMemoryStaticUtils.put("startup_connect_game",true)
        }else if( floatBean?.onlineGame?.gameId!! == 0L){
            CacheMemoryStaticUtils.put("startup_connect_game",true)
        }else if( floatBean?.onlineGame?.gameId!! == gameId){
            CacheMemoryStaticUtils.put("startup_connect_game",true)
        }
        GameApi.loadGameInfo(this, gameId, requestId)
    }

    fun requestUserInfo() {
        // Without a stored token, no user request is sent.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken()))
            return

        HttpUtil.requestUserInfo<User>(this, 0)
    }

    /**
     * Without a token it opens login and the game id is not kept. With a token it starts the
     * pre-start flow tagged REQUEST_STARTUP.
     */
    fun startupConnectGame(gameId: Long?, requestId: Int = 0) {
        LogUtils.iTag("sly-tv", "startupConnectGame gameId=$gameId")
        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            LoginActivity.start3(ActivityUtils.getTopActivity())
        } else if (gameId != null) {
            requestPreStart(gameId, REQUEST_STARTUP)
        }
    }

    /**
     * Sends cancelQueue for the current session, the same call as requestCancelQueue.
     */
    fun requestExitQueue() {
        val sessionId = floatBean?.onlineGame?.id
        sessionId?.let { GameApi.cancelQueue(this, it) }
    }
    fun requestCancelQueue() {
        val sessionId = floatBean?.onlineGame?.id
        sessionId?.let { GameApi.cancelQueue(this, it) }
    }
    /**
     * Sends cancelConfirm for the current session. Without a session id it does nothing.
     */
    fun requestStopGame() {
        val sessionId = floatBean?.onlineGame?.id
        sessionId?.let { GameApi.cancelConfirm(this, it) }
    }
    /**
     * 游戏退出
     * @param requestId
     */
    fun requestEndGame(requestId: Int = 0) {
        val sessionId = floatBean?.onlineGame?.id
        // requestId is forwarded so the caller can tell this end request apart in its callbacks.
        sessionId?.let { GameApi.overGame(this, it, requestId = requestId) }
    }

    private fun requestJoinQueue(gameId: Long?) {
        gameId?.let { GameApi.startGame(this, it) }
    }
    fun requestSwitchGame(gameId: Long?) {
        gameId?.let { GameApi.changeGame(this, it) }
    }

    fun requestHeartbeat() {
        GameApi.loadFloatBall(this, 0)
    }

     fun requestPreStart(gameId: Long, requestId: Int = 0) {
        // With a game already online, pre-start is skipped and the flow goes to requestGamePlay
        // with id 0, so a REQUEST_STARTUP passed in is dropped.
        if(floatBean != null && floatBean?.onlineGame?.isHasGameOnline == true){
            requestGamePlay(gameId,0)
        }else{
            com.blankj.utilcode.util.LogUtils.iTag("sly-tv", "requestGamePreStart gameId=${gameId}")
            GameApi.preStartGame(this, gameId, requestId)
        }

    }

    /**
     * The default argument is evaluated on each call. Passing true checks only the status,
     * whichever client owns the session.
     */
    fun isGameActive(currentClient: Boolean = isTvGameOnline()): Boolean {
        return currentClient && (floatBean?.onlineGame?.status == STATUS_SORTING ||
                floatBean?.onlineGame?.status == STATUS_READY ||
                floatBean?.onlineGame?.status == STATUS_CONNECTING ||
                floatBean?.onlineGame?.status == STATUS_PLAYING)
    }

    /**
     * True only when a game is online and its clientType is exactly "tv".
     */
    private fun isTvGameOnline() : Boolean {
        return floatBean?.onlineGame !=null && floatBean?.onlineGame?.isHasGameOnline == true
                && TextUtils.equals(floatBean?.onlineGame?.clientType, "tv")
    }

    /**
     * Picks the next step when the user asks to play gameId. With no session it refreshes, and
     * with none online it joins the queue. It then covers this TV's queue, connect and ready
     * cases. What is left means another client owns the session: the same game goes to
     * GameManager, and a different game offers a switch.
     */
    private fun requestConnect(gameId: Long?, gameName: String?) {
        val onlineGameBean = floatBean?.onlineGame
        if (onlineGameBean == null){
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "requestConnect gameStatus null")
            requestFloatBall(false)
            return
        }

        // 新队列
        if(!onlineGameBean.isHasGameOnline){
            requestJoinQueue(gameId)
            return
        }

        val currentActivity = ActivityUtils.getTopActivity()
        // 游戏已排队中
        if (onlineGameBean.status ==  STATUS_SORTING && isTvGameOnline()) {
            // Queued for a different game: switching restarts the queue, so the user is asked
            // first. The same game only shows or updates the queue popup.
            if (onlineGameBean.gameId != gameId) {
                com.blankj.utilcode.util.LogUtils.d("requestConnect -> STATUS_SORTING 3");
                val msg = String.format(
                    "当前已在%s游戏队列，切换游戏会导致您重新开始排队！",
                    onlineGameBean.gameName
                )
                val popup = CommonPopup(currentActivity, "温馨提示", msg, "继续排队", "立即切换")
                popup.setClickFastListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        if (v?.id == R.id.ok_tv) {
                            requestSwitchGame(gameId)
                        }
                    }
                })
                popup.showPopup()
            } else{
                showSortPopup(
                    gameId,
                    onlineGameBean.gameName,
                    onlineGameBean.gameLogo,
                    (onlineGameBean.sort ?: 0).toLong(),
                    onlineGameBean.isFast,
                    onlineGameBean.fastPreSort
                )
            }
            return
        }
        // 游戏已匹配好
        if (onlineGameBean.status ==  STATUS_CONNECTING || onlineGameBean.status ==  STATUS_PLAYING) {
            if (isTvGameOnline()) {
                com.blankj.utilcode.util.LogUtils.iTag(
                    TAG,
                    "requestConnect -> STATUS_CONNECTING or STATUS_PLAYING"
                )
                // The same game is launched, or rejoined if PLAYING. A different game needs a
                // confirmed switch.
                if (onlineGameBean.gameId == gameId) {
                    startGameActivity()
                } else{
                    if(onlineGameBean.gameName != null && gameId != null){
                        showSwitchGamePopup(onlineGameBean.gameName!!,gameId)
                    }
                }
                return
            }
        }

        // 已就绪
        if(onlineGameBean.status == STATUS_READY && isTvGameOnline()){
            requestFloatBall(false)
            return
        }

        // Reached when the session belongs to another client, or this TV's session has a status
        // none of the checks above handle.
        if(onlineGameBean.gameId ==  gameId){
            GameManager.getInstance().otherClientStartGame(floatBean)
        }else{
            if(onlineGameBean.gameName != null && gameId != null){
                showSwitchGamePopup(onlineGameBean.gameName!!,gameId)
            }
        }
    }

    /**
     * Error callback for every request made through this listener. A few ApiException codes get
     * their own popup, and everything else is passed to the top BaseActivity's error with the same
     * requestId.
     */
    override fun error(item: Throwable?, requestId: Int) {
        com.blankj.utilcode.util.LogUtils.iTag(
            TAG,
            "error: ${this}, requestId: $requestId, ${item?.message}"
        )
        val currentActivity = ActivityUtils.getTopActivity()
        val baseActivity = currentActivity as? BaseActivity<*>
        if (item is ApiException) {
            when (item.errorCode) {
                20151, 20152, 20153 -> {
                    // The "data" object is read from the exception's data string. The helper is
                    // given null as its default, so a missing object gives null fields and
                    // showOverTime's default texts.
                    val dataObject: JSONObject? =
                        JsonUtils.getJSONObject(item.data.toString(), "data", null)
                    showOverTime(
                        JsonUtils.getString(dataObject, "title"), JsonUtils.getString(
                            dataObject,
                            "msg"
                        ), JsonUtils.getString(dataObject, "remark")
                    )

                }

                20150 -> {
                    baseActivity?.showRealNamePopup()
                }

                130102 -> {
                    baseActivity?.showPlayTimeWarning()
                }

                else -> {  baseActivity?.error(item,requestId)
                }
            }
        } else{
            baseActivity?.error(item,requestId)
        }
    }

    /**
     * Shows a blocking notice that only the button closes. An empty title or msg falls back to the
     * built-in texts, and a non-empty remark is added after a blank line.
     */
    fun showOverTime(title: String?, msg: String?, remark: String?) {
        val activity = ActivityUtils.getTopActivity() ?: return

        val content = if (!TextUtils.isEmpty(msg)) {
            msg
        } else {
            "亲爱的宝贝，当前时段为未成年人禁用时段"
        }

        val contentRemark = if (!TextUtils.isEmpty(remark)) {
            "$content\n\n$remark"
        } else { content}

        val commonPopup = CommonPopup(
            activity,
            if (!TextUtils.isEmpty(title)) title else "温馨提示",
            contentRemark,
            null,
            "我知道了"
        )

        com.lxj.xpopup.XPopup.Builder(activity)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(commonPopup)
            .show()
    }

    /**
     * No tip for a game that is already online. With a tip, a text already seen shows it unless
     * the user turned it off. A changed text resets the flag to false and shows it, and an empty
     * tip never shows.
     */
    private fun isNeedTipFloatBall(gameId: Long, tip: String?):Boolean{
        if(floatBean?.onlineGame != null && floatBean?.onlineGame?.isHasGameOnline == true
            && floatBean?.onlineGame?.gameId != null && floatBean?.onlineGame?.gameId == gameId){
            return false
        }
        if (!TextUtils.isEmpty(tip)) {
            val tipStr: String? = SPUtils.getInstance().getString(getTipMessageKey(gameId))
            if (TextUtils.equals(tipStr, tip)) {
                return !SPUtils.getInstance().getBoolean(getTipFlagKey(gameId))
            } else {
                saveTipFlag(gameId, false)
                return true
            }
        }
        return false
    }

    /**
     * Returns false for every request id.
     */
    override fun isLoadingEnable(requestId: Int): Boolean {
        return false
    }

    override fun start(requestId: Int) {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "start: ${this}, requestId: $requestId")
    }

    override fun end(requestId: Int) {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "end: ${this}, requestId: $requestId")
    }

}
