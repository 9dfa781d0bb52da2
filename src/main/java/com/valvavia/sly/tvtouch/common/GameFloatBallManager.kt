/*
 * Keeps one shared copy of the game float-ball state and acts on request results. requestRefresh,
 * showBall and postEvent each pass a message code to GameApi.loadFloatBall, with this object as
 * the loading view. post stores the returned GameFloatBean and uses it to show or hide the ball,
 * to start or stop GlobalFloatBallService, and to connect or dismiss game UI through GameManager.
 * While showing is true, each finished MSG_SHOW request schedules another one DELAY_MS later,
 * which forms a poll loop that hideBall stops. isBallEnabled, isGameOnlineActive and
 * isCurrentClientType answer false while the bean is null.
 */
package com.valvavia.sly.tvtouch.common

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.event.ClearActivityEvent
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.bean.GameFloatBean
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.RequestLoadingView
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.service.GlobalFloatBallService
import solvifen.GameApi

/**
 * 游戏浮窗管理器
 */
class GameFloatBallManager private constructor() : RequestLoadingView {

    companion object {

        const val TAG = "GameFloatBallManager"

        const val MSG_SHOW = 0x1001
        const val MSG_REFRESH = 0x1002
        const val MSG_UPDATE = 0x1003

        const val TYPE_NONE = 0
        const val TYPE_ONE = TYPE_NONE + 1
        const val TYPE_TWO = TYPE_ONE + 1
        const val TYPE_THREE = TYPE_TWO + 1
        const val TYPE_FOUR = TYPE_THREE + 1

        /**
         * Status codes of onlineGame; 2 has no constant, so updateGameStatus takes no action for
         * it.
         */
        const val STATUS_READY = 1
        const val STATUS_ACTIVE = 3
        const val STATUS_DONE = 4
        const val STATUS_CLOSED = 5

        const val LONG_DELAY_MS = 10000L
        const val DELAY_MS = 5000L
        const val THROTTLE_MS = 1000L

        fun getInstance(): GameFloatBallManager = SingletonHolder.instance
    }

    /**
     * True while the MSG_SHOW poll loop should keep running; showBall sets it, hideBall clears it,
     * and showRunnable reads it on the main thread.
     */
    @Volatile
    private var showing = false
    var gameFloatBean: GameFloatBean? = null
    val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Requests MSG_SHOW again only if the ball is still meant to be shown, so a hideBall during
     * the delay ends the loop after the pending run.
     */
    private val showRunnable = Runnable {
        if (showing) {
            postEvent(MSG_SHOW)
        }
    }
    /**
     * Time of the last MSG_REFRESH that got past the throttle; other message codes neither check
     * it nor update it.
     */
    private var lastRefreshTime = 0L

    fun requestRefresh(msg: Int = MSG_REFRESH, immediate: Boolean = false) {
        // 刷新请求节流，immediate 为 true 时忽略间隔
        if (msg == MSG_REFRESH) {
            val now = System.currentTimeMillis()
            // Example: the last refresh was at 10,000 ms and now is 10,600 ms, so 600 <
            // THROTTLE_MS and the call is dropped unless immediate is true; at 11,000 ms it
            // passes.
            if (now - lastRefreshTime < THROTTLE_MS && !immediate) {
                return
            }
            lastRefreshTime = now
        }

        postEvent(msg)
    }

    fun postEvent(msg: Int) {
        GameApi.loadFloatBall(this, msg)
    }

    fun isBallEnabled(): Boolean {
        // True if either the game ball or the room ball is switched on; a null bean yields false.
        return gameFloatBean?.ballStatus == 1 || gameFloatBean?.roomBallStatus == 1
    }

    fun isGameOnlineActive(): Boolean {
        // Needs the ball enabled and the online game in STATUS_READY; STATUS_ACTIVE does not count
        // here.
        if (gameFloatBean?.ballStatus == 1 || gameFloatBean?.roomBallStatus == 1) {
            return gameFloatBean?.onlineGame?.status == STATUS_READY
        }
        return false
    }

    fun showBall() {
        if (showing) {
            return
        }

        // Clears any poll still pending from an earlier show and hide cycle, so only one loop
        // runs.
        handler.removeCallbacks(showRunnable)
        postEvent(MSG_SHOW)
        showing = true
    }

    fun hideBall() {
        showing = false
    }

    fun isCurrentClientType(): Boolean {
        val onlineGame = gameFloatBean?.onlineGame
        if (onlineGame != null) {
            if (onlineGame.isHasGameOnline) {
                val clientType = onlineGame.clientType
                if (TextUtils.equals(clientType, HttpUtil.platformType)) {
                    return true
                }
            }
        }

        return false
    }

    fun isRoomClientType(): Boolean {
        val clientType = gameFloatBean?.onlineRoom?.clientType
        // TextUtils.equals treats two nulls as equal, so a missing room clientType matches only
        // when platformType is also null.
        return TextUtils.equals(clientType, HttpUtil.platformType)
    }

