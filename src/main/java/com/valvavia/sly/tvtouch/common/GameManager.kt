/*
 * Drives the start, switch, resume and exit of a cloud game from the TV client. Requests go out
 * through GameApi with this singleton passed as the RequestLoadingView, and the public handlers
 * here take the resulting ResponseItem together with a requestId, which decides the next request.
 * The state of the current online session is read from GameFloatBallManager's gameFloatBean, and
 * startConnectGame branches on its status to show a sort popup, show a connect countdown, or
 * launch GameActivity. State that spans steps lives in CacheMemoryStaticUtils keys ("enter_sort",
 * "requestConfirmConnect", "show_game_tips", and game info per id) and in SPUtils for the per-user
 * tip opt-out. Node ping latencies are measured one after another on a background thread and
 * collected into a shared list.
 */
package com.valvavia.sly.tvtouch.common

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonObject
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import com.lxj.xpopup.core.BasePopupView
import com.valvavia.sly.android.sdk.bean.ConnectInfo
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.GameActivity
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2
import com.valvavia.sly.androidtv.bean.ConnectDetail
import com.valvavia.sly.androidtv.bean.GameFloatBean
import com.valvavia.sly.androidtv.bean.GameItemBean
import com.valvavia.sly.androidtv.bean.GameStartTipBean
import com.valvavia.sly.androidtv.bean.GameStatusBean
import com.valvavia.sly.androidtv.bean.NodeBean
import com.valvavia.sly.androidtv.bean.NodePingResult
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.PingHelper
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.dialog.GameSortPopup
import com.valvavia.sly.androidtv.dialog.GameTipPopup
import com.valvavia.sly.androidtv.dialog.RealNamePopup
import com.valvavia.sly.androidtv.dialog.WaitConnectPopup
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.RequestLoadingView
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.http.SimpleGsonCallback
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.ChannelHelper
import com.valvavia.sly.tvtouch.activity.HomeActivity
import com.valvavia.sly.tvtouch.activity.MemberCenterActivity
import com.valvavia.sly.tvtouch.bean.GuestStartBean
import com.valvavia.sly.tvtouch.extension.showCommonCenterPopup
import com.valvavia.sly.tvtouch.popup.GameLoadingScanLoginPopup
import com.valvavia.sly.tvtouch.popup.MinorPopup
import org.greenrobot.eventbus.EventBus
import app.event.ActivityFlagEvent
import app.event.CloseActivityEvent
import app.event.ProgressEvent
import app.event.StartActivityEvent
import solvifen.GameApi
import toast.ToastHelper
import com.lxj.xpopup.interfaces.SimpleCallback
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * Process-wide singleton reached only through getInstance, because the constructor is private; it
 * also serves as the RequestLoadingView for every GameApi call made below.
 */
class GameManager private constructor() : RequestLoadingView {

    /**
     * Popups are held weakly so they can be collected along with their activity; callers check
     * get()?.isShow before reusing or dismissing one, so a popup that is already visible is
     * updated instead of being opened a second time.
     */
    var loadingPopupRef: WeakReference<GameLoadingScanLoginPopup>? = null
    var waitConnectPopupRef: WeakReference<WaitConnectPopup>? = null
    var sortPopupRef: WeakReference<GameSortPopup>? = null

    /**
     * Cleared at the start of each cacheNodePingData and then filled from the ping thread; the
     * copy-on-write list lets other threads iterate it while results are being added.
     */
    var nodePingResults: CopyOnWriteArrayList<NodePingResult> = CopyOnWriteArrayList()

    /**
     * One thread, so the node pings queued by one cacheNodePingData call run one after another and
     * never on the caller's thread.
     */
    private val pingExecutor = Executors.newSingleThreadExecutor()

    /**
     * Bumped on every cacheNodePingData call; a ping result is kept only if it carries the current
     * value, and volatile makes the new value visible to the ping thread.
     */
    @Volatile
    private var pingGeneration = 0

    companion object{
        /**
         * The same id is used to notify, cancel and check for the notification, so all three act
         * on the single "game ready" notification.
         */
        const val NOTIFICATION_ID = 8001
        /**
         * Prefixes for SPUtils keys that getTipKey and getTipMessageKey extend with the user uid
         * and the game id.
         */
        const val GAME_TIPS_KEY = "game_tips"
        const val GAME_TIPS_MESSAGE_KEY = "game_tips_message"
        /**
         * Marks background requests: error() returns right after posting the detail event, so
         * these failures show no toast.
         */
        const val NO_REQUEST_ID = -1
        /**
         * requestId values that handleGameInfoResponse, updateGameStartTip and showGameTipPopup
         * dispatch on; REQUEST_SHOW_TIP marks the flow that only shows the tip and never connects.
         */
        const val REQUEST_SWITCH_GAME = 2
        const val REQUEST_SWITCH_GAME_ALT = 0x102
        const val REQUEST_SWITCH_GAME_2 = 0x112
        const val REQUEST_RECONNECT = 4
        const val REQUEST_CONNECT_SORTED = 5
        const val REQUEST_LOGIN_CONNECT = 7
        const val REQUEST_FLOAT_BALL = 9
        const val REQUEST_START_ALT = 0x103
        const val REQUEST_SHOW_TIP = 0x118
        const val REQUEST_FAST_SWITCH = 33
        const val REQUEST_GUEST_START = 48

        /**
         * GAME_INFO_KEY plus a game id is the memory-cache key for that game's GameItemBean,
         * written by handleGameInfoResponse and read by startConnectGame.
         */
        const val GAME_INFO_KEY = "game_info"

        /**
         * A nested object is initialized by the JVM on first access, so the single GameManager is
         * created lazily and only once, even when called from several threads.
         */
        private object GameManagerHolder {
            private val SHARED_MANAGER = GameManager()
            fun getInstance(): GameManager {
                return SHARED_MANAGER
            }
        }

        fun getInstance(): GameManager {
            return GameManagerHolder.getInstance()
        }

    }

