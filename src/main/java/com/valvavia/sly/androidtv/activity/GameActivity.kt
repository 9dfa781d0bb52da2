/*
 * Hosts a cloud-game streaming session on top of SlyVideoView. It reads the ConnectDetail passed
 * at launch, starts the stream, and reacts to the view's EventObserver callbacks while a
 * GameLoadingView covers the screen. Start-up runs through onStartUpSuccess and then a
 * start-confirm HTTP call, whose response is kept in the memory cache under "science_data". Once
 * the loading view finishes, showGame shows either the scan-login popup or the popup picked by
 * scienceType, or else pushes the saved quality and standby settings. A main-looper Handler drives
 * the once-per-second remaining-time countdown and the delayed bitrate push, while
 * onRtcStatsReport turns fps reports into a score that moves currentBitrate. HTTP failures come
 * back through error() keyed by request code, and most exit paths go through reportGameEvent or
 * finish.
 */
package com.valvavia.sly.androidtv.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.math.MathUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.JsonObject
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.valvavia.sly.android.sdk.bean.GameFileBean
import com.valvavia.sly.android.sdk.bean.UseArchiveTypeBean
import com.valvavia.sly.android.sdk.listener.EventObserver
import com.valvavia.sly.android.sdk.view.SlyVideoView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.ConnectDetail
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.ActivityGameBinding
import com.valvavia.sly.androidtv.db.RecentPlayDbHelper
import com.valvavia.sly.androidtv.dialog.FullRealNamePopup
import com.valvavia.sly.androidtv.dialog.TimeNoEnoughPopup
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.fragment.QuickMenuFragment
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.http.SimpleGsonCallback
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.widget.NetworkDelayView
import com.valvavia.sly.androidtv.widget.RtcStatsView
import com.valvavia.sly.tvtouch.activity.MemberCenterActivity
import com.valvavia.sly.tvtouch.common.ConnectGamePadManager
import com.valvavia.sly.tvtouch.common.GameFloatBallManager
import com.valvavia.sly.tvtouch.common.GameManager
import com.valvavia.sly.tvtouch.common.PopupManager
import com.valvavia.sly.tvtouch.extension.showCommonCenterPopup
import com.valvavia.sly.tvtouch.popup.CommonCenterPopup
import com.valvavia.sly.tvtouch.popup.ConnectDevicePlayGamePopup
import com.valvavia.sly.tvtouch.popup.ScanLoginPopup
import com.valvavia.sly.tvtouch.popup.TimeIsUpPopup
import com.valvavia.sly.tvtouch.view.game.GameLoadingView
import com.valvavia.sly.tvtouch.view.game.GameRemainingTimeView
import org.greenrobot.eventbus.EventBus
import app.event.ActivityChangedEvent
import app.event.ActivityCreatedEvent
import app.event.ActivityTypeEvent
import app.event.BackActivityEvent
import app.event.BaseEvent
import app.event.CloseActivityEvent
import app.event.IntValueEvent
import app.event.ReplaceActivityEvent
import solvifen.GameApi
import toast.ToastHelper
import org.json.JSONObject

/**
 * The activity passes itself to startGame as the EventObserver, so the stream callbacks below
 * arrive on the same object that owns the popups and the Handler.
 */
class GameActivity : BaseActivity<ActivityGameBinding>(), EventObserver {
    /**
     * Holds the idle-warning popup from onLongTimeNoOperation, so a repeated warning can dismiss
     * the earlier one before building a new one.
     */
    var centerPopup2: CommonCenterPopup? = null

    private var quality = 0
    private var connectDetail: ConnectDetail? = null
    private var networkDelayView: NetworkDelayView? = null
    private var rtcStatsView: RtcStatsView? = null
    private var devicePlayGamePopup: ConnectDevicePlayGamePopup? = null
    private var remainingTimeView: GameRemainingTimeView? = null
    /**
     * Wall-clock millis of the last poor-network toast in onRtcStatsReport. The starting value 0
     * lets the first qualifying report show the toast; later ones must wait 60 seconds.
     */
    private var lastStatsReportTime = 0L

    /**
     * Running score built from fps reports. Low fps adds to it, fps of 28 or more subtracts from
     * it, and fps between 21 and 27 resets it to zero. It is also cleared whenever the bitrate
     * moves.
     */
    var fpsScore = 0f
    /**
     * Upper bitrate sent to the view by MSG_BITRATE_ADJUST. It starts at the midpoint from
     * resetDefaultBitrate, and the clamps in onRtcStatsReport keep it within
     * mMinBitrate..mMaxBitrate.
     */
    var currentBitrate = 0

    /**
     * onRtcStatsReport steps the bitrate down by PERCENT_10 of mMaxBitrate and up by PERCENT_5 of
     * it.
     */
    enum class Threshold(val value: Float) {
        PERCENT_5(0.05f),
        PERCENT_10(0.10f),
        PERCENT_20(0.20f),
        PERCENT_50(0.50f)
    }