    fun startFloatBallService() {
        if (!ServiceUtils.isServiceRunning(GlobalFloatBallService::class.java)) {
            LogUtils.iTag(TAG, "startGlobalFloatBallService")
            ServiceUtils.startService(GlobalFloatBallService::class.java)
            // This cached entry is dropped only on a fresh start, so a service that is already
            // running keeps its value.
            CacheMemoryStaticUtils.remove("in_app_fb_translation_y")
        }
    }

    fun stopFloatBallService() {
        if (ServiceUtils.isServiceRunning(GlobalFloatBallService::class.java)) {
            LogUtils.iTag(TAG, "stopGlobalFloatBallService")
            ServiceUtils.stopService(GlobalFloatBallService::class.java)
        }
    }

    fun updateGameStatus() {
        val onlineGame = gameFloatBean?.onlineGame
        if (onlineGame != null) {
            if (!onlineGame.isHasGameOnline) {
                return
            }
            ActivityUtils.getTopActivity() ?: return

            val status = onlineGame.status
            val gameId = onlineGame.gameId
            // READY or ACTIVE joins as guest on this client; DONE or CLOSED joins as guest only
            // when the game has this client type, and otherwise otherClientStartGame receives the
            // whole bean.
            if (status == STATUS_READY || status == STATUS_ACTIVE) {
                gameId?.let {
                    GameManager.getInstance().startGameAsGuest(it.toLong())
                }
            } else if (status == STATUS_DONE || status == STATUS_CLOSED) {
                if (isCurrentClientType()) {
                    gameId?.let {
                        GameManager.getInstance().startGameAsGuest(it.toLong())
                    }
                } else {
                    GameManager.getInstance().otherClientStartGame(gameFloatBean, 259)
                }
            }
        }
    }

    fun releaseGame() {
        GameManager.getInstance().exitGame()
    }

    override fun start(msg: Int) {
        super.start(msg)
    }

    override fun end(msg: Int) {
        super.end(msg)

        if (msg == MSG_SHOW) {
            // Schedules the next poll once a MSG_SHOW request finishes; showRunnable checks
            // showing before it posts again.
            handler.postDelayed(showRunnable, DELAY_MS)
        }
    }

    override fun error(t: Throwable?, msg: Int) {
        super.error(t, msg)

        if (msg == MSG_SHOW && t is ApiException) {
            // For this API error code, a BaseActivity on top ends its loading request; any other
            // top activity gets the ball hidden, which stops the poll loop.
            if (t.errorCode == 20119) {
                val activity = ActivityUtils.getTopActivity()
                if (activity is BaseActivity<*>) {
                    activity.end(BaseActivity.REQUEST_ID_LOADING)
                } else {
                    hideBall()
                }
            }
        }
    }

    override fun isLoadingEnable(msg: Int): Boolean {
        return super.isLoadingEnable(msg)
    }

    fun post(t: ResponseItem<GameFloatBean>?, msg: Int) {
        // A null response clears the stored bean, which hides the ball and stops the service
        // below.
        gameFloatBean = t?.data
        EventBus.getDefault().post(ClearActivityEvent())

        if (isGameOnlineActive()) {
            showBall()
        } else {
            hideBall()
        }

        if (isBallEnabled()) {
            startFloatBallService()
        } else {
            stopFloatBallService()
        }
        // Connect runs for any message except MSG_REFRESH and MSG_SHOW, and for those two only
        // when this client type owns an ACTIVE game; for example, MSG_UPDATE always connects if a
        // gameId exists, while MSG_REFRESH with a READY game does not.
        val canStartLogon = (msg != MSG_REFRESH && msg != MSG_SHOW)
                || (isCurrentClientType() && gameFloatBean?.onlineGame?.status == STATUS_ACTIVE)
        if (canStartLogon) {
            gameFloatBean?.onlineGame?.gameId?.let {
                GameManager.getInstance().startConnectGame(it.toLong(), msg)
            }
        }
        // A game on another client type closes the sort popup; for this client type, a MSG_SHOW on
        // a READY game connects only while that popup is visible.
        if (!isCurrentClientType()) {
            GameManager.getInstance().dismissSortPopup()
        } else if (msg == MSG_SHOW) {
            if (isCurrentClientType()) {
                if (gameFloatBean?.onlineGame?.status == STATUS_READY) {
                    val popup = GameManager.getInstance().sortPopupRef?.get()
                    if (popup != null && popup.isShow) {
                        gameFloatBean?.onlineGame?.gameId?.let {
                            GameManager.getInstance()
                                .startConnectGame(it.toLong(), msg)
                        }
                    }
                }
            }
        }
    }

    fun getExitGameHint(): String {
        if (isCurrentClientType()) {
            return Utils.getApp().resources.getString(R.string.exit_game_hint)
        } else {
            return Utils.getApp().resources.getString(R.string.exit_game_hint_other_client)
        }
    }

    object SingletonHolder {
        val instance = GameFloatBallManager()
    }
}