    /**
     * Every failure, including a NO_REQUEST_ID one, first posts the GameDetailActivityV2 flag
     * event with true. Only after that does it choose feedback: an ApiException with 20119 logs
     * out the stored session, 20150 opens the real-name popup, any other code toasts the server
     * message, and any other throwable shows a generic network toast.
     */
    override fun error(e: Throwable?, requestId: Int) {
        super.error(e, requestId)
        postGameDetailEvent(true)
        // NO_REQUEST_ID calls are background fetches such as requestNodeList, so they fail without
        // any message.
        if(requestId == NO_REQUEST_ID) return
        if (e is ApiException) {
            if (e.errorCode == 20119) {
                // Logout runs only when a token is stored, so a user who is not logged in is never
                // sent through exitLogin.
                if (!TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                    ToastHelper.show("登录已失效，请重新登录")
                    val topActivity = ActivityUtils.getTopActivity()
                    // exitLogin exists only on BaseActivity; when another activity is on top, the
                    // user gets the toast and nothing more.
                    if (topActivity is BaseActivity<*>) {
                        topActivity.exitLogin()
                    }
                }
            }else if(e.errorCode == 20150){
                // authType 0 means that dismissing the RealNamePopup only re-posts the detail
                // event and does not continue any start flow.
                showRealNameAuthPopup(0,0L,0)
            }else {
                ToastHelper.show(e.message)
            }
        } else {
            ToastHelper.show("网络连接失败，请稍后重试")
        }
    }

    /**
     * Returns at once when there is no top activity. With AppUtil.isQualerix it shows a confirm
     * popup whose OK sends an "idauth" request through HttpUtil.requestQrCodeSend, and it ignores
     * authType. Otherwise the RealNamePopup's dismiss resumes the flow: authType 1 continues to
     * requestGameStartTip with the same gameId and requestId, and any other value only re-posts
     * the detail event.
     */
    fun showRealNameAuthPopup(authType:Int, gameId:Long, requestId: Int){
        val activity = ActivityUtils.getTopActivity() ?: return
        if(AppUtil.isQualerix){
            // With no user loaded, the phone number in the message is left blank.
            val cellphone = AppUtil.getUser?.cellphone ?: ""
            activity.showCommonCenterPopup("温馨提示","当前账户还未实名认证，无法启动游戏~\n你的手机号${cellphone}会收到实名认证短信，请注意查收手机短信并进行实名认证","取消","去实名",onOk = {
                HttpUtil.requestQrCodeSend(this, "idauth")
            })
        }else{
            val realNamePopup = RealNamePopup(activity)
            realNamePopup.showPopup(object: SimpleCallback(){
                override fun onDismiss(popupView: BasePopupView?) {
                    if(authType == 1){
                        requestGameStartTip(gameId,requestId)
                    }else{
                        postGameDetailEvent(true)
                    }
                }
            })
        }
    }

    /**
     * The requestId rides through the tip response into connectGame. With the default 0,
     * updateGameStartTip calls connectGame(gameId, 0), and handleGameInfoResponse then reaches its
     * else branch and calls GameApi.startGame.
     */
    fun requestGameStartTip(gameId: Long,requestId: Int = 0){
        LogUtils.iTag("StartGame", "requestGameStartTip gameId:$gameId, requestId:$requestId")
        GameApi.loadStartTip(this, gameId, requestId)
    }

    /**
     * Does nothing when the response or its data is null, so the start flow simply stops there. An
     * auth_type of 1 or 2 opens the real-name popup, which can resume the flow on dismiss; any
     * other value, including a missing key, goes straight on to the start tip.
     */
    fun handleAuthType(response: ResponseItem<JsonObject>?,gameId: Long,requestId: Int){
        if(response?.data != null){
            val authElement = response.data?.get("auth_type")
            // 只有数组或基本类型的节点才能按整数读取
            val authType = (if (authElement is JsonArray || authElement is JsonPrimitive) authElement?.asInt else null) ?: -1
            // A missing key, JsonNull or JSON object gives -1, which takes the tip path.
            if (authType == 1 || authType == 2) {
                showRealNameAuthPopup(authType, gameId, requestId)
            }else{
                requestGameStartTip(gameId, requestId)
            }
        }
    }

    /**
     * The list is cleared and the generation bumped on the caller's thread, before any ping runs.
     * For example, if call A with three nodes is still pinging when call B arrives, B empties the
     * list and raises the generation from 1 to 2, and A's remaining results, tagged 1, are
     * dropped.
     */
    fun cacheNodePingData(nodes: List<NodeBean>){
        LogUtils.d("cacheNodePingData start:${nodes.size}")
        nodePingResults.clear()
        val generation = ++pingGeneration
        pingExecutor.execute {
            nodes.forEach {nodeForGameBean->
                if(!TextUtils.isEmpty(nodeForGameBean.pingIp)) {
                    PingHelper({ result ->
                        if(result>0){
                            val resultNode = NodePingResult()
                            resultNode.id = nodeForGameBean.id
                            resultNode.ping = result.toLong()
                            // Stops a late callback from an older node list from filling the list
                            // that a newer call just cleared.
                            if (generation == pingGeneration) {
                                nodePingResults.add(resultNode)
                            }
                            LogUtils.d("cacheNodePingData id:${nodeForGameBean.id},time:$result")
                        }else{
                            LogUtils.d("cacheNodePingData time <=0")
                        }
                    }, 1).ping(nodeForGameBean.pingIp, false)
                }
            }
        }
    }

    /**
     * A null or empty list returns before cacheNodePingData, so the previous ping results stay in
     * place.
     */
    fun handleNodeListResponse(response: ResponseItem<List<NodeBean>>?){
        val list = response?.data
        if(list.isNullOrEmpty() == true) return
        cacheNodePingData(list)
    }

    /**
     * The key is per user and per game; for example, uid 42 and game 7 give "game_tips_42_7". With
     * no logged-in user it returns an empty string, and the save helpers then skip writing.
     */
    private fun getTipKey(gameId: Long):String{
        val user = AppUtil.getUser
        return if(user!=null){
            "${GAME_TIPS_KEY}_${user.uid}_${gameId}"
        }else ""
    }