    val mSlyVideoView: SlyVideoView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        viewBinding.slyVideoView
    }

    /**
     * Both bounds come from integer resources and are read lazily on first use. That first use is
     * resetDefaultBitrate in initViews, after the activity has its resources.
     */
    val mMinBitrate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { resources.getInteger(R.integer.st_bitrate_minimum)  }
    val mMaxBitrate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { resources.getInteger(R.integer.st_bitrate_maximum) }

    /**
     * Fallback for standbyTime when the view has no gameConfigInfo; setStandbyMinutes overwrites
     * it.
     */
    private var standbyMinutes = 1

    /**
     * Mutes the stream while the app is in the background and unmutes it on return. It is
     * registered in initViews and unregistered in onDestroy.
     */
    private val mOnAppStatusChangedListener by lazy {
        object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {
                mSlyVideoView.setNeedMute(false)
            }

            override fun onBackground(activity: Activity?) {
                mSlyVideoView.setNeedMute(true)
            }
        }
    }

    /**
     * The receiver and its two actions are lazy singletons, so the same instance is registered in
     * initViews, unregistered in onDestroy, and matched again in onReceive.
     */
    private val screenBroadcastReceiver by lazy { ScreenBroadcastReceiver() }
    private val defaultActionScreenOff: String by lazy { Intent.ACTION_SCREEN_OFF }
    private val defaultActionScreenOn: String by lazy { Intent.ACTION_SCREEN_ON }

    /**
     * Runs on the main looper, so its messages execute on the UI thread and may touch views.
     * onDestroy clears its queue with removeCallbacksAndMessages(null).
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Each tick decrements the view by one and reposts itself a second later. A view
                // started at 90 reaches 0 after 90 ticks, and the next tick removes it. If
                // remainingTimeView is null, the chain stops without reposting.
                MSG_REMAINING_TIME -> {
                    remainingTimeView?.also {
                        if (it.getRemainingTime() <= 0) {
                            stopRemainingTimeView()
                        } else {
                            it.updateRemainingTime(it.getRemainingTime() - 1)
                            mHandler.sendEmptyMessageDelayed(MSG_REMAINING_TIME, DELAY_ONE_SECOND)
                        }
                    }
                }

                MSG_BITRATE_ADJUST -> {
                    // The push happens only when currentBitrate lies in
                    // mMinBitrate+1..mMaxBitrate. The view then receives mMinBitrate as the floor
                    // and currentBitrate as the ceiling.
                    if (!((mMinBitrate + 1) > currentBitrate || currentBitrate > mMaxBitrate)) {
                        mSlyVideoView.setBitrate(mMinBitrate, currentBitrate)
                    }
                }

                MSG_RECONNECT -> {
                    LogUtils.d(TAG, "reconnectGame")
                    mSlyVideoView.reconnectGame()
                }
            }
        }
    }

    /**
     * fpsScore must exceed 5 to lower the bitrate, and must fall below -10 (twice this value,
     * negated) to raise it.
     */
    val adjustThreshold = 5

    /**
     * Latest menu created by toggleQuickMenu(1). The reference stays set after dismissal, so
     * callers check isVisible rather than null.
     */
    var quickMenuFragment: QuickMenuFragment? = null

    /**
     * These popups are built ahead of time by initCheckScienceType, showPlayTimeIsUpPopup or
     * initScanLoginPopup, and are shown later from showGame. onMessageEvent treats a non-null
     * field as a popup still waiting for the user.
     */
    private var fullRealNamePopup: FullRealNamePopup? = null
    private var timeNoEnoughPopup: TimeNoEnoughPopup? = null
    private var timeIsUpPopup: TimeIsUpPopup? = null
    private var scanLoginPopup: ScanLoginPopup? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ActivityGameBinding {
        return ActivityGameBinding.inflate(inflater, container, true)
    }

    /**
     * Midpoint of the configured range: min 1000 and max 8000 give 1000 + 7000/2 = 4500. Integer
     * division drops any half.
     */
    fun resetDefaultBitrate() {
        currentBitrate =  mMinBitrate + ((mMaxBitrate - mMinBitrate) / 2)
    }

    override fun initViews() {
        // Keeps the display awake for the whole session.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        LogUtils.iTag(TAG, "initData FLAG_KEEP_SCREEN_ON set")
        resetDefaultBitrate()
        // The intent extra is read with the typed API on Android 13+ and the untyped one below
        // that. If the extra is absent, the memory cache entry is used instead. The cache entry is
        // removed either way, so a later launch cannot pick up a stale detail.
        connectDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_CONNECT_DETAIL, ConnectDetail::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_CONNECT_DETAIL) as ConnectDetail?
        } ?: (CacheMemoryStaticUtils.get(EXTRA_CONNECT_DETAIL) as ConnectDetail?)
        CacheMemoryStaticUtils.remove(EXTRA_CONNECT_DETAIL)

        LogUtils.iTag(TAG, "initData gameId:${connectDetail?.connectInfo?.gameId}, acId:${connectDetail?.connectInfo?.acid}")
        // The listener must be in place before startVideoGame shows the loading view, so that
        // onLoadingFinished reaches showGame.
        setupLoadingListener()
        startVideoGame()
        networkDelayView = NetworkDelayView(this)
        // On devices not rated high-performance, the saved quality is forced to 2. savedQuality
        // later sends that value in applyDefaultQualityAndStandby.
        if(!AppUtil.isHighPerformanceDevice()) {
            SharedPreferenceUtil.setDisplayQuality(2)
        }
        AppUtils.registerAppStatusChangedListener(mOnAppStatusChangedListener)
        val intentFilter = IntentFilter().apply {
            addAction(defaultActionScreenOff)
            addAction(defaultActionScreenOn)
        }
        registerReceiver(screenBroadcastReceiver, intentFilter)
    }

    /**
     * The base class handles each bus event first. A ReplaceActivityEvent naming this class
     * finishes the activity and stops further handling.
     */
    override fun onMessageEvent(event: BaseEvent) {
        super.onMessageEvent(event)
        LogUtils.iTag(TAG, "onMessageEvent", event)
        if (event is ReplaceActivityEvent) {
            if (GameActivity::class.java == event.activityClass) {
                LogUtils.d(TAG +" -> ExitGameEvent -> "+ event.activityClass)
                finish()
                return
            }
        }
        // The event's type goes straight to toggleQuickMenu: 0 closes the menu, 1 opens it, and
        // any other non-null value does nothing.
        if (event is IntValueEvent) {
            toggleQuickMenu(event.type)
        } else if (event is ActivityCreatedEvent) {
            // A pending real-name popup is dismissed, the cached start data is dropped, and the
            // start is confirmed again with connectDetail.id.
            if (fullRealNamePopup != null) {
                fullRealNamePopup?.dismiss()
                fullRealNamePopup = null
                CacheMemoryStaticUtils.remove("science_data")
                requestGameStart()
            }
        } else if (event is ActivityTypeEvent) {
            LogUtils.iTag("sly_tv","onMessageEvent PaymentSuccessfully")
            // A pending time-shortage popup or time-is-up popup is cleared the same way, and each
            // one that was pending triggers its own start confirmation.
            if (timeNoEnoughPopup != null) {
                timeNoEnoughPopup?.dismiss()
                timeNoEnoughPopup = null
                CacheMemoryStaticUtils.remove("science_data")
                requestGameStart()
            }
            if (timeIsUpPopup != null) {
                timeIsUpPopup?.dismiss()
                timeIsUpPopup = null
                CacheMemoryStaticUtils.remove("science_data")
                requestGameStart()
            }
        } else if (event is CloseActivityEvent) {
            // With gamepads attached, the login-reward popup is shown instead. Otherwise a
            // ConnectDevicePlayGamePopup is shown, sized to the session's people count (1 when
            // unknown), unless one is already showing.
            if (ConnectGamePadManager.getInstance().hasDevices()) {
                PopupManager.getInstance().showLoginRewardPopup()
                return
            }
            if (devicePlayGamePopup?.isShow == true) {
                return
            }
            devicePlayGamePopup = ConnectDevicePlayGamePopup(this,
                connectDetail?.connectInfo?.people ?: 1).apply {
                onBackListener = {}
                showWithAnimation(object : SimpleCallback() {}, PopupAnimation.ScrollAlphaFromRight)
            }
        } else if (event is ActivityChangedEvent) {
            // Connection changes refresh only the UIs currently on screen.
            if (quickMenuFragment?.isVisible == true) {
                quickMenuFragment?.refreshGamePadList()
            }
            if (devicePlayGamePopup?.isShow == true) {
                devicePlayGamePopup?.refreshConnectionState()
            }
        }
    }

    /**
     * Shows the loading overlay first, then gives the view focus so key and gamepad input reach
     * it, and finally starts the stream with this activity as the observer.
     */
    fun startVideoGame() {
        startLoadingGame()
        mSlyVideoView.apply {
            isFocusable = true
            requestFocus()
            startGame(connectDetail?.connectInfo, this@GameActivity)
        }
    }

    /**
     * Back on the loading overlay asks whether to leave the game. Once playing, back opens a new
     * quick menu instead.
     */
    override fun onBackPressed() {
        LogUtils.iTag(TAG, "onBackPressed")
        if (viewBinding.loadGameFl.visibility == View.VISIBLE) {
            gameLoadingExitGame()
        } else {
            toggleQuickMenu(1)
        }
    }

    /**
     * A reconnect hides the delay and stats overlays and brings back the loading overlay until it
     * finishes again.
     */
    override fun onReconnectGameStart(jsonObject: JSONObject) {
        LogUtils.d(String.format("%s -> onReconnectGameStart", this))
        onShowHideFloatBall(false)
        startLoadingGame()
    }

    /**
     * Also clears the "isGameLoadingScanLogin" cache flag and dismisses any real-name or
     * time-shortage popup so neither sits over the loading view. The game id falls back to 0 when
     * connectDetail is null.
     */
    private fun startLoadingGame() {
        LogUtils.d(String.format("%s -> startLoadingGame", this))
        EventBus.getDefault().post(BackActivityEvent())
        CacheMemoryStaticUtils.remove("isGameLoadingScanLogin")
        viewBinding.loadGameFl.showLoading(
            connectDetail?.gameId ?: 0L,
            connectDetail?.gameName,
            connectDetail?.smallImageUrl,
            connectDetail?.bigImageUrl
        )
        fullRealNamePopup?.dismiss()
        timeNoEnoughPopup?.dismiss()
    }

    /**
     * 0 dismisses the current menu. 1 creates and shows a fresh QuickMenuFragment and also removes
     * the remaining-time countdown. null switches between the two based on whether the menu is
     * visible.
     */
    fun toggleQuickMenu(type: Int? = null) {
        when(type) {
            0 -> { quickMenuFragment?.dismissAllowingStateLoss() }
            1 -> {
                QuickMenuFragment().also {
                    it.show(supportFragmentManager, TAG)
                }.also {
                    stopRemainingTimeView()
                    quickMenuFragment = it
                }
            }
            null -> {
                if(quickMenuFragment?.isVisible == true) {
                    toggleQuickMenu(0)
                } else {
                    toggleQuickMenu(1)
                }
            }
        }
    }

    /**
     * A restart re-enters loading, runs the step progress with 6000, and resets the bitrate to the
     * midpoint so scoring starts fresh.
     */
    override fun onRestartGameStart(jsonObject: JSONObject) {
        LogUtils.iTag(TAG, "onRestartGameStart")
        startLoadingGame()
        viewBinding.loadGameFl.startStepProgress(6000)
        resetDefaultBitrate()
    }

    override fun onFirstFrameRendered(jsonObject: JSONObject) {
        LogUtils.d(String.format("%s -> onFirstFrameRendered", this))
    }

    override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
        LogUtils.iTag(TAG, "onFrameResolutionChanged videoSize=${videoWidth}X${videoHeight}, viewSize=${mSlyVideoView.width}X${mSlyVideoView.height}, screenSize=${ScreenUtils.getScreenWidth()}X${ScreenUtils.getScreenHeight()}")
    }

    /**
     * A WebRTC connection advances the loading progress with the same 6000 step as a restart.
     */
    override fun onWebrtcConnected(jsonObject: JSONObject) {
        LogUtils.d(String.format("%s -> onWebrtcConnected", this))
        viewBinding.loadGameFl.startStepProgress(6000)
    }

    override fun onStartPlayerVideo(jsonObject: JSONObject) {
        LogUtils.iTag(TAG, "onStartPlayerVideo")
    }

    /**
     * Without a stored token, the guest start confirmation is sent with the session serial. With a
     * token, input devices are synced first and then the normal confirmation goes out. Both use
     * REQUEST_START_GAME, so their failures land in the same branch of error().
     */
    override fun onStartUpSuccess(jsonObject: JSONObject) {
        LogUtils.iTag(TAG, "onStartUpSuccess")
        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            val serial = connectDetail?.connectInfo?.serial
            HttpUtil.requestGuestStartConfirm(this, serial, REQUEST_START_GAME)
        } else {
            ConnectGamePadManager.getInstance().syncInputDevices()
            requestGameStart()
        }
    }

    private fun requestGameStart() {
        HttpUtil.confirmGameStart(this, connectDetail?.id, REQUEST_START_GAME)
    }

    /**
     * onSuccess, onGameLoadFileSuccess and onFailed all end the screen with RESULT_FINISH;
     * onFailed also toasts the message first.
     */
    override fun onSuccess(jsonObject: JSONObject) {
        LogUtils.iTag(TAG, "onSuccess:${jsonObject.optString("message")}")
        end(RESULT_FINISH)
    }

    override fun onGameLoadFileSuccess(fileBeans: MutableList<GameFileBean>?, attachedName: String?) {
        LogUtils.iTag(TAG, "onGameLoadFileSuccess")
        end(RESULT_FINISH)
    }

    override fun onFailed(jsonObject: JSONObject) {
        LogUtils.iTag(TAG, "onFailed:${jsonObject.optString("message")}")
        ToastHelper.show(jsonObject.optString("message"))
        end(RESULT_FINISH)
    }

    override fun onLoadDataSuccess(jsonObject: JSONObject) {
        LogUtils.iTag(TAG, "onLoadDataSuccess")
    }

    override fun onLoadDataFailed(jsonObject: JSONObject) {
        LogUtils.iTag(TAG, "onLoadDataFailed")
    }

    override fun onConfigInfoSuccess(jsonObject: JSONObject) {
        LogUtils.iTag(TAG, "onConfigInfoSuccess")
    }

    override fun onOtherException(jsonObject: JSONObject) {
        LogUtils.iTag(TAG, "onOtherException:${jsonObject.optString("message")}")
        // Abnormal connection reports the game over with reason 4 under REQUEST_GAME_OVER, then
        // shows an exit popup. Player-exited offers a timed choice. Device-offline checks the
        // float ball's online game. Any other code shows the message in an exit popup.
        if (jsonObject.optInt("code") == CODE_ABNORMAL_CONNECTION) {
            reportGameEvent(4, REQUEST_GAME_OVER)
            showExitGame("检测到您的账号连接异常，请退出游戏")
        } else if (jsonObject.optInt("code") == CODE_PLAYER_EXITED) {
            // exitTimer is assigned inside applySpan, so onCancel can stop it before restarting
            // the game. onOk reports the game over with default arguments, as the timer does when
            // it runs out.
            var exitTimer: CountDownTimer? = null
            showCommonCenterPopup(
                "温馨提示",
                "检测到您的游戏已退出",
                "我要继续玩",
                "立即下机",
                onCancel = {
                    exitTimer?.cancel()
                    mSlyVideoView.restartGame()
                },
                onOk = {
                    reportGameEvent() },
                applySpan = { tv_no, pop ->
                    // 30 秒内未选择则自动下机
                    exitTimer = object : CountDownTimer(30000L, 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                        }

                        override fun onFinish() {
                            pop.dismiss()
                            reportGameEvent()
                        }
                    }.start()
                }
            )
        } else if (jsonObject.optInt("code") == CODE_DEVICE_OFFLINE) {
            // With no serial from the float ball there is nothing to check, so the activity just
            // finishes. Otherwise the check goes out as REQUEST_GAME_CHECK, and a failure of that
            // check opens gameOverPopup in error().
            val onlineGame = GameFloatBallManager.getInstance().gameFloatBean?.onlineGame
            val serial = onlineGame?.serial
            if (TextUtils.isEmpty(serial)) {
                finish()
            } else {
                HttpUtil.requestGameOverInfo(this, serial, REQUEST_GAME_CHECK)
            }
        } else {
            showExitGame(jsonObject.optString("message"))
        }
    }

    /**
     * A null message shows as empty text. The only button finishes the activity without reporting
     * the game over.
     */
    fun showExitGame(message: String?) {
        showCommonCenterPopup(
            "温馨提示",
            message ?: "",
            "",
            "退出游戏",
            onOk = { finish() }
        )
    }

    /**
     * Called when the loading overlay finishes. It resets the overlay, shows the delay and stats
     * overlays, and schedules the first bitrate push one second later. It then shows scan login
     * for guests, or otherwise the science popup matching the cached start data.
     */
    private fun showGame() {
        LogUtils.iTag(TAG, "showGame")
        viewBinding.loadGameFl.reset()
        EventBus.getDefault().post(BackActivityEvent())
        onShowHideFloatBall(true)
        scheduleBitrateAdjust()
        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            scanLoginPopup?.showWithAnimation(popupAnimation = PopupAnimation.NoAnimation)
        } else {
            showScienceTypePopups(CacheMemoryStaticUtils.get("science_data") as JsonObject?)
        }
    }

    /**
     * After a scan login, binds the running session to the new account. On success the response
     * overwrites id, acid, token, serial and userId in connectDetail before the view is rebound;
     * acid arrives as a string, and toLong throws on non-numeric text. loadArchive 0 goes straight
     * to start confirmation; any other value caches archiveName and returns to the loading
     * overlay. On error, the ApiException message or a default text is shown, and OK finishes.
     */
    private fun requestBindOnlineGame() {
        val serial = connectDetail?.connectInfo?.serial
        GameApi.bindOnline(serial, object : SimpleGsonCallback<ResponseItem<JsonObject>>() {
            override fun onError(err: Throwable?) {
                val message = (err as? ApiException)?.message ?: "绑定当前游戏失败"
                this@GameActivity.showCommonCenterPopup(
                    "温馨提示",
                    message,
                    "",
                    "好的",
                    onOk = { finish() },
                )
            }

            override fun onSuccess(t: ResponseItem<JsonObject>?) {
                t?.data?.apply {
                    connectDetail?.id = get("id").asLong
                    connectDetail?.connectInfo?.acid = get("acid").asString.toLong()
                    connectDetail?.connectInfo?.token = get("token").asString
                    connectDetail?.connectInfo?.serial = get("serial").asString
                    connectDetail?.connectInfo?.userId = get("uid").asLong
                    mSlyVideoView.bindOnlineGame(connectDetail?.connectInfo)
                    if (get("loadArchive").asInt == 0) {
                        ConnectGamePadManager.getInstance().syncInputDevices()
                        requestGameStart()
                    } else {
                        CacheMemoryStaticUtils.put("sync_archive_name", get("archiveName").asString)
                        onShowHideFloatBall(false)
                        startLoadingGame()
                    }
                }
            }
        })
    }

    /**
     * Pending ticks are cancelled before the view is removed, so no queued tick finds it gone.
     * With no view, only the message clearing takes effect.
     */
    fun stopRemainingTimeView() {
        mHandler.removeMessages(MSG_REMAINING_TIME)
        remainingTimeView?.removeFromWindow()
        remainingTimeView = null
    }

    /**
     * Builds and stores the time-is-up popup without showing it. Its countdown starts when
     * applySpan runs and counts duration seconds, printing whole seconds left: 2500 ms left shows
     * 2. On finish it dismisses the popup and reports the game over. Exit reports the game over,
     * then dismisses; recharge opens the member centre without closing the popup.
     */
    fun showPlayTimeIsUpPopup(duration: Long) {
        timeIsUpPopup = TimeIsUpPopup(this).apply {
            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    when (v?.id) {
                        R.id.exit_game_tv -> {
                            reportGameEvent()
                            dismiss()
                        }

                        R.id.recharge_tv -> {
                            val bundle = Bundle()
                            bundle.putString("SECTION_KEY", "shop_time_useup_yoodo")
                            MemberCenterActivity.start(this@GameActivity, bundle)
                        }
                    }
                }
            })
            applySpan = { textView ->
                object : CountDownTimer(duration * 1000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        textView?.text = (millisUntilFinished / 1000L).toString()
                    }

                    override fun onFinish() {
                        dismiss()
                        reportGameEvent()
                    }
                }.start()
            }
        }
    }

    /**
     * Writes the quality into the view's config, the view, preferences, the field and the menu
     * buttons, so all of them agree after the call.
     */
    fun setQuality2(type: Int) {
        LogUtils.d(TAG, "mQuality $type")
        mSlyVideoView.gameConfigInfo?.quality = type
        mSlyVideoView.setQuality(type)
        SharedPreferenceUtil.setDisplayQuality(type)
        quality = type
        quickMenuFragment?.updateQualityButtons(type)
    }

    val savedQuality: Int
        get() = SharedPreferenceUtil.getDisplayQuality()

    /**
     * Prefers the view's config and falls back to standbyMinutes, which starts at 1.
     */
    val standbyTime: Int
        get() = mSlyVideoView.gameConfigInfo?.standbyTime ?: standbyMinutes

    fun setStandbyMinutes(type: Int) {
        LogUtils.d(TAG, "mStandby $type")
        mSlyVideoView.gameConfigInfo?.standbyTime = type
        mSlyVideoView.setStandbyTime(type)
        standbyMinutes = type
        quickMenuFragment?.updateStandbyButtons(type)
    }

    /**
     * Builds, without showing, the popup for scienceType 1, 2 or 3. Each gets a countdown of
     * scienceDuration seconds (0 when missing) that dismisses the popup and reports the game over
     * when it ends. Any earlier popup of the same kind is dismissed first. A null object or any
     * other scienceType builds nothing, and showScienceTypePopups then takes its default path.
     */
    fun initCheckScienceType(data: JsonObject? = null) {
        when (data?.get("scienceType")?.asInt) {
            1 -> {
                (data.get("scienceDuration")?.asLong ?: 0L).let {
                    fullRealNamePopup?.dismiss()
                    fullRealNamePopup = FullRealNamePopup(this)
                        .apply {
                            // Back and abandon lead to the same confirmation; only its cancel side
                            // reports the game over.
                            onBackListener = {
                                this@GameActivity.showCommonCenterPopup(
                                    "温馨提示",
                                    "放弃认证会退出游戏，确定要放弃吗？",
                                    "取消",
                                    "继续认证",
                                    onCancel = { reportGameEvent() },
                                )
                            }

                            abandonAuth = {
                                this@GameActivity.showCommonCenterPopup(
                                    "温馨提示",
                                    "放弃认证会退出游戏，确定要放弃吗？",
                                    "取消",
                                    "继续认证",
                                    onCancel = { reportGameEvent() },
                                )
                            }
                            applySpan = { textView ->
                                object : CountDownTimer(it * 1000L, 1000L) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        textView?.text = (millisUntilFinished / 1000L).toString()
                                    }

                                    override fun onFinish() {
                                        dismiss()
                                        reportGameEvent()
                                    }
                                }.start()
                            }
                        }
                }
            }

            2 -> {
                (data.get("scienceDuration")?.asLong ?: 0L).let {
                    timeNoEnoughPopup?.dismiss()
                    timeNoEnoughPopup = TimeNoEnoughPopup(this).apply {
                        setOnClickListener(object : DebouncedClickListener() {
                            override fun onDebouncedClick(v: View?) {
                                when (v?.id) {
                                    // The cancel confirmation reports the game over on one side
                                    // and opens the member centre on the other. ok_tv opens the
                                    // member centre directly.
                                    R.id.cancel_tv -> this@GameActivity.showCommonCenterPopup(
                                        "温馨提示",
                                        "时长不足将会退出游戏，确定要放弃吗？",
                                        "放弃",
                                        "继续充值",
                                        onCancel = { reportGameEvent() },
                                        onOk = {
                                            val bundle = Bundle()
                                            bundle.putString("SECTION_KEY", "shop_time_useup_yoodo")
                                            MemberCenterActivity.start(this@GameActivity, bundle)
                                        }
                                    )

                                    R.id.ok_tv -> {
                                        val bundle = Bundle()
                                        bundle.putString("SECTION_KEY", "shop_time_useup_yoodo")
                                        MemberCenterActivity.start(this@GameActivity, bundle)
                                    }
                                }
                            }
                        })
                        applySpan = { textView ->
                            object : CountDownTimer(it * 1000L, 1000L) {
                                override fun onTick(millisUntilFinished: Long) {
                                    textView?.text = (millisUntilFinished / 1000L).toString()
                                }

                                override fun onFinish() {
                                    dismiss()
                                    reportGameEvent()
                                }
                            }.start()
                        }
                    }
                }
            }

            // Type 3 dismisses any older time-is-up popup and delegates to showPlayTimeIsUpPopup.
            3 -> {
                (data.get("scienceDuration")?.asLong ?: 0L).also {
                    timeIsUpPopup?.dismiss()
                    showPlayTimeIsUpPopup(it)
                }
            }
        }
    }

    /**
     * Shows the popup that initCheckScienceType prepared for the same scienceType; type 3 only
     * takes focus. Without a blocking type, it pushes the saved quality and standby, asks for the
     * game type, and requests the start tip with the game id (0 when unknown) and 280.
     */
    fun showScienceTypePopups(data: JsonObject? = null) {
        when (data?.get("scienceType")?.asInt) {
            1 ->
                fullRealNamePopup?.showWithAnimation(popupAnimation = PopupAnimation.NoAnimation)

            2 ->
                timeNoEnoughPopup?.showWithAnimation(popupAnimation = PopupAnimation.NoAnimation)

            3 ->
                timeIsUpPopup?.requestFocus()

            else -> {
                applyDefaultQualityAndStandby()
                sendStatusRequest(REQUEST_GAME_TYPE)
                GameManager.getInstance().requestGameStartTip(connectDetail?.gameId ?: 0L, 280)
            }
        }
    }

    /**
     * Flags 4100 and 4099 mark these as default pushes; applyQualityChange and applyStandbyChange
     * return before their toast when given these codes.
     */
    fun applyDefaultQualityAndStandby() {
        sendGameActionRequest(savedQuality, 4100)
        sendStandbyRequest(standbyTime, 4099)
    }

    /**
     * Failures are routed by the request code given with the original call. Cases not handled here
     * fall through to the base class.
     */
    override fun error(err: Throwable?, requestCode: Int) {
        when (requestCode) {
            REQUEST_GAME_CHECK -> gameOverPopup()

            // A server-side refusal finishes this screen and shows the message on whichever
            // activity is on top afterwards. Other errors keep the screen and offer exit or
            // reconnect.
            REQUEST_START_GAME -> {
                CacheMemoryStaticUtils.remove("science_data")
                if (err is ApiException) {
                    finish()
                    ActivityUtils.getTopActivity()?.also {
                        it.showCommonCenterPopup(
                            "温馨提示",
                            err.message ?: "",
                            "",
                            "好的",)
                    }
                } else {
                    hideLoadingView()
                    gameOverPopup()
                }
            }

            4101 -> {
                // Error code 130007 is shown as a highlight toast, whose highlighted text depends
                // on whether the message contains "10". Other errors for 4101 go to the base
                // class. 4102 with 130006 works the same way with a fixed highlight.
                if (err is ApiException && err.errorCode == 130007) {
                    err.message?.also {
                        ToastHelper.showHighlightToast(it,
                            if (it.contains("10")) "10分钟待机" else "15分钟待机"
                        )
                    }
                    return
                }
                super.error(err, requestCode)
            }

            4102 -> {
                if (err is ApiException && err.errorCode == 130006) {
                    err.message?.also { ToastHelper.showHighlightToast(it,"蓝光") }
                    return
                }
                super.error(err, requestCode)
            }

            else -> {
                // Error code 130447 on any other request code hands the float ball's game to
                // otherClientStartGame instead of the base handling.
                if (err is ApiException && err.errorCode == 130447) {
                    GameManager.getInstance().otherClientStartGame(GameFloatBallManager.getInstance().gameFloatBean)
                } else {
                    super.error(err, requestCode)
                }
            }
        }
    }

    /**
     * Gamepad numbers are parsed from strings, and entries that don't parse are dropped. If two
     * gamepads share a number, the later one wins in toMap.
     */
    override fun getConnectGamePadMap(): Map<Int, Int> {
        return ConnectGamePadManager.getInstance().gamepads
            .mapNotNull { gamepadBean ->
                gamepadBean.gamepadNo.toIntOrNull()?.let { number ->  number to gamepadBean.player }
            }
            .toMap()
    }

    /**
     * Skipped while the time-is-up popup is showing. Otherwise any earlier idle popup is dismissed
     * and a new one is built, whose ok button asks the view to continue the game.
     */
    override fun onLongTimeNoOperation(event: JSONObject) {
        LogUtils.iTag(TAG, "onLongTimeNoOperation")
        timeIsUpPopup?.also {
            if (it.isShow) return
        }
        centerPopup2?.dismiss()
        centerPopup2 = CommonCenterPopup(this,
            "温馨提示",
            "检测到您长时间没有操作",
            "",
            "继续游戏").apply {
            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    when (v?.id) {
                        R.id.ok_tv -> mSlyVideoView.continueGame()
                    }
                }
            })
            applySpan = { textView -> textView?.requestFocus() }
        }.also {
            it.requestFocus()
        }
    }

    override fun onAttachedFileLarge(event: JSONObject) {
        // onDestroy removes this flag, so it does not outlive the session.
        CacheMemoryStaticUtils.put("attached_file_large", true)
    }

    /**
     * The view shows half the reported delayTime: 120 becomes 60, and Long division truncates, so
     * 45 shows 22.
     */
    override fun onNetworkDelay(jsonObject: JSONObject) {
        val delay: Long = jsonObject.optLong("delayTime")
        networkDelayView?.setDelay(delay / 2)
    }

    /**
     * A long gamepad press opens the menu only when it is not already visible; the 0 call first
     * dismisses any stale reference. Exceptions from the fragment calls are printed and swallowed.
     */
    override fun onLongGamePadStart() {
        LogUtils.iTag(TAG, "onLongGamePadStart")
        try {
            if (quickMenuFragment?.isVisible == true) return
            toggleQuickMenu(0)
            toggleQuickMenu(1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows or hides the delay and stats overlays together with the game UI.
     */
    override fun onShowHideFloatBall(isGameUIShow: Boolean) {
        LogUtils.iTag(TAG, "onShowHideFloatBall")
        networkDelayView?.setDelayVisible(isGameUIShow)
        rtcStatsView?.setReportVisible(isGameUIShow)
    }

    /**
     * Handler messages are cleared before the view is destroyed, so no tick or bitrate push
     * reaches it afterwards. The login-reward post is queued after that clear, so it still runs
     * 200 ms later on the main looper.
     */
    override fun onDestroy() {
        super.onDestroy()
        CacheMemoryStaticUtils.remove("attached_file_large")
        mHandler.removeCallbacksAndMessages(null)
        mSlyVideoView.destroy()
        AppUtils.unregisterAppStatusChangedListener(mOnAppStatusChangedListener)
        unregisterReceiver(screenBroadcastReceiver)
        mHandler.postDelayed({
            PopupManager.getInstance().showLoginRewardPopup()
        }, 200)
    }

    /**
     * Puts the screen back into its loading state first, then asks the view to retry the start.
     */
    fun retryGame() {
        onReconnectGameStart(JSONObject())
        mSlyVideoView.retryStartGame()
    }

    override fun onUseArchiveTypeSuccess(useArchiveBean: UseArchiveTypeBean?) {
        LogUtils.d(String.format("%s -> onUseArchiveTypeSuccess", this))
    }

    companion object {
        const val TAG = "GameActivity"

        const val EXTRA_CONNECT_DETAIL = "connect_detail"

        /**
         * The detail travels as a serializable extra that initViews reads back. Fade animations
         * replace the default transition.
         */
        fun actionStart(activity: Activity, connectDetail: ConnectDetail?) {
            LogUtils.iTag(TAG, "actionStart gameId:${connectDetail?.connectInfo?.gameId}, acId:${connectDetail?.connectInfo?.acid}")
            val intent = Intent(activity, GameActivity::class.java).apply {
                putExtra(EXTRA_CONNECT_DETAIL, connectDetail)
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        /**
         * Compared against the "code" field in onOtherException and onConnectFailed.
         */
        const val CODE_ABNORMAL_CONNECTION = 8208
        const val CODE_PLAYER_EXITED = 8195
        const val CODE_DEVICE_OFFLINE = 8215
        const val CODE_CONNECT_FAILED = 8214 //连接失败

        /**
         * Request codes passed with HTTP calls and matched again in error() and the response
         * handlers.
         */
        const val REQUEST_START_GAME = 0x1002
        const val RESULT_FINISH = 0x1001
        const val REQUEST_GAME_OVER = 4103
        const val REQUEST_GAME_TYPE = 4114
        const val REQUEST_GAME_CHECK = 294
        const val MSG_CONNECT_TIMEOUT = 12290
        const val MSG_CONNECT_RETRY = 12291
        const val LOW_FLAG_MASK = 16
        const val HIGH_FLAG_MASK = -65536
        /** 重连游戏  */
        const val MSG_RECONNECT = 131072
        /** 游戏剩余时长倒计时  */
        const val MSG_REMAINING_TIME = 512 + 2
        /**
         * Delay for both the countdown tick and the bitrate push.
         */
        const val DELAY_ONE_SECOND = 1000L
        const val MSG_BITRATE_ADJUST = 65536
    }

    /**
     * Drops any pending timeout or retry messages. Only CODE_CONNECT_FAILED reports the game over,
     * with reason 2 under REQUEST_GAME_OVER. The exit popup is shown in every case.
     */
    override fun onConnectFailed(msgJsonObj: JSONObject) {
        LogUtils.iTag(TAG, "onConnectFailed:${msgJsonObj.optString("message")}")
        mHandler.removeMessages(MSG_CONNECT_TIMEOUT)
        mHandler.removeMessages(MSG_CONNECT_RETRY)
        if (msgJsonObj.optInt("code") == CODE_CONNECT_FAILED) {
            reportGameEvent(2, REQUEST_GAME_OVER)
        }
        showExitGame("加载失败，请稍后重试或提交反馈")
    }

    /**
     * connectDetail must be set, because the !! throws otherwise. The flag travels with the
     * request; 4100 and 4099 mark default pushes from applyDefaultQualityAndStandby.
     */
    fun sendGameActionRequest(actionType: Int, flag: Int = 0) {
        HttpUtil.requestGameQuality(this, connectDetail!!.id, actionType, flag)
    }

    fun sendStandbyRequest(standby: Int, flag: Int = 0) {
        HttpUtil.requestSetOpTime(this, connectDetail!!.id, standby, flag)
    }

    fun sendStatusRequest(flag: Int = 0) {
        HttpUtil.requestGameDuration(this, flag)
    }

    /**
     * Does nothing when connectDetail is null. User-driven exits use the 0/0 defaults;
     * onOtherException and onConnectFailed pass reasons 4 and 2 under REQUEST_GAME_OVER.
     */
    fun reportGameEvent(reason: Int = 0, requestCode: Int = 0) {
        connectDetail?.also {
            GameApi.overGame(this, it.id, reason, requestCode)
        }
    }

    /**
     * Reuses an existing countdown view by resetting its value, or creates a new one. It then
     * restarts the tick chain, so only one chain runs at a time.
     */
    fun addGameRemainingTimeView(duration: Int) {
        LogUtils.iTag(TAG, "addGameRemainingTimeView duration=$duration")
        remainingTimeView?.also {
            it.updateRemainingTime(duration)
        } ?: let {
            remainingTimeView = GameRemainingTimeView(this, duration)
        }
        mHandler.removeMessages(MSG_REMAINING_TIME)
        mHandler.sendEmptyMessageDelayed(MSG_REMAINING_TIME, DELAY_ONE_SECOND)
    }

    /**
     * Stops the loading overlay's pending messages, then offers exit (finish) or reconnect
     * (retryGame).
     */
    fun gameOverPopup() {
        hideLoadingView()
        showCommonCenterPopup(
            "温馨提示",
            "加载失败，请退出游戏或者立即重连",
            "退出游戏",
            "立即重连",
            onCancel = {
                finish()
            },
            onOk = { retryGame() },
        )
    }

    fun hideLoadingView() {
        viewBinding.loadGameFl.cancelPendingMessages()
    }

    fun restartGameSession() {
        mSlyVideoView.restartGame()
    }

    /**
     * Game-type toasts appear only for REQUEST_GAME_TYPE. The countdown check runs for any code
     * and removes the view when more than 10 minutes remain. A missing durationMin counts as 0 and
     * keeps the view.
     */
    fun handleGameTypeResponse(responseItem: ResponseItem<JsonObject>, requestCode: Int) {
        if (requestCode == REQUEST_GAME_TYPE) {
            when(responseItem.data?.get("type")?.asInt) {
                1 -> ToastHelper.show(resources.getString(R.string.free_game_toast_msg))
                2 -> ToastHelper.showImageToast(resources.getString(R.string.member_game_toast_msg), R.drawable.member_game_toast)
                3 -> ToastHelper.showImageToast(resources.getString(R.string.pick_night_message), R.drawable.free_by_game)
                4 -> ToastHelper.showImageToast(resources.getString(R.string.pick_day_message), R.drawable.free_day_game)
                5 -> ToastHelper.showImageToast(resources.getString(R.string.friends_play_message), R.drawable.free_syw_game)
            }
        }
        remainingTimeView?.also {
            if ((responseItem.data?.get("durationMin")?.asInt ?: 0) > 10) {
                stopRemainingTimeView()
            }
        }
    }

    /**
     * A response for REQUEST_GAME_OVER keeps the activity open, because its senders already show
     * their own exit popup. Any other code finishes it, including reportGameEvent's default 0.
     */
    fun handleGameOverResponse(requestCode: Int) {
        if (requestCode == REQUEST_GAME_OVER) {
            return
        }
        finish()
    }

    /**
     * Caches the start data for showGame. It prepares scan login for guests (loginDuration
     * seconds) or the science popup otherwise, advances loading with 20000, and records the game
     * in recent plays.
     */
    fun updateConfirmStart(responseItem: ResponseItem<JsonObject>) {
        LogUtils.iTag(TAG, "updateConfirmStart")
        CacheMemoryStaticUtils.put("science_data", responseItem.data)
        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            val loginDuration = responseItem.data?.get("loginDuration")?.asLong ?: 0L
            initScanLoginPopup(loginDuration)
        } else {
            initCheckScienceType(responseItem.data)
        }
        viewBinding.loadGameFl.startStepProgress(20000)
        connectDetail?.also {
            LogUtils.iTag(TAG, "updateConfirmStart status = ${RecentPlayDbHelper.getOrCreate(this).insertRecentPlay(this, it.gameId, it.gameName, it.gameLogo)}")
        }
    }

    /**
     * Built but not shown here; showGame shows it for guests. Both back paths confirm abandonment,
     * and that confirmation's cancel side reports the game over. A successful scan triggers
     * requestBindOnlineGame.
     */
    fun initScanLoginPopup(duration: Long) {
        scanLoginPopup?.dismiss()
        scanLoginPopup = ScanLoginPopup(this).apply {
            onBackListener = {
                this@GameActivity.showCommonCenterPopup(
                    "温馨提示",
                    "放弃登录会退出游戏，确定要放弃吗？",
                    "放弃",
                    "继续登录",
                    onCancel = { reportGameEvent() },)
            }

            setOnClickListener(object: DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    when(v?.id) {
                        R.id.back_fl -> {
                            this@GameActivity.showCommonCenterPopup(
                                "温馨提示",
                                "放弃登录会退出游戏，确定要放弃吗？",
                                "放弃",
                                "继续登录",
                                onCancel = { reportGameEvent() },)
                        }
                    }
                }
            })

            applySpan = { textView ->
                object : CountDownTimer(duration * 1000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        textView?.text = (millisUntilFinished / 1000L).toString()
                    }

                    override fun onFinish() {
                        dismiss()
                        reportGameEvent()
                    }
                }.start()
            }

            scanLoginSuccess = {
                requestBindOnlineGame()
            }
        }
    }

    /**
     * A missing status counts as 0. Status 0 or 10 finishes the screen and toasts offlineMsg; any
     * other status offers exit or reconnect.
     */
    fun handleGameStatusResponse(responseItem: ResponseItem<JsonObject>?) {
        val status = responseItem?.data?.get("status")?.asInt ?: 0
        if (status == 0 || status == 10) {
            finish()
            ToastHelper.show(responseItem?.data?.get("offlineMsg")?.asString)
        } else {
            gameOverPopup()
        }
    }

    /**
     * The change is applied in every case; only requests other than 4100 toast the quality name.
     */
    fun applyQualityChange(type: Int, requestCode: Int) {
        setQuality2(type)
        if (requestCode == 4100) {
            return
        }
        AppUtil.getQualityName(type).toString().also {
            ToastHelper.showHighlightToast("已为您切换${it}画质", it)
        }
    }

    /**
     * 4099 is the default standby push, so it skips the toast. Other codes show the minutes from
     * AppUtil.
     */
    fun applyStandbyChange(type: Int, requestCode: Int) {
        setStandbyMinutes(type)
        if (requestCode == 4099) {
            return
        }
        "${AppUtil.getStandbyMinutes(type)}分钟".also {
            ToastHelper.showHighlightToast("已为您切换${it}待机时长", it)
        }
    }

    /**
     * Mutes on screen-off and unmutes on screen-on. The actions are compared against the same
     * lazies used to register the receiver.
     */
    inner class ScreenBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                defaultActionScreenOff -> {
                    LogUtils.iTag(TAG,"ScreenReceiver", "屏幕已关闭")
                    mSlyVideoView.setNeedMute(true)
                }
                defaultActionScreenOn -> {
                    LogUtils.iTag(TAG,"ScreenReceiver", "屏幕已点亮")
                    mSlyVideoView.setNeedMute(false)
                }
            }
        }
    }

    /**
     * Dropping any pending push first means rapid changes produce a single push, one second after
     * the last change.
     */
    fun scheduleBitrateAdjust() {
        mHandler.removeMessages(MSG_BITRATE_ADJUST)
        mHandler.sendEmptyMessageDelayed(MSG_BITRATE_ADJUST, DELAY_ONE_SECOND)
    }

    /**
     * onLoadingFinished is the path into showGame. The overlay's exit button uses the same
     * confirmation as back during loading.
     */
    fun setupLoadingListener() {
        viewBinding.loadGameFl.mGameLoadingListener = object: GameLoadingView.GameLoadingListener {
            override fun onLoadingFinished() {
                showGame()
            }

            override fun onClick(view: View?) {
                when (view?.id) {
                    R.id.exit_game_tv -> gameLoadingExitGame()
                }
            }
        }
    }

    /**
     * On confirm, reports the game over and tells the view to exit from the loading state.
     */
    private fun gameLoadingExitGame() {
        showCommonCenterPopup(
            "退出提示",
            resources.getString(R.string.exit_game_message),
            onOk = {
                reportGameEvent()
                mSlyVideoView.loadingExitGame()
            }
        )
    }

    fun showSoftKeyboard() {
        LogUtils.i(tag, "showSoftInput")
        mSlyVideoView.showSoftInput()
    }

    /**
     * Pointer capture is requested again on every resume through the view.
     */
    override fun onResume() {
        super.onResume()
        mSlyVideoView.postRequestPointerCapture()
    }

    /**
     * The network toast is only for non-TV devices, at most once a minute, when delay exceeds 100
     * or rtt exceeds 50.
     */
    override fun onRtcStatsReport(stats: JsonObject) {
        if (!AppUtil.isTV && System.currentTimeMillis() - lastStatsReportTime > 60_000L &&
            (stats.get("delay").asLong > 100L || stats.get("rtt").asInt > 50)) {
            lastStatsReportTime = System.currentTimeMillis()
            ToastHelper.show("可能体验不佳，请注意网络环境")
        }

        // Three reports at 4 fps add 2 each, for a score of 6, which passes 5 and lowers the
        // bitrate. Eleven reports at 28 fps or more are needed to pass -10. Any report between 21
        // and 27 resets the score.
        val fps = stats.get("fps").asLong
        when {
            fps <= 5  -> fpsScore += 2.0f
            fps <= 10 -> fpsScore += 1.5f
            fps <= 20 -> fpsScore += 1.0f
            fps >= 28 -> fpsScore += -1.0f
            else      -> fpsScore = 0.0f
        }

        // With min 1000 and max 8000, lowering subtracts 800 but never goes below 1000 + 8000/5 =
        // 2600. Raising adds 400, capped at 8000. A change clears the score and schedules the push
        // one second later.
        val oldBitrate = currentBitrate
        when {
            fpsScore > adjustThreshold -> currentBitrate = MathUtils.clamp(
                oldBitrate - (Threshold.PERCENT_10.value * mMaxBitrate).toInt(), mMinBitrate + (mMaxBitrate / 5), mMaxBitrate
            )
            fpsScore < -(adjustThreshold * 2) -> currentBitrate = MathUtils.clamp(
                (Threshold.PERCENT_5.value * mMaxBitrate).toInt() + oldBitrate, mMinBitrate, mMaxBitrate
            )
        }

        if (oldBitrate != currentBitrate) {
            fpsScore = 0f
            scheduleBitrateAdjust()
        }

        rtcStatsView?.updateStats(stats)
    }

    /**
     * Dismisses the waiting-to-connect popup, if still referenced, before the base warning is
     * shown.
     */
    override fun showAccountLoginWarning() {
        GameManager.getInstance().waitConnectPopupRef?.get()?.dismiss()
        super.showAccountLoginWarning()
    }

}