    private fun getTipMessageKey(gameId: Long):String{
        val user = AppUtil.getUser
        return if(user!=null) {
            "${GAME_TIPS_MESSAGE_KEY}_${user.uid}_${gameId}"
        }else ""
    }

    /**
     * isCheck comes from the popup's check box, and true means the tip for this user and game
     * stays hidden until its text changes.
     */
    private fun saveTipNoLongerShow(gameId: Long,isCheck:Boolean){
        if(!TextUtils.isEmpty(getTipKey(gameId))){
            SPUtils.getInstance().put(getTipKey(gameId), isCheck)
        }
    }

    private fun saveTipMessage(gameId: Long,message:String?){
        if(!TextUtils.isEmpty(getTipMessageKey(gameId))){
            SPUtils.getInstance().put(getTipMessageKey(gameId), message?:"")
        }
    }

    /**
     * In every mode an empty tip is never shown. Outside REQUEST_SHOW_TIP it is also suppressed
     * when the float-ball session is online for this same game. If the stored message differs from
     * this tip (new or changed text), the opt-out is reset to false and the tip is shown;
     * otherwise it is shown unless the user checked the box earlier.
     */
    private fun shouldShowGameTip(gameId: Long, tip: String?,requestId: Int):Boolean{
        if(requestId != REQUEST_SHOW_TIP) {
            val gameFloatBean = GameFloatBallManager.getInstance().gameFloatBean
            val isGameOnline = gameFloatBean != null && gameFloatBean.onlineGame?.isHasGameOnline == true
            if (isGameOnline && gameFloatBean?.onlineGame?.gameId == gameId) {
                return false
            }
            if(TextUtils.isEmpty(tip)){
                return false
            }
        }else{
            if(TextUtils.isEmpty(tip)){
                return false
            }
        }
        // Changed text overrides an earlier "don't show again", because the opt-out is cleared
        // before returning true.
        if(!TextUtils.equals(SPUtils.getInstance().getString(getTipMessageKey(gameId)),tip)) {
            saveTipNoLongerShow(gameId,false)
            return true
        }
        return !SPUtils.getInstance().getBoolean(getTipKey(gameId))
    }

    /**
     * Sends the same start-tip request as requestGameStartTip but leaves requestId to GameApi;
     * startGameAsLogin uses it for a fresh start.
     */
    fun requestGameTipStart(gameId: Long){
        GameApi.loadStartTip(this,gameId)
    }

    /**
     * The tip text is saved before the popup is shown, so the next shouldShowGameTip compares
     * against the text the user last saw.
     */
    private fun showGameTipPopup(gameId: Long,startTipBean: GameStartTipBean?,requestId: Int){
        val activity = ActivityUtils.getTopActivity()
        val gameTipsPopup = GameTipPopup(activity,startTipBean)
        saveTipMessage(gameId,startTipBean?.tip)
        gameTipsPopup.setOnClickListener(object :DebouncedClickListener(){
            override fun onDebouncedClick(v: View?) {
                when (v?.id) {
                    R.id.ok_tv -> {
                        // In REQUEST_SHOW_TIP mode the buttons start nothing; closing the popup is
                        // handled by onDismiss below.
                        if(requestId==REQUEST_SHOW_TIP){
                            return
                        }
                        // OK continues the same start flow, loading game info with the original
                        // requestId.
                        connectGame(gameId,requestId)
                    }
                    R.id.cancel_tv -> {
                        if(requestId==REQUEST_SHOW_TIP){
                            return
                        }
                        // Cancel gives up the start and only restores the detail flag.
                        postGameDetailEvent(true)
                    }
                }
            }
        })

        gameTipsPopup.setOnCheckedChangeListener { buttonView, isChecked ->
            if(buttonView?.id == R.id.check_box){
                // The checkbox writes the opt-out at once, per user and game.
                saveTipNoLongerShow(gameId,isChecked)
            }
        }
        gameTipsPopup.showPopup(object : SimpleCallback(){
            override fun beforeShow(popupView: BasePopupView?) {
                val button = popupView?.findViewById<View>(R.id.ok_tv)
                // Puts focus on the OK button first, so it is the default choice.
                button?.requestFocus()
            }

            override fun onDismiss(popupView: BasePopupView?) {
                if(requestId==REQUEST_SHOW_TIP){
                    // In tip-only mode, closing the popup also posts CloseActivityEvent.
                    EventBus.getDefault().post(CloseActivityEvent())
                }
            }

            override fun onShow(popupView: BasePopupView?) {
                // Once shown, "show_game_tips" is false in the memory cache, so later
                // REQUEST_SHOW_TIP responses close the activity instead of showing the tip again,
                // until startGameAsLogin removes the key.
                CacheMemoryStaticUtils.put("show_game_tips",false)
            }

        })
    }

    fun requestExitGame(){
        // Tagged REQUEST_FLOAT_BALL, which is the requestId its response is tied to.
        GameApi.startTyFast(this, REQUEST_FLOAT_BALL)
    }

    fun requestNodeList(){
        // NO_REQUEST_ID keeps failures of this background fetch silent in error().
        GameApi.loadGameNodes(this, NO_REQUEST_ID)
    }

    private fun postGameDetailEvent(isShow:Boolean){
        // All start paths post this flag event; false is posted as a guest start begins, and true
        // is posted whenever a flow ends or fails.
        EventBus.getDefault().post(ActivityFlagEvent(GameDetailActivityV2::class.java,isShow))
    }

    /**
     * On failure: 130102 calls showPlayTimeWarning, 130464 or 130465 show the member warning and a
     * ProgressEvent, and anything else, including a null response with an empty message, shows a
     * popup whose OK posts StartActivityEvent. On success the data is cached as "game_start_tip";
     * REQUEST_SHOW_TIP then shows or skips the tip popup, and every other requestId goes straight
     * to connectGame without showing a tip.
     */
    fun updateGameStartTip(response: ResponseItem<GameStartTipBean>?,gameId: Long,requestId: Int) {
        if (response == null || response.errcode != 0) {
            if (response?.errcode == 130102) {
                val activity = ActivityUtils.getTopActivity()
                // Both warning branches act only when the top activity is a BaseActivity;
                // otherwise the failure is only followed by the detail event below.
                if(activity is BaseActivity<*>){
                    activity.showPlayTimeWarning()
                }
            }else if (response?.errcode == 130464 || response?.errcode == 130465) {
                val activity = ActivityUtils.getTopActivity()
                if(activity is BaseActivity<*>){
                    activity.showMemberWarningPopup(response.message)
                    EventBus.getDefault().post(ProgressEvent("会员专属游戏，开通会员后继续"))
                }
            }else {
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity != null) {
                    topActivity.showCommonCenterPopup(
                        "温馨提示",
                        response?.message ?: "",
                        "",
                        "好的",
                        onOk = {
                            EventBus.getDefault().post(StartActivityEvent())
                        }
                    )
                }
            }
        } else {
            val data = response.data
            CacheMemoryStaticUtils.put("game_start_tip", data)
            if(requestId == REQUEST_SHOW_TIP){
                // Defaults to true when the key is absent, so the first REQUEST_SHOW_TIP response
                // after startGameAsLogin clears the key may show the tip.
                val showGameTips: Boolean = CacheMemoryStaticUtils.get("show_game_tips", true)
                if(showGameTips && shouldShowGameTip(gameId,data?.tip,requestId)) {
                    showGameTipPopup(gameId, data, requestId)
                }else{
                    EventBus.getDefault().post(CloseActivityEvent())
                }
            }else{
                connectGame(gameId,requestId)
            }
        }
        // A null response gives null here, which is not equal to 0, so the detail event is posted
        // for it as well.
        if(response?.errcode!=0) {
            postGameDetailEvent(true)
        }
    }

    /**
     * On success it asks GameFloatBallManager to refresh with the same requestId. The failure
     * branches map each error code to its own popup, and any code with no branch of its own, or a
     * null bean, falls to a generic popup.
     */
    fun updateStartGame(bean: ResponseItem<GameStatusBean>?, requestId: Int,gameId: Long = 0L) {
        if (bean != null && bean.errcode == 0) {
            GameFloatBallManager.getInstance().requestRefresh(requestId)
        } else if (bean != null && bean.errcode == 130102) {
            // 时长不足提示
            val activity = ActivityUtils.getTopActivity()
            if(activity is BaseActivity<*>){
                activity.showPlayTimeWarning()
                // The progress text is posted only together with the warning, inside the
                // BaseActivity check.
                EventBus.getDefault().post(ProgressEvent("时长不足，充值后继续游戏"))
            }
        } else if (bean != null && bean.errcode == 20150) {
            // 没认证
            showRealNameAuthPopup(0,0L,0)
        } else if (bean?.errcode == 20151 || bean?.errcode == 20152 || bean?.errcode == 20153) {
            // 不允许游戏
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity != null) {
                // The server's msg and remark fill the popup; the popup is still shown when the
                // data is null.
                MinorPopup(topActivity, bean.data?.msg, bean.data?.remark).showPopup()
            }
        }
        else if (bean?.errcode == 130464 || bean?.errcode == 130465) {
            val activity = ActivityUtils.getTopActivity()
            if(activity is BaseActivity<*>){
                activity.showMemberWarningPopup(bean.message)
            }
        }
        else{
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity != null) {
                topActivity.showCommonCenterPopup(
                    "温馨提示",
                    bean?.message ?: "",
                    "",
                    "好的",
                    onOk = {
                        EventBus.getDefault().post(StartActivityEvent())
                    }
                )
            }
        }
        // A null bean is treated as a failure here as well, because null is not equal to 0.
        if(bean?.errcode!=0) {
            postGameDetailEvent(true)
        }
        // Removing the key re-arms the confirm step. After confirmConnect set it to false, the
        // next status-3 visit in startConnectGame reads the default true and confirms again.
        CacheMemoryStaticUtils.remove("requestConfirmConnect")
    }

    /**
     * Returns with no event when the response or its data is null. Otherwise the game info is
     * cached for startConnectGame's status 4/5 launch, and requestId picks the next call. For
     * example, REQUEST_CONNECT_SORTED (5), REQUEST_SHOW_TIP and 0 have no branch of their own and
     * fall to else, which calls GameApi.startGame, while REQUEST_FAST_SWITCH (33) only refreshes
     * the float ball.
     */
    fun handleGameInfoResponse(value: ResponseItem<GameItemBean>?, requestId: Int) {
        Log.i("StartGame", "updateGameInfo ${value?.data?.id}, requestId=$requestId")
        if (value == null || value.data == null) return
        val gameInfo = value.data
        // 加载封面，提前加载
        gameInfo?.preLoadBanners(ActivityUtils.getTopActivity())
        CacheMemoryStaticUtils.put("supplier",gameInfo?.supplier)
        // This entry is removed again when startConnectGame launches GameActivity from it.
        CacheMemoryStaticUtils.put("${GAME_INFO_KEY}${gameInfo?.id}",gameInfo)
        when (requestId) {
            REQUEST_SWITCH_GAME, REQUEST_SWITCH_GAME_ALT,REQUEST_SWITCH_GAME_2 -> {
                LogUtils.iTag("StartGame", "requestSwitchGame")
                //切换游戏
                GameApi.changeGame(this, gameInfo?.id ?: 0L, requestId)
            }
            REQUEST_RECONNECT, REQUEST_LOGIN_CONNECT, REQUEST_FLOAT_BALL -> {
                GameFloatBallManager.getInstance().requestRefresh(requestId)
            }
            REQUEST_GUEST_START->{
                LogUtils.iTag("StartGame", "requestGuestStartGame")
                // The guest request is made only when no token is stored; a user who is logged in
                // goes straight to the scan-login popup in onGuestStartFail.
                if(TextUtils.isEmpty(SharedPreferenceUtil.getToken())){
                    GameApi.startGuestGame(gameInfo?.id ?: 0L,object :
                        SimpleGsonCallback<ResponseItem<GuestStartBean>>() {
                        override fun onSuccess(bean: ResponseItem<GuestStartBean>?) {
                            // The detail flag is restored whether or not the response carries
                            // data; with null data, nothing else happens.
                            postGameDetailEvent(true)
                            if(bean!=null){
                                val startBean = bean.data
                                if(startBean!=null){
                                    onGuestStartSuccess(startBean,gameInfo!!)
                                }
                            }
                        }

                        override fun onError(error: Throwable?) {
                            // A failed guest request shows the same scan-login popup as the
                            // logged-in case.
                            onGuestStartFail(gameInfo!!)
                        }
                    })
                }else{
                    onGuestStartFail(gameInfo!!)
                }
            }
            REQUEST_START_ALT->{
                GameFloatBallManager.getInstance().requestRefresh(requestId)
            }
            else -> {
                //开始游戏
                LogUtils.iTag("StartGame", "requestStartGame $requestId")
                // Both paths in this branch skip the tip and auth steps, which have already run by
                // this point.
                if(requestId == REQUEST_FAST_SWITCH){
                    GameFloatBallManager.getInstance().requestRefresh(requestId)
                }else{
                    GameApi.startGame(this, gameInfo?.id ?: 0L,requestId)
                }
            }
        }
    }

    /**
     * Returns without launching when there is no top activity. The session fields (acid, serial,
     * token) come from the guest start response and the display fields from the game item; the
     * user id is 0 when no user is loaded. Unlike the status 4/5 launch, it sets neither
     * isBackGame nor the session id.
     */
    private fun onGuestStartSuccess(startBean: GuestStartBean,item: GameItemBean){
        LogUtils.iTag("StartGame", "onGuestStartSuccess gameId:${item.id}")
        val activity = ActivityUtils.getTopActivity() ?: return
        val connectDetail = ConnectDetail()
        val connectInfo = ConnectInfo()
        connectInfo.channelId = ChannelHelper.getCurrentChannel(Utils.getApp())
        connectInfo.acid = startBean.acid.toLong()
        connectInfo.serial = startBean.serial
        connectInfo.supportGamePad = item.supportHandle == 1
        connectInfo.gameName = item.name
        connectInfo.token = startBean.token
        connectInfo.userId = AppUtil.getUser?.uid ?: 0L
        connectInfo.people = item.people
        connectDetail.connectInfo = connectInfo
        connectDetail.gameName = item.name
        connectDetail.smallImageUrl = item.imageVertical
        connectDetail.bigImageUrl = item.getBannerList()
        connectDetail.archiveType = item.archiveType
        connectDetail.supplier = item.supplier
        connectDetail.gameId = item.id
        connectDetail.gameLogo = item.logo
        GameActivity.actionStart(activity, connectDetail)
    }

    /**
     * Sends nothing when there is no online session id. Otherwise it marks "requestConfirmConnect"
     * false before sending, so repeated status-3 refreshes in startConnectGame do not confirm
     * again until updateStartGame removes the key.
     */
    fun confirmConnect() {
        val gameFloatBean = GameFloatBallManager.getInstance().gameFloatBean
        val id = gameFloatBean?.onlineGame?.id ?: return
        CacheMemoryStaticUtils.put("requestConfirmConnect",false)
        GameApi.confirmConnect(this, id.toLong())
    }

    /**
     * force, requestId and closeRoom are passed to overGame unchanged; exitGame uses force 1.
     */
    fun exitOnlineRoom(force: Int = 0, requestId: Int = 0, closeRoom: Boolean? = null) {
        val gameFloatBean = GameFloatBallManager.getInstance().gameFloatBean
        val id = gameFloatBean?.onlineGame?.id ?: return
        GameApi.overGame(this, id.toLong(), force, requestId, closeRoom)
    }

    fun exitSortQueue() {
        val gameFloatBean = GameFloatBallManager.getInstance().gameFloatBean
        val id = gameFloatBean?.onlineGame?.id ?: return
        GameApi.cancelQueue(this, id.toLong())
    }

    /**
     * Does nothing without a stored token. It clears "enter_sort" and then takes one of three
     * paths: an online session of the same game is resumed through connectGame with
     * REQUEST_LOGIN_CONNECT; a different online game goes through startConnectGame with
     * REQUEST_CONNECT_SORTED; and with no online game, the start tip is requested.
     */
    fun startGameAsLogin(gameId: Long){
        Log.i("StartGame", "startGameAsLogin  gameId:$gameId")
        val token = SharedPreferenceUtil.getToken()
        if(TextUtils.isEmpty(token)) return
        CacheMemoryStaticUtils.remove("enter_sort")
        val gameFloatBean = GameFloatBallManager.getInstance().gameFloatBean
        val isGameOnline = gameFloatBean != null && gameFloatBean.onlineGame?.isHasGameOnline == true
        if(isGameOnline){
            val isSameGame = gameFloatBean?.onlineGame?.gameId == gameId
            if(isSameGame) {
                connectGame(gameId, REQUEST_LOGIN_CONNECT)
            }else{
                // Removing the flag lets the start tip show again for this new attempt.
                CacheMemoryStaticUtils.remove("show_game_tips")
                startConnectGame(gameId,REQUEST_CONNECT_SORTED)
            }
        }else{
            CacheMemoryStaticUtils.remove("show_game_tips")
            requestGameTipStart(gameId)
        }
    }

    fun startAsGuest(gameId: Long){
        startGameAsGuest(gameId)
    }

    fun startGameAsGuest(gameId: Long){
        LogUtils.iTag("StartGame", "startGameAsGuest gameId:$gameId")
        // The flag goes to false here, and the guest success and failure callbacks set it back to
        // true.
        postGameDetailEvent(false)
        connectGame(gameId, REQUEST_GUEST_START)
    }

    fun cancelCurrentGame() {
        val gameFloatBean = GameFloatBallManager.getInstance().gameFloatBean
        val id = gameFloatBean?.onlineGame?.id ?: return
        GameApi.cancelConfirm(this, id.toLong())
    }

    /**
     * Every start path loads the game info first; handleGameInfoResponse uses the same requestId
     * to choose the next step.
     */
    private fun connectGame(gameId: Long, requestId: Int) {
        LogUtils.iTag("StartGame", "connectGame gameId:$gameId, requestId:$requestId")
        GameApi.loadGameInfo(this, gameId, requestId)
    }

    /**
     * The server pre-check is skipped when the stored real-name status is already true; in that
     * case the start tip is requested directly.
     */
    private fun requestAuthorizePreCheck(gameId: Long,requestId: Int = 0) {
        LogUtils.iTag("StartGame", "requestAuthorizePreCheck gameId:$gameId, requestId:$requestId")
        val realNameAuthStatus = SharedPreferenceUtil.isRealNameAuthStatus()
        if(realNameAuthStatus){
            requestGameStartTip(gameId,requestId)
        }else{
            GameApi.preCheckAuthorize(this, gameId,requestId)
        }
    }

    /**
     * On success the original requestId is replaced by REQUEST_FAST_SWITCH, so after the game info
     * loads, only the float ball refreshes. On failure the pre-check runs with the original
     * requestId.
     */
    fun handleConnectAuthResponse(it: ResponseItem<Any>?, gameId: Long, requestId: Int) {
        if (it?.isSuccess == true) {
            connectGame(gameId, REQUEST_FAST_SWITCH)
        } else {
            requestAuthorizePreCheck(gameId,requestId)
        }
    }

    /**
     * Cancel does nothing; OK opens the member center.
     */
    fun showNoCrossScreenPopup() {
        val topActivity = ActivityUtils.getTopActivity()
        topActivity.showCommonCenterPopup(
            "无缝移屏",
            "您正在其他设备上运行当前游戏，请退出游戏后重新启动，开通会员可无缝移屏游戏至当前设备",
            "取消",
            "开通会员",
            {
            },
            { MemberCenterActivity.start(topActivity) }
        )
    }

    /**
     * Cancel posts StartActivityEvent. OK re-enters the auth pre-check with requestId normalized:
     * 0x102 and 0x112 are kept, and anything else becomes REQUEST_SWITCH_GAME. For example, 5
     * becomes 2, so handleGameInfoResponse later calls GameApi.changeGame instead of startGame.
     */
    private fun switchGame(gameFloatBean: GameFloatBean?, gameId: Long, requestId: Int) {
        val topActivity = ActivityUtils.getTopActivity()
        topActivity.showCommonCenterPopup(
            "切换游戏",
            "当前 ${gameFloatBean?.onlineGame?.gameName} 正在运行确定要退出游戏并切换新游戏吗？",
            onCancel = { EventBus.getDefault().post(StartActivityEvent()) },
            onOk = {
                requestAuthorizePreCheck(
                    gameId,
                    if (requestId != REQUEST_SWITCH_GAME_ALT && requestId != REQUEST_SWITCH_GAME_2) REQUEST_SWITCH_GAME else requestId
                )
            }
        )
    }

    /**
     * Does nothing when there is no top activity. OK cancels the queue request, dismisses the sort
     * popup if it is still referenced, and posts StartActivityEvent; the other button leaves the
     * queue as it is.
     */
    fun exitSort() {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            val exitSortMessage =
                topActivity.resources.getString(R.string.exit_sort_message)
            topActivity.showCommonCenterPopup(
                "退出排队",
                exitSortMessage,
                "再玩一会",
                "立即退出",
                onOk = {
                    exitSortQueue()
                    sortPopupRef?.get()?.dismiss()
                    EventBus.getDefault().post(StartActivityEvent())
                }
            )
        }
    }

    /**
     * Confirming calls overGame with force 1, requestId 0 and closeRoom null.
     */
    fun exitGame() {
        val topActivity = ActivityUtils.getTopActivity()
        topActivity?.let {
            it.showCommonCenterPopup("退出游戏",GameFloatBallManager.getInstance().getExitGameHint(),"再玩一会","立即退出",onOk = {
                exitOnlineRoom(1)
            })
        }
    }

    /**
     * The requestId tags the moveGame response; otherClientStartGame passes REQUEST_RECONNECT by
     * default.
     */
    fun startGameOnOtherClient(requestId:Int){
        GameApi.moveGame(this,requestId)
    }

    /**
     * Users with the cross_screen privilege get a confirm popup whose OK calls moveGame; everyone
     * else gets the popup that offers membership.
     */
    fun otherClientStartGame(gameFloatBean: GameFloatBean?,requestId: Int = REQUEST_RECONNECT) {
        val topActivity = ActivityUtils.getTopActivity()
        val isCrossScreen = AppUtil.getUser?.privilege?.cross_screen == true
        if (isCrossScreen) {
            var message: String
            // The wording changes when the online room has a non-empty ddRid and gameType 2.
            if(!TextUtils.isEmpty(gameFloatBean?.onlineRoom?.ddRid) && gameFloatBean?.onlineRoom?.gameType == 2){
                message = "您正在其他设备上与好友一起玩，是否无缝移屏至当前设备？"
            }else{
                message = "您正在其他设备上运行当前游戏，是否无缝移屏至当前设备？"
            }
            topActivity.showCommonCenterPopup(
                "无缝移屏",
                message,
                onOk = { startGameOnOtherClient(requestId) }
            )
        } else {
            showNoCrossScreenPopup()
        }
    }

    /**
     * Skips when the top activity is destroyed. If a countdown popup is already showing, only its
     * style is updated with isFast. Otherwise a new one is built: OK confirms the connect, while
     * Cancel or the end of the countdown cancels it and posts StartActivityEvent. Dismissing it
     * removes the "game ready" notification.
     */
    private fun showWaitConnectPopup(countDownTime: Long, gameName: String, isFast:Int) {
        LogUtils.iTag("StartGame","showWaitConnectPopup countDownTime:$countDownTime, gameName:$gameName, isFast:$isFast")
        val activity = ActivityUtils.getTopActivity()
        if(activity?.isDestroyed == true) return
        val isShow = waitConnectPopupRef != null && waitConnectPopupRef?.get()?.isShow == true
        if (isShow) {
            waitConnectPopupRef?.get()?.applyStyle(isFast)
        } else {
            val countDownDialog = WaitConnectPopup(activity,countDownTime, gameName,isFast)
            countDownDialog.setOnClickListener(object :DebouncedClickListener(){
                override fun onDebouncedClick(v: View?) {
                    if (v?.id == R.id.ok_tv) {
                        confirmConnect()
                    } else if(v?.id == R.id.cancel_tv){
                        cancelCurrentGame()
                        EventBus.getDefault().post(StartActivityEvent())
                    }
                }
            })
            countDownDialog.setOnCountDownListener(object :WaitConnectPopup.OnCountDownListener{
                override fun onCountDownFinished() {
                    cancelCurrentGame()
                    EventBus.getDefault().post(StartActivityEvent())
                }
            })
            countDownDialog.showPopup(object : SimpleCallback(){
                override fun onDismiss(popupView: BasePopupView?) {
                    cancelNotification(activity)
                }
            })
            // The reference is stored after showPopup, so later calls find this popup and update
            // it in place.
            waitConnectPopupRef = WeakReference(countDownDialog)
        }
    }

    /**
     * If a sort popup is already visible, only its sort value and fast flag are updated; otherwise
     * a new popup is created whose cancel button asks for confirmation through exitSort.
     */
    fun showSortPopup(
        gameId: Long,
        gameName: String?,
        gameLogoImage: String?,
        gameVerticalImage: String?,
        sort: Long,
        isFast: Int,
        fastPreSort: Int
    ) {
        LogUtils.iTag("StartGame","sortProcess gameId:$gameId, sort:$sort, isFast:$isFast, fastPreSort:$fastPreSort")
        val activity = ActivityUtils.getTopActivity()
        if(activity?.isDestroyed == true) return
        if (sortPopupRef != null && (sortPopupRef?.get()?.isShow == true)) {
            sortPopupRef?.get()?.updateSortValue(sort,isFast)
        } else {
            val sortPopupWin = GameSortPopup(
                activity,
                gameName,
                gameLogoImage,
                gameVerticalImage,
                sort,
                isFast
            )
            sortPopupWin.setOnClickListener(object :DebouncedClickListener(){
                override fun onDebouncedClick(v: View?) {
                    when(v?.id){
                        R.id.cancel_tv-> {
                            exitSort()
                        }
                    }
                }
            })
            sortPopupWin.showWithAnimation()
            // Stored so that dismissSortPopup, exitSort and later status updates can reach this
            // popup.
            sortPopupRef = WeakReference(sortPopupWin)
        }
    }

    fun dismissSortPopup(){
        if(sortPopupRef!=null&&(sortPopupRef?.get()?.isShow == true)){
            sortPopupRef?.get()?.dismiss()
        }
    }

    /**
     * Returns at once with no event when there is no top activity. It acts only while the
     * float-ball session is online, and onlineGame.status chooses the branch; any status other
     * than 1, 3, 4 or 5 does nothing. It ends by posting the detail event, except on the early
     * return in the status 4/5 branch.
     */
    fun startConnectGame(gameId: Long, connectType: Int){
        Log.i("StartGame", "startConnectGame  gameId:$gameId, requestId: $connectType")
        val activity = ActivityUtils.getTopActivity() ?: return
        val manager = GameFloatBallManager.getInstance()
        val gameFloatBean = manager.gameFloatBean
        if (gameFloatBean != null && gameFloatBean.onlineGame?.isHasGameOnline == true) {
            val onlineGame = gameFloatBean.onlineGame
            when (onlineGame?.status) {
                // Same game on this client shows the sort popup; same game on another client asks
                // about moving the screen; a different game asks to switch.
                1 -> {
                    if (onlineGame?.gameId == gameId) {
                        if (manager.isCurrentClientType()) {
                            showSortPopup(
                                gameFloatBean.onlineGame?.gameId!!,
                                gameFloatBean.onlineGame?.gameName,
                                gameFloatBean.onlineGame?.gameLogo,
                                gameFloatBean.onlineGame?.imageVertical,
                                gameFloatBean.onlineGame?.sort!!.toLong(),
                                gameFloatBean.onlineGame?.isFast ?: 0,
                                gameFloatBean.onlineGame?.fastPreSort ?: 0
                            )
                            // This flag makes the next status-3 visit show the countdown popup and
                            // close the sort popup.
                            CacheMemoryStaticUtils.put("enter_sort", true)
                        } else {
                            otherClientStartGame(gameFloatBean)
                        }
                    }else{
                        switchGame(gameFloatBean,gameId, connectType)
                    }
                }
                // Handled only on the current client, and the game id is not checked. A
                // notification is posted when the app is in the background. If "enter_sort" is
                // set, it is consumed to show the countdown. Otherwise confirmConnect runs once:
                // the first visit reads the default true, confirmConnect stores false, and later
                // visits skip it until updateStartGame removes the key.
                3 -> {
                    if(manager.isCurrentClientType()){
                        if(!AppUtils.isAppForeground()){
                            showNotification(activity, gameFloatBean.onlineGame?.gameName!!)
                        }
                        val isEnterSort: Boolean = CacheMemoryStaticUtils.get("enter_sort",false)
                        if(isEnterSort){
                            CacheMemoryStaticUtils.remove("enter_sort")
                            showWaitConnectPopup(
                                gameFloatBean.onlineGame?.connectCountdown!!.toLong(),
                                gameFloatBean.onlineGame?.gameName!!,
                                gameFloatBean.onlineGame?.isFast ?: 0
                            )
                            dismissSortPopup()
                        }else{
                            val isFirstGotoSort: Boolean = CacheMemoryStaticUtils.get("requestConfirmConnect",true)
                            if(isFirstGotoSort){
                                confirmConnect()
                            }
                        }
                    }
                }
                // For the same game on this client, GameActivity is launched from the cached game
                // info; for the same game on another client it asks about moving the screen; for a
                // different game it asks to switch.
                4,5->{
                    if(onlineGame?.gameId == gameId){
                        if(manager.isCurrentClientType()){
                            val gameInfoV2 = CacheMemoryStaticUtils.get<GameItemBean>("${GAME_INFO_KEY}${gameId}")
                            if(gameInfoV2 == null){
                                // With no cached info, the info is loaded with connectType and the
                                // method returns before the detail event is posted.
                                connectGame(gameId, connectType)
                                return
                            }
                            val connectDetail = ConnectDetail()
                            val connectInfo = ConnectInfo()
                            connectInfo.channelId = ChannelHelper.getCurrentChannel(Utils.getApp())
                            connectInfo.acid = gameFloatBean.onlineGame?.acid!!.toLong()
                            connectInfo.serial = gameFloatBean.onlineGame?.serial
                            // Only status 5 marks the connection as a return to a running game.
                            connectInfo.isBackGame = gameFloatBean.onlineGame?.status == 5
                            connectInfo.supportGamePad = gameInfoV2.supportHandle == 1
                            connectInfo.gameName = gameInfoV2.name
                            connectInfo.token = gameFloatBean.onlineGame?.token
                            connectInfo.userId = AppUtil.getUser?.uid ?: 0L
                            connectInfo.people = gameInfoV2.people
                            connectDetail.connectInfo = connectInfo
                            connectDetail.gameName = gameInfoV2.name
                            connectDetail.smallImageUrl = gameInfoV2.imageVertical
                            connectDetail.bigImageUrl = gameInfoV2.getBannerList()
                            connectDetail.archiveType = gameInfoV2.archiveType
                            connectDetail.supplier = gameInfoV2.supplier
                            connectDetail.id = gameFloatBean.onlineGame?.id?.toLong() ?: 0L
                            connectDetail.gameId = gameInfoV2.id
                            connectDetail.gameLogo = gameInfoV2.logo
                            // The cache entry is dropped, so the next launch of this game loads
                            // its info again.
                            CacheMemoryStaticUtils.remove("${GAME_INFO_KEY}${gameInfoV2.id}")
                            GameActivity.actionStart(activity, connectDetail)
                        }else{
                            otherClientStartGame(gameFloatBean)
                        }
                    }else{
                        switchGame(gameFloatBean,gameId, connectType)
                    }
                }
            }
        }
        postGameDetailEvent(true)
    }

    /**
     * Restores the detail flag and returns if there is no top activity. Any visible loading popup
     * is dismissed before a new scan-login popup is shown, so two are never stacked. On dismiss it
     * resets the loading state, removes "isGameLoadingScanLogin" and shows the home popup, unless
     * GameActivity is now on top.
     */
    private fun onGuestStartFail(item: GameItemBean) {
        LogUtils.iTag("StartGame", "onGuestStartFail gameId:${item.id}")
        postGameDetailEvent(true)
        val activity = ActivityUtils.getTopActivity() ?: return
        if (loadingPopupRef != null && (loadingPopupRef?.get()?.isShow == true)) {
            loadingPopupRef?.get()?.dismiss()
        }
        val gameLoadingScanLoginPopup = GameLoadingScanLoginPopup(activity,item)
        gameLoadingScanLoginPopup.showPopup(object : SimpleCallback(){
            override fun onDismiss(popupView: BasePopupView?) {
                gameLoadingScanLoginPopup.resetLoading()
                CacheMemoryStaticUtils.remove("isGameLoadingScanLogin")
                if(ActivityUtils.getTopActivity() is GameActivity) return
                PopupManager.getInstance().showAppHomePopup()
            }

        })
        loadingPopupRef = WeakReference(gameLoadingScanLoginPopup)
    }

    /**
     * Returns early when the notification is already active, so repeated status-3 refreshes in the
     * background do not post it again. The content intent opens HomeActivity with isGameReady set
     * to true; FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
     */
    fun showNotification(currentActivity: Activity,gameName:String?){
        LogUtils.iTag("GameManager","showNotification,gameName:$gameName")
        val notifyExist = isNotificationExist(currentActivity)
        if(notifyExist){
            LogUtils.iTag("GameManager","showNotification, notify is exist,return")
            return
        }else{
            LogUtils.iTag("GameManager","showNotification, notify is not exist")
        }
        val notifyIntent = Intent(currentActivity.baseContext, HomeActivity::class.java)
        notifyIntent.putExtra("isGameReady", true)
        val pendingIntent = PendingIntent.getActivity(
            currentActivity.baseContext, 0, notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
                    or PendingIntent.FLAG_IMMUTABLE
        )
        val mNotificationManager = currentActivity.baseContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // 8.0 及以上需要通知渠道
            val channel = NotificationChannel("waitConnectID", "游戏准备就绪", NotificationManager.IMPORTANCE_HIGH)
            channel.enableVibration(true)
            channel.setShowBadge(false)
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            mNotificationManager?.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(currentActivity.baseContext, "waitConnectID")
        builder.setSmallIcon(R.drawable.ic_launcher)
            .setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
            .setDefaults(-1)
            .setAutoCancel(true)
            .setContentTitle(currentActivity.getString(com.lihang.R.string.app_name))
            .setContentText("【$gameName】准备就绪，开始游戏吧！")
            .setContentIntent(pendingIntent)
            .setNumber(1)
        val notification = builder.build()
        // NOTIFICATION_ID is fixed, so posting again replaces the earlier notification instead of
        // adding a new one.
        mNotificationManager?.notify(NOTIFICATION_ID, notification)
    }

    /**
     * Called when the countdown popup is dismissed, so the notification does not outlive the
     * connect prompt.
     */
    fun cancelNotification(currentActivity: Activity) {
        val mNotificationManager = currentActivity.baseContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (mNotificationManager != null) {
            LogUtils.iTag("GameManager", "cancelNotification")
            mNotificationManager.cancel(NOTIFICATION_ID)
        }
    }

    /**
     * Before Android O this always returns false, so showNotification posts again, replacing the
     * old notification through the same id.
     */
    fun isNotificationExist(currentActivity: Activity): Boolean {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val mNotificationManager = currentActivity.baseContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (mNotificationManager != null) {
                val statusBarNotifications = mNotificationManager.activeNotifications
                for (item in statusBarNotifications) {
                    // Both the package and the id must match, so notifications from other apps or
                    // other ids are ignored.
                    if (item.packageName == currentActivity.packageName) {
                        if(item.id == NOTIFICATION_ID){
                            LogUtils.iTag("GameManager", "isNotifyExist, true")
                            return true
                        }
                    }
                }
            }
        }
        return false
    }
}
