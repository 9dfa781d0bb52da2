/*
 * startGame arms a launch timeout and fires the connect, quality-config and game-config requests.
 * HttpUtils delivers the replies to the update methods, or to error() under the request code.
 * updateConnectInfo opens the signalling socket, registers with it and starts the stream. mHandler
 * runs three timers, and mLoadState decides what their expiry and the first frame report. Physical
 * pads and virtual controls share one pad state, mHeldButtons plus mPadAxes, and every pad message
 * carries all of it. Virtual controls live in mAjViews and become VirtualKeys through
 * convertVirtualKey when they are saved or merged.
 */
package com.valvavia.sly.android.sdk.view

import android.content.Context
import android.inputmethodservice.Keyboard
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.InputDevice
import android.view.InputEvent
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.http.LoadingListener
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.lxj.xpopup.XPopup
import com.valvavia.sly.android.sdk.bean.CommonSmBean
import com.valvavia.sly.android.sdk.bean.ConnectBean
import com.valvavia.sly.android.sdk.bean.ConnectInfo
import com.valvavia.sly.android.sdk.bean.GameConfigInfo
import com.valvavia.sly.android.sdk.bean.GameFileBean
import com.valvavia.sly.android.sdk.bean.KeyPressBean
import com.valvavia.sly.android.sdk.bean.UseArchiveTypeBean
import com.valvavia.sly.android.sdk.bean.VirtualKey
import com.valvavia.sly.android.sdk.bean.VirtualKeyConfig
import com.valvavia.sly.android.sdk.http.ApiException
import com.valvavia.sly.android.sdk.http.ResponseItem
import com.valvavia.sly.android.sdk.listener.EventObserver
import com.valvavia.sly.android.sdk.manager.SocketManager
import com.valvavia.sly.android.sdk.popup.ConfigVirtualKeyPopup
import com.valvavia.sly.android.sdk.popup.GamePopup
import com.valvavia.sly.android.sdk.popup.InputMessagePopup
import com.valvavia.sly.android.sdk.popup.MouseGamePadPopup
import com.valvavia.sly.android.sdk.popup.ZhjGamePadPopup
import com.valvavia.sly.android.sdk.popup.ZhjKeyboardPopup
import com.valvavia.sly.android.sdk.track.TrackDssp
import com.valvavia.sly.android.sdk.util.AppUtils
import com.valvavia.sly.android.sdk.util.HttpUtils
import com.valvavia.sly.android.sdk.util.KeyboardUtil
import com.valvavia.sly.android.sdk.util.NetworkByteOrderUtils
import io.crossbar.autobahn.websocket.WebSocketConnectionHandler
import org.json.JSONObject
import org.webrtc.PeerConnection
import org.webrtc.RendererCommon
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * The game view: asks the SDK server how to reach the game host, registers with its signalling
 * socket, streams the game through WebrtcVideoView and sends the player's input over the data
 * channel (gamepads, the on-screen keyboard and the virtual keys). What happens is reported to the
 * EventObserver given to startGame.
 */
class SlyVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LoadingListener, WebrtcVideoView.ConnectWebrtcCallback,
    RendererCommon.RendererEvents {

    companion object {
        private const val TAG = "SlyVideoView"

        /**
         * what values for mHandler: the once-a-second stats tick, the stream timeout and the
         * launch timeout.
         */
        private const val COUNT_TIME = 0x3001
        private const val LOADING_TIME = 0x3002
        private const val CONNECT_TIMEOUT = 0x3003

        /**
         * Request codes handed to HttpUtils and returned to error(), where they decide how a
         * failure is shown.
         */
        private const val REQUEST_CONNECT_INFO = 0x1003
        private const val REQUEST_GAME_CONFIG = 0x1004
        private const val REQUEST_SAVE_CONFIG = 0x1005
        private const val REQUEST_ARCHIVE = 0x1006
        private const val REQUEST_GAME_FILE = 0x1007
        private const val REQUEST_SHANK = 0x1008

        /**
         * Codes placed in the failure JSON that the observer receives.
         */
        private const val RECONNECT_CODE = 0x2006
        private const val CONNECT_TIMEOUT_CODE = 0x2004
        private const val GET_CONNECT_INFO_FAIL_CODE = 0x2002
        private const val LAUNCH_GAME_TIMEOUT_CODE = 0x2016
        private const val VIDEO_CONNECT_FAIL_CODE = 0x2017

        /**
         * Message types written into the header of the data-channel input messages built by
         * NetworkByteOrderUtils.
         */
        const val MSG_KEYBOARD = 2097154
        const val MSG_PAD = 2097168
        const val MSG_MOUSE = 2097419

        /** Android gamepad key codes and the pad bits that AppUtils.getPadType also uses. */
        private val PAD_BUTTONS = mapOf(
            KeyEvent.KEYCODE_DPAD_UP to 0x1, KeyEvent.KEYCODE_DPAD_DOWN to 0x2,
            KeyEvent.KEYCODE_DPAD_LEFT to 0x4, KeyEvent.KEYCODE_DPAD_RIGHT to 0x8,
            KeyEvent.KEYCODE_BUTTON_START to 0x10, KeyEvent.KEYCODE_BUTTON_SELECT to 0x20,
            KeyEvent.KEYCODE_BUTTON_THUMBL to 0x40, KeyEvent.KEYCODE_BUTTON_THUMBR to 0x80,
            KeyEvent.KEYCODE_BUTTON_L1 to 0x100, KeyEvent.KEYCODE_BUTTON_R1 to 0x200,
            KeyEvent.KEYCODE_BUTTON_A to 0x1000, KeyEvent.KEYCODE_BUTTON_B to 0x2000,
            KeyEvent.KEYCODE_BUTTON_X to 0x4000, KeyEvent.KEYCODE_BUTTON_Y to 0x8000
        )
    }

    /**
     * Added first in init, so the edit bar and every control draw above the stream.
     */
    val mVideoView: WebrtcVideoView = WebrtcVideoView(context)

    /**
     * sendKey and translatorPressUp dereference this with !!, so it must be non-null whenever they
     * run.
     */
    var mKeyboardUtil: KeyboardUtil? = KeyboardUtil(context, mVideoView)

    /** The bar shown over the game while the virtual keys are edited. */
    val mCvkHead: LinearLayout = LinearLayout(context)

    /** The pad slot that the virtual pad keys and unmapped gamepads play as. */
    var mPadId = 0

    /**
     * Read from the local cache in startGame and replaced by cacheGameConfig; while it is null,
     * the virtual-key code returns early or falls back to defaults.
     */
    var gameConfigInfo: GameConfigInfo? = null
        private set

    /** The wheel being edited (see mergerButton). */
    var currentEditVk: VirtualKey? = null

    private var mConnectInfo: ConnectInfo? = null
    private var mConnectBean: ConnectBean? = null
    private var mEventObserver: EventObserver? = null
    private var mSocketManager: SocketManager? = null
    /**
     * Name of the last PeerConnectionState; LOADING_TIME compares it with CONNECTED.
     */
    private var mConnectionState: String? = null
    /**
     * 0 before connecting, 2 once initConnect has run, 1 during reconnectGame; the first frame and
     * LOADING_TIME choose their reports by it.
     */
    private var mLoadState = 0
    /**
     * Set by showVirtualKey; while true, placed controls intercept touches and clicks open the
     * config popup.
     */
    private var mEditing = false
    private var mMerging = false
    /**
     * OR of the pad bits held right now, shared by physical pads and virtual buttons and sent with
     * every pad slot: A down (0x1000) then DPAD_UP down (0x1) gives 0x1001, and releasing A leaves
     * 0x1.
     */
    private var mHeldButtons = 0
    /** Per pad id, the last lx, ly, rx, ry, left and right trigger sent. */
    private val mPadAxes = HashMap<Int, ShortArray>()
    /**
     * Makes START's long press report only once per hold; any pad key up clears it.
     */
    private var mLongPressReported = false
    /**
     * Every control placed on the view, in the order placed; saving and merging read it, so it
     * must always match the child views.
     */
    private val mAjViews = ArrayList<BaseFloatView>()
    /**
     * Previous raw stats, handed to parseRTCStatsReport each tick; cleared by destroy.
     */
    private val mLastRtcStatsMap = HashMap<String, Any?>()
    /**
     * Parsed stats collected until a batch of getSdkQualityInterval entries is reported.
     */
    private val mReportList = ArrayList<JsonObject>()

    /**
     * Bound to the main looper, so the timeout reports run on the UI thread.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                COUNT_TIME -> {
                    // The stats callback posts back to this view, so mReportList and the observer
                    // are only touched on the UI thread.
                    mVideoView.getStats { report ->
                        post {
                            try {
                                val stats = AppUtils.parseRTCStatsReport(mLastRtcStatsMap, report.statsMap)
                                stats.addProperty("quality", gameConfigInfo?.quality)
                                mEventObserver?.onRtcStatsReport(stats)
                                mEventObserver?.onNetworkDelay(JSONObject().put("delayTime", stats.get("delay")?.asLong ?: 0L))
                                if (AppUtils.checkStartSdkQuality()) {
                                    mReportList.add(stats)
                                    // With an interval of 10, one quality event carrying 10 stats
                                    // goes out every 10 ticks, and the list starts again empty.
                                    if (mReportList.size == AppUtils.getSdkQualityInterval()) {
                                        TrackDssp.trackEvent(AppUtils.getCloudGameSdkQuality(mConnectInfo, GsonUtils.toJson(mReportList)))
                                        mReportList.clear()
                                    }
                                } else {
                                    // When reporting is off the buffer is dropped, so a later
                                    // switch-on starts with a fresh batch.
                                    mReportList.clear()
                                }
                            } catch (e: Exception) {
                                LogUtils.e(TAG, "stats", e)
                            }
                        }
                    }
                    // Reschedules itself, so the loop runs until COUNT_TIME is removed by
                    // reconnectGame, onDataChannel or a full clear of the handler.
                    sendEmptyMessageDelayed(COUNT_TIME, 1000)
                }
                LOADING_TIME -> {
                    // While reconnecting, expiry alone means failure, because onConnectionChange
                    // removes this timer on CONNECTED.
                    if (mLoadState == 1) {
                        mEventObserver?.onFailed(AppUtils.getJSONObject(RECONNECT_CODE, "重新连接超时，请稍后重试"))
                    } else if (!TextUtils.equals(mConnectionState, PeerConnection.PeerConnectionState.CONNECTED.name)) {
                        mEventObserver?.onConnectFailed(AppUtils.getJSONObject(CONNECT_TIMEOUT_CODE, "视频流连接超时，请稍后重试"))
                        // Drops the launch timeout so the player gets one failure report, not two.
                        removeMessages(CONNECT_TIMEOUT)
                    }
                }
                // Fires 120 s after startGame unless the first frame or a connect-info error
                // removes it.
                CONNECT_TIMEOUT -> mEventObserver?.onConnectFailed(
                    AppUtils.getJSONObject(LAUNCH_GAME_TIMEOUT_CODE, "游戏启动超时，请稍后重试")
                )
            }
        }
    }

    init {
        addView(mVideoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mCvkHead.gravity = Gravity.CENTER
        mCvkHead.visibility = View.GONE
        // Buttons of the edit bar: add a control, reset, merge, save (sends to the server, then
        // caches locally) and leave editing through showVirtualKey's default play mode.
        listOf("添加按键" to { showModePopup() }, "重置" to { showResetPopup() }, "合并" to { mergerButton() },
            "保存" to { cacheGameConfig(buildGameConfig()) }, "退出" to { showVirtualKey() }).forEach { (text, action) ->
            mCvkHead.addView(TextView(context).apply {
                this.text = text
                setPadding(24, 12, 24, 12)
                setOnClickListener { action() }
            })
        }
        // Added last so it sits above the stream; place() brings it to the front again after each
        // new control.
        addView(mCvkHead, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
    }

    // ---- the game session ----

    fun startGame(connectInfo: ConnectInfo?, observer: EventObserver?) {
        mEventObserver = observer
        mConnectInfo = connectInfo
        // The cache is keyed by acid and gameId as strings, so a null id becomes the text "null".
        gameConfigInfo = AppUtils.getGameConfigInfo(connectInfo?.acid.toString(), connectInfo?.gameId.toString())
        mVideoView.setRendererEvents(this)
        mVideoView.setConnectWebrtcCallback(this)
        // Armed before any request, so it also covers a reply that never arrives.
        mHandler.sendEmptyMessageDelayed(CONNECT_TIMEOUT, 120 * 1000L)
        // connectInfo must not be null: the !! throws after the observer and info are already
        // stored.
        HttpUtils.requestConnectInfo(this, connectInfo?.token, connectInfo!!.acid, connectInfo.serial, connectInfo.viewType, REQUEST_CONNECT_INFO)
        // No listener is passed, so a failure of this request never reaches error().
        HttpUtils.requestSdkConfigList(connectInfo.token, "sdk_quality")
        // Its reply comes back through updateGameConfigInfo; its failures are ignored in error().
        HttpUtils.requestGameConfig(this, connectInfo.token, connectInfo.acid, connectInfo.gameId, REQUEST_GAME_CONFIG)
    }

    /** After a login in the game: the session now belongs to this account. */
    fun bindOnlineGame(connectInfo: ConnectInfo?) {
        // Only swaps the identity and re-reads its cached config; the running stream and socket
        // are untouched.
        mConnectInfo = connectInfo
        gameConfigInfo = AppUtils.getGameConfigInfo(connectInfo?.acid.toString(), connectInfo?.gameId.toString())
    }

    fun updateConnectInfo(response: ResponseItem<ConnectBean>) {
        mConnectBean = response.data
        mEventObserver?.onConfigInfoSuccess(JSONObject())
        // initConnect reads mConnectBean, so the bean must be stored first.
        initConnect()
    }

    private fun initConnect() {
        // With no data nothing connects, and the launch timeout is what reports it.
        val bean = mConnectBean ?: return
        // A new SocketManager is made for each connect and shared with the video view, which sends
        // its signalling through it.
        val socketManager = SocketManager()
        mSocketManager = socketManager
        mVideoView.setSocketManager(socketManager)
        socketManager.connect(bean.signalUrl, object : WebSocketConnectionHandler() {
            override fun onOpen() {
                LogUtils.i(TAG, "signal onOpen")
                // Registration goes out before the stream starts, inside the same open event.
                socketManager.sendClientRegisterMessage(bean.acid.toString(), bean.hostId, bean.serverSession)
                post {
                    mEventObserver?.onStartPlayerVideo(JSONObject())
                    mVideoView.start(CommonSmBean(gameConfigInfo?.decodeType ?: 1, gameConfigInfo?.screenScaleType ?: 1, bean.sessionId))
                }
            }

            override fun onMessage(payload: String) {
                LogUtils.i(TAG, "signal onMessage: $payload")
                val message = JSONObject(payload)
                // Only FORWARD messages are used; their content is JSON held as text, so it is
                // parsed a second time.
                if (TextUtils.equals(message.optString("msg_type"), "FORWARD")) {
                    val content = JSONObject(message.optString("content"))
                    post { mVideoView.receiveRemoteMessage(content) }
                }
            }

            override fun onClose(code: Int, reason: String?) {
                LogUtils.i(TAG, "signal onClose: $code $reason")
            }
        })
        // Set as soon as the socket is asked to open, so LOADING_TIME counts its 30 s from here,
        // not from onOpen.
        mLoadState = 2
        mHandler.sendEmptyMessageDelayed(LOADING_TIME, 30 * 1000L)
    }

    fun reconnectGame() {
        // State 1 makes the next first frame report a reconnect success and a LOADING_TIME expiry
        // report a reconnect failure, with 60 s allowed.
        mLoadState = 1
        mEventObserver?.onReconnectGameStart(JSONObject())
        // Stats stop until onDataChannel starts them again for the new stream.
        mHandler.removeMessages(COUNT_TIME)
        mHandler.removeMessages(LOADING_TIME)
        mHandler.sendEmptyMessageDelayed(LOADING_TIME, 60 * 1000L)
        // Only the video side is restarted; the signalling socket from initConnect stays open.
        mVideoView.stop()
        mVideoView.resetSurfaceView(gameConfigInfo?.screenScaleType ?: 1)
        mVideoView.restart()
    }

    /** Starts the whole session again, from the connect request. */
    fun retryStartGame() {
        mSocketManager?.disconnect()
        mVideoView.stop()
        // Clears every pending timer of mHandler before startGame arms new ones.
        mHandler.removeCallbacksAndMessages(null)
        mLoadState = 0
        // Reuses the stored info and observer, so the retry goes to the same account and listener.
        startGame(mConnectInfo, mEventObserver)
    }

    fun restartGame() {
        mEventObserver?.onRestartGameStart(JSONObject())
        sendAction(12)
    }

    fun continueGame() = sendAction(13)

    /** Leaves while the game still loads: nothing more is reported. */
    fun loadingExitGame() {
        // Cleared first so nothing that destroy stops can still be reported.
        mEventObserver = null
        destroy()
    }

    fun destroy() {
        // Stops all timers, releases the stream and closes signalling; the placed controls stay on
        // the view.
        mHandler.removeCallbacksAndMessages(null)
        mVideoView.release()
        mSocketManager?.disconnect()
        mConnectionState = null
        mLastRtcStatsMap.clear()
    }

    fun setNeedMute(needMute: Boolean) = mVideoView.setNeedMute(needMute)

    fun setQuality(quality: Int) {
        gameConfigInfo?.quality = quality
        // Cached locally before the host is told the mapped value.
        cacheGameConfig(gameConfigInfo)
        sendAction(14, JSONObject().put("videoQuality", AppUtils.getQualityValue(quality)))
    }

    fun setStandbyTime(standbyTime: Int) {
        gameConfigInfo?.standbyTime = standbyTime
        cacheGameConfig(gameConfigInfo)
        sendAction(15, JSONObject().put("value", AppUtils.getStandbyValue(standbyTime)))
    }

    fun setBitrate(minBitrate: Int, maxBitrate: Int) =
        sendAction(16, JSONObject().put("minBitrate", minBitrate).put("maxBitrate", maxBitrate))

    private fun sendAction(action: Int, json: JSONObject = JSONObject()) {
        // put() adds the action to the given object itself, so a caller's JSON ends up carrying
        // the action field.
        mVideoView.sendDcMessage(json.put("action", action).toString())
    }

    fun postRequestPointerCapture() {
        post { requestPointerCapture() }
    }

    fun vibrate() {
        // Only an explicit false turns vibration off; with no config the phone still vibrates for
        // 20 ms.
        if (gameConfigInfo?.isKeyVibrate == false) return
        (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    fun showToast(msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /** Text typed on the phone-style input goes to the game as it is sent. */
    fun showSoftInput() {
        // The first two callbacks press and release the delete key; typed text goes as one
        // action-7 JSON message, not as key messages.
        InputMessagePopup(context,
            { sendKey(Keyboard.KEYCODE_DELETE, 1) },
            { sendKey(Keyboard.KEYCODE_DELETE, 0) },
            { text -> sendAction(7, JSONObject().put("text", text)) }
        ).showPopup()
    }

    private fun sendKey(code: Int, down: Int) {
        val vk = mKeyboardUtil!!.getVkCode(code)
        // If KeyboardUtil knows a vk code, the key-code field is 0; if vk is 0, the raw code goes
        // in the key-code field instead.
        mVideoView.sendDcMessage(NetworkByteOrderUtils.sendKeyboardMessage(MSG_KEYBOARD, vk, (if (vk == 0) code else 0).toShort(), down.toByte(), 0.toByte()))
    }

    // ---- server replies (HttpUtils) ----

    fun updateGameConfigInfo(response: ResponseItem<VirtualKeyConfig>, account: Long, gameId: Long) {
        // Replies for another account or game, for example after bindOnlineGame changed them, are
        // dropped.
        if (account != mConnectInfo?.acid || gameId != mConnectInfo?.gameId) return
        // A null layout keeps the cached one, but the config is still cached and success is still
        // reported.
        response.data?.let { gameConfigInfo?.vkConfig = it }
        cacheGameConfig(gameConfigInfo)
        mEventObserver?.onLoadDataSuccess(JSONObject())
    }

    /**
     * Anything but true, null included, counts as failure.
     */
    fun updateLoadArchive(response: ResponseItem<Boolean>) =
        if (response.data == true) mEventObserver?.onLoadDataSuccess(JSONObject()) else mEventObserver?.onLoadDataFailed(JSONObject())

    fun updateSaveArchive(response: ResponseItem<Boolean>) =
        if (response.data == true) mEventObserver?.onSuccess(AppUtils.getJSONObject(0, "存档成功")) else mEventObserver?.onFailed(AppUtils.getJSONObject(0, "存档失败"))

    fun updateGameSdkGf(response: ResponseItem<List<GameFileBean>>, code: String?) =
        mEventObserver?.onGameLoadFileSuccess(response.data?.toMutableList(), code)

    fun updateGameSdkGfUse(response: ResponseItem<UseArchiveTypeBean>) =
        mEventObserver?.onUseArchiveTypeSuccess(response.data)

    /** A gamepad now plays as playerId; the pad that asked (deviceId) gets that slot. */
    fun updateShankControl(response: ResponseItem<JsonObject>, code: Int, playerId: Int, deviceId: Int) {
        // A negative deviceId is the virtual pad asking: its slot becomes the 1-based playerId
        // minus 1, so player 2 gives slot 1. Physical pads get their slots from padIdOf instead.
        if (deviceId < 0) mPadId = playerId - 1
        LogUtils.i(TAG, "shank add player=$playerId device=$deviceId code=$code")
    }

    fun updateShankDel(response: ResponseItem<JsonObject>, playerId: Int) {
        // The virtual pad falls back to slot 0 only if it was using the slot that was freed.
        if (mPadId == playerId - 1) mPadId = 0
    }

    /** Keeps the config for this account and game; isSave also means the server has it. */
    @JvmOverloads
    fun cacheGameConfig(info: GameConfigInfo?, isSave: Boolean = false) {
        // Replaces gameConfigInfo with info even when info is a different object, then stores it
        // under the current acid and gameId.
        gameConfigInfo = info
        AppUtils.saveGameConfigInfo(info, mConnectInfo?.acid.toString(), mConnectInfo?.gameId.toString())
        if (isSave) showToast("保存成功")
    }

    /**
     * No loading indicator is ever shown, so start and end have nothing to do.
     */
    override fun isLoadingEnable(requestCode: Int) = false

    override fun start(requestCode: Int) {}

    override fun end(requestCode: Int) {}

    override fun error(t: Throwable?, requestCode: Int) {
        LogUtils.i(TAG, "error: ${t?.message}")
        // A failed connect-info request ends the launch: the timeout is cancelled so it cannot
        // report a second time.
        if (requestCode == REQUEST_CONNECT_INFO) {
            mHandler.removeMessages(CONNECT_TIMEOUT)
            mEventObserver?.onConnectFailed(AppUtils.getJSONObject(GET_CONNECT_INFO_FAIL_CODE, t?.message))
        } else if (requestCode != REQUEST_GAME_CONFIG) {
            // A server-side failure shows the server's message; any other error shows a generic
            // one.
            showToast(if (t is ApiException) t.message else "服务器开小差，请稍候重试")
        }
    }

    // ---- stream callbacks ----

    override fun onFirstFrameRendered() {
        post {
            // A reconnect reports success; only a first launch clears the launch timeout.
            if (mLoadState == 1) {
                mEventObserver?.onSuccess(AppUtils.getJSONObject(RECONNECT_CODE, "重连成功"))
            } else {
                mEventObserver?.onFirstFrameRendered(JSONObject())
                mHandler.removeMessages(CONNECT_TIMEOUT)
            }
            mEventObserver?.onStartUpSuccess(JSONObject())
            // Redraws the controls in play mode on every first frame, replacing any already
            // placed.
            showVirtualKey()
        }
    }

    override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
        post { mEventObserver?.onFrameResolutionChanged(videoWidth, videoHeight, rotation) }
    }

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState?) {
        post {
            // Stored for the LOADING_TIME check; CONNECTED also cancels that timer, so the stream
            // timeout only fires while the connection is still pending.
            mConnectionState = newState?.name
            when (newState) {
                PeerConnection.PeerConnectionState.CONNECTED -> {
                    mHandler.removeMessages(LOADING_TIME)
                    mEventObserver?.onWebrtcConnected(JSONObject())
                }
                PeerConnection.PeerConnectionState.FAILED ->
                    mEventObserver?.onOtherException(AppUtils.getJSONObject(VIDEO_CONNECT_FAIL_CODE, "WebRTC连接失败"))
                else -> {}
            }
        }
    }

    override fun onDataChannel() {
        // Removed first so that only one stats loop runs.
        mHandler.removeMessages(COUNT_TIME)
        mHandler.sendEmptyMessageDelayed(COUNT_TIME, 1000)
    }

    /** The host's messages: data is JSON whose action 2 means no input for a long time. */
    override fun onMessage(map: MutableMap<String, String>) {
        post {
            // Missing data becomes {}, whose action is 0 and which has no code, so nothing is
            // reported.
            val data = JSONObject(map["data"] ?: "{}")
            when (data.optInt("action")) {
                2 -> mEventObserver?.onLongTimeNoOperation(data)
                3 -> mEventObserver?.onAttachedFileLarge(data)
                else -> if (data.has("code")) mEventObserver?.onOtherException(data)
            }
        }
    }

    // ---- gamepads ----

    private fun isGamepad(event: InputEvent) =
        event.source and InputDevice.SOURCE_GAMEPAD == InputDevice.SOURCE_GAMEPAD ||
            event.source and InputDevice.SOURCE_JOYSTICK == InputDevice.SOURCE_JOYSTICK

    /**
     * Example: with the map {7 to 2}, device 7 plays in slot 1; an unmapped device, or the virtual
     * pad's -1, uses mPadId.
     */
    private fun padIdOf(deviceId: Int) = mEventObserver?.getConnectGamePadMap()?.get(deviceId)?.minus(1) ?: mPadId

    /** A pad message carries the whole pad: the axes and triggers not given keep their last values for that pad. */
    private fun sendPad(deviceId: Int, changed: Int, lx: Short? = null, ly: Short? = null, rx: Short? = null, ry: Short? = null, lt: Byte? = null, rt: Byte? = null) {
        val pad = padIdOf(deviceId)
        // Each slot keeps lx, ly, rx, ry and the two triggers, all 0 at first.
        val axes = mPadAxes.getOrPut(pad) { ShortArray(6) }
        // Only the values given overwrite the stored ones; triggers pass through a short and back,
        // so a byte of -1 comes back as -1.
        listOf(lx, ly, rx, ry, lt?.toShort(), rt?.toShort()).forEachIndexed { i, value -> if (value != null) axes[i] = value }
        // changed is the bit that just changed, or 0 for axis-only moves; mHeldButtons carries
        // every bit still held.
        mVideoView.sendDcMessage(NetworkByteOrderUtils.sendUpdatePadMessage(MSG_PAD, pad, changed, axes[0], axes[1], axes[2], axes[3], axes[4].toByte(), axes[5].toByte(), mHeldButtons))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val button = PAD_BUTTONS[keyCode]
        // Keys not in PAD_BUTTONS, or keys from other devices, get the default handling.
        if (button == null || !isGamepad(event)) return super.onKeyDown(keyCode, event)
        // Repeats send nothing; only START's first repeat reports a long press.
        if (event.repeatCount > 0) {
            if (keyCode == KeyEvent.KEYCODE_BUTTON_START && !mLongPressReported) {
                mLongPressReported = true
                mEventObserver?.onLongGamePadStart()
            }
            return true
        }
        mHeldButtons = mHeldButtons or button
        sendPad(event.deviceId, button)
        return true
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        val button = PAD_BUTTONS[keyCode]
        if (button == null || !isGamepad(event)) return super.onKeyUp(keyCode, event)
        mLongPressReported = false
        // The release is sent with the same bit as changed, now cleared from the held mask.
        mHeldButtons = mHeldButtons and button.inv()
        sendPad(event.deviceId, button)
        return true
    }

    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        // Only movement from gamepads and joysticks is handled here.
        if (!isGamepad(event) || event.action != MotionEvent.ACTION_MOVE) return super.onGenericMotionEvent(event)
        // Scales -1..1 onto the short range: 0.5 gives 16383.
        fun axis(a: Int) = (event.getAxisValue(a) * Short.MAX_VALUE).toInt().toShort()
        // Takes the larger of the two axes and scales it by 255: a full pull gives 255, which is
        // -1 as a signed byte, the same value a virtual trigger sends.
        fun trigger(a: Int, b: Int) = (maxOf(event.getAxisValue(a), event.getAxisValue(b)) * 255).toInt().toByte()
        // changed is 0 and all six values are given, so a motion event overwrites the whole stored
        // state of that pad.
        sendPad(event.deviceId, 0, axis(MotionEvent.AXIS_X), axis(MotionEvent.AXIS_Y), axis(MotionEvent.AXIS_Z), axis(MotionEvent.AXIS_RZ),
            trigger(MotionEvent.AXIS_LTRIGGER, MotionEvent.AXIS_BRAKE), trigger(MotionEvent.AXIS_RTRIGGER, MotionEvent.AXIS_GAS))
        return true
    }

    // ---- virtual keys ----

    private fun place(view: BaseFloatView, vk: VirtualKey?) {
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        mAjViews.add(view)
        view.setInterceptTouchEvent(mEditing)
        // Posted because width and height are 0 until layout; the control's centre goes to the
        // fractions: x 0.25 on a 1600 px view with a 100 px control gives 350.
        post {
            view.x = (vk?.x ?: 0.5f) * width - view.width / 2f
            view.y = (vk?.y ?: 0.5f) * height - view.height / 2f
        }
        mCvkHead.bringToFront()
    }

    private fun onEditClick(view: BaseFloatView, type: Int, sizeGear: Int, bean: KeyPressBean, keys: List<VirtualKey>, listener: ConfigVirtualKeyPopup.OnConfigVkListener) {
        view.setOnClickListener {
            // Clicks do nothing outside edit mode.
            if (!mEditing) return@setOnClickListener
            if (mMerging && view is KeyPressViewNew) {
                // In merge mode a click toggles the key's selection, given the number of keys
                // currently in the pressed state.
                view.switchSelect(mAjViews.count { it is KeyPressViewNew && it.isPressed })
                return@setOnClickListener
            }
            // Controls that are not keys pass keyMode 0.
            val popup = ConfigVirtualKeyPopup(context, type, sizeGear, (view as? KeyPressViewNew)?.keyMode ?: 0, bean, keys)
            popup.setOnConfigVkListener(listener)
            XPopup.Builder(context).setPopupCallback(ApplyEventPointerCaptureCallback(this)).asCustom(popup).show()
        }
    }

    fun addKeyboard(type: Int, primaryCode: Int, zhjList: List<VirtualKey>? = null): KeyPressViewNew =
        addKeyboard(VirtualKey().apply { this.type = type; this.primaryCode = primaryCode; this.zhjList = zhjList?.toMutableList() })

    private fun addKeyboard(vk: VirtualKey): KeyPressViewNew {
        val info = gameConfigInfo
        val view = KeyPressViewNew(context, vk.type)
        view.setText(vk.primaryCode, vk.text, vk.iconUrl, info?.isKeyIcon ?: true, info?.isKeyExplain ?: true, vk.zhjList ?: ArrayList())
        view.keyMode = vk.keyMode
        view.setSizeGear(vk.sizeGear)
        // Turns a transparency percentage into alpha: 30 gives 255 * 70 / 100 = 178.
        view.setAlpha(255 * (100 - (info?.keyTransparency ?: 0)) / 100)
        view.setOnTouchKeyListener(AddKeyboardTouchListener(view, this))
        onEditClick(view, vk.type, vk.sizeGear, view.keyPressBean, view.zhjList ?: ArrayList(), ConfigKeyboardVkListener(this, view))
        place(view, vk)
        return view
    }

    fun clickMouse(type: Int) = addMouse(VirtualKey().apply { this.type = type })

    private fun addMouse(vk: VirtualKey) {
        val view = MouseViewNew(context, vk.type, vk.text, vk.iconUrl, gameConfigInfo?.isKeyIcon ?: true, gameConfigInfo?.isKeyExplain ?: true)
        view.setSizeGear(vk.sizeGear)
        view.setOnTouchKeyListener(MouseViewTouchListener(vk.type, this, view))
        onEditClick(view, vk.type, vk.sizeGear, view.keyPressBean, ArrayList(), MouseViewConfigVkListener(view, this))
        place(view, vk)
    }

    fun clickNoRuleView(type: Int) = addNoRule(VirtualKey().apply { this.type = type })

    private fun addNoRule(vk: VirtualKey) {
        val view = NoRuleView(context, vk.type)
        view.setText(vk.text, vk.iconUrl, gameConfigInfo?.isKeyIcon ?: true, gameConfigInfo?.isKeyExplain ?: true)
        view.setSizeGear(vk.sizeGear)
        val bit = AppUtils.getPadType(vk.type)
        view.setOnTouchKeyListener(object : NoRuleView.OnTouchKeyListener {
            override fun onActionDown() {
                vibrate()
                mHeldButtons = mHeldButtons or bit
                // Types 500 and 502 also pull the left or right trigger fully, as -1, the top byte
                // value; other types leave the triggers alone; deviceId -1 selects mPadId.
                sendPad(-1, bit, lt = if (vk.type == 500) (-1).toByte() else null, rt = if (vk.type == 502) (-1).toByte() else null)
            }

            override fun onActionUp() {
                mHeldButtons = mHeldButtons and bit.inv()
                // Releasing sets the trigger that was pulled back to 0.
                sendPad(-1, bit, lt = if (vk.type == 500) 0 else null, rt = if (vk.type == 502) 0 else null)
            }
        })
        onEditClick(view, vk.type, vk.sizeGear, view.keyPressBean, ArrayList(), NoRuleViewConfigVkListener(view, this))
        place(view, vk)
    }

    fun clickWheel(type: Int) = addRocker(VirtualKey().apply { this.type = type })

    private fun addRocker(vk: VirtualKey) {
        val view = VirtualRockerView(context, vk.type)
        view.setSizeGear(vk.sizeGear)
        view.openLeftHalfScreenRocker = vk.openLeftHalfScreenRocker
        view.openRightHalfScreenRocker = vk.openRightHalfScreenRocker
        // One holder per rocker, shared by the listeners built with it.
        val translator = Ref.IntRef()
        view.rockerView.onShakeListener = when (vk.type) {
            // Types 300 and 301 turn directions into keyboard keys, each with its own four key
            // codes; 304 uses ClickWheelShakeListener; every other type is a stick, the left one
            // only for 302.
            300 -> RockerWheelShakeListener(translator, this, 4, 7, 26, 22)
            301 -> RockerWheelShakeListener(translator, this, 80, 79, 82, 81)
            304 -> ClickWheelShakeListener(translator, this, view)
            else -> StickShakeListener(vk.type == 302)
        }
        // Carries the half-screen flags to the config popup.
        val bean = KeyPressBean(isOpenLeftHalfScreenRocker = vk.openLeftHalfScreenRocker, isOpenRightHalfScreenRocker = vk.openRightHalfScreenRocker)
        onEditClick(view, vk.type, vk.sizeGear, bean, ArrayList(), ConfigVkListener(view, this))
        place(view, vk)
    }

    /** A stick sends its full deflection in the direction pushed, and centre when let go. */
    private inner class StickShakeListener(private val left: Boolean) : RockerView.OnShakeListener {
        override fun onStart() {}

        override fun direction(direction: RockerView.Direction?) {
            // Full deflection on each axis pushed, with up negative: UP_LEFT gives x -32767 and y
            // -32767, and CENTER gives 0 and 0.
            val max = Short.MAX_VALUE
            val x = when (direction) {
                RockerView.Direction.DIRECTION_LEFT, RockerView.Direction.DIRECTION_UP_LEFT, RockerView.Direction.DIRECTION_DOWN_LEFT -> -max
                RockerView.Direction.DIRECTION_RIGHT, RockerView.Direction.DIRECTION_UP_RIGHT, RockerView.Direction.DIRECTION_DOWN_RIGHT -> max.toInt()
                else -> 0
            }.toShort()
            val y = when (direction) {
                RockerView.Direction.DIRECTION_UP, RockerView.Direction.DIRECTION_UP_LEFT, RockerView.Direction.DIRECTION_UP_RIGHT -> -max
                RockerView.Direction.DIRECTION_DOWN, RockerView.Direction.DIRECTION_DOWN_LEFT, RockerView.Direction.DIRECTION_DOWN_RIGHT -> max.toInt()
                else -> 0
            }.toShort()
            vibrate()
            if (left) sendPad(-1, 0, lx = x, ly = y) else sendPad(-1, 0, rx = x, ry = y)
        }

        /**
         * Only this stick goes back to centre; the other keeps its stored values.
         */
        override fun onFinish() = if (left) sendPad(-1, 0, lx = 0, ly = 0) else sendPad(-1, 0, rx = 0, ry = 0)
    }

    private fun addWheel(vk: VirtualKey, keyIcon: Boolean, keyExplain: Boolean) {
        val view = VirtualWheelView(context, vk.type, false)
        view.setWheelKeys(vk.zhjList ?: ArrayList(), vk.text, vk.iconUrl, keyIcon, keyExplain)
        // Each key of the wheel takes touches the same way a single keyboard key does.
        view.keyViews.forEach { it.setOnTouchKeyListener(AddKeyboardTouchListener(it, this)) }
        view.setSizeGear(vk.sizeGear)
        // wheelVkList is what convertVirtualKey saves for the wheel.
        onEditClick(view, vk.type, vk.sizeGear, KeyPressBean(), view.wheelVkList, ConfigWheelVkListener(view, this))
        place(view, vk)
    }

    /** Puts keys on the game view, each made by its type. */
    fun addVirtualKey(keys: List<VirtualKey>?, keyTransparency: Int, keyIcon: Boolean, keyExplain: Boolean, isWheel: Boolean) {
        keys?.forEach { vk ->
            when {
                // isWheel makes every key a wheel; otherwise the type range decides, and anything
                // unmatched, including 100, 105 and 504-511, becomes a keyboard key.
                isWheel || vk.type in 400..499 -> addWheel(vk, keyIcon, keyExplain)
                vk.type in 200..299 -> addMouse(vk)
                vk.type in 300..399 -> addRocker(vk)
                vk.type in 500..503 -> addNoRule(vk)
                else -> addKeyboard(vk)
            }
        }
        // Overrides the alpha of every key in mAjViews, including keys placed earlier, with the
        // transparency passed in.
        mAjViews.forEach { (it as? KeyPressViewNew)?.setAlpha(255 * (100 - keyTransparency) / 100) }
    }

    fun removeAjView(view: BaseFloatView) {
        // Removed from both the view tree and mAjViews, so saving and merging no longer see it.
        removeView(view)
        mAjViews.remove(view)
    }

    /** The VirtualKey that stands for a control on the game view, with its place and size. */
    fun convertVirtualKey(view: BaseFloatView): VirtualKey = VirtualKey().apply {
        // A fresh uuid is made on every conversion, so a control gets a new id with each save.
        uuid = UUID.randomUUID().toString()
        // The inverse of place(): view.x 350 with a 100 px control on a 1600 px view gives 0.25;
        // an unmeasured view gives 0.5.
        x = if (width > 0) (view.x + view.width / 2f) / width else 0.5f
        y = if (height > 0) (view.y + view.height / 2f) / height else 0.5f
        // Any other kind of control keeps type 0.
        when (view) {
            is KeyPressViewNew -> {
                type = view.type; primaryCode = view.primaryCode; sizeGear = view.sizeGear; keyMode = view.keyMode
                text = view.keyPressBean?.labelOne; iconUrl = view.keyPressBean?.labelTwo; zhjList = view.zhjList?.toMutableList()
            }
            is MouseViewNew -> { type = view.type; sizeGear = view.sizeGear }
            is NoRuleView -> { type = view.type; sizeGear = view.sizeGear }
            is VirtualRockerView -> {
                type = view.type; sizeGear = view.sizeGear
                openLeftHalfScreenRocker = view.openLeftHalfScreenRocker; openRightHalfScreenRocker = view.openRightHalfScreenRocker
            }
            is VirtualWheelView -> { type = view.type; sizeGear = view.sizeGear; zhjList = view.wheelVkList.toMutableList() }
        }
    }

    /**
     * First call: the keys tapped next are selected. Second call: the selected keys and
     * currentEditVk's keys become one wheel.
     */
    fun mergerButton() {
        if (!mMerging) {
            mMerging = true
            showToast("请选择要合并的按键")
            return
        }
        mMerging = false
        // The selection is every key whose pressed state is on.
        val selected = mAjViews.filterIsInstance<KeyPressViewNew>().filter { it.isPressed }
        // The existing wheel's keys come first, then the selected keys in mAjViews order.
        val keys = (currentEditVk?.zhjList ?: ArrayList()) + selected.map { convertVirtualKey(it) }
        currentEditVk = null
        // With fewer than two keys nothing is merged and the selection is cleared; currentEditVk
        // is already reset either way.
        if (keys.size < 2) {
            selected.forEach { it.switchSelect(0) }
            return
        }
        // Only the selected keys are removed; the new type-400 wheel is added with all the keys.
        selected.forEach { removeAjView(it) }
        addWheel(VirtualKey().apply { type = 400; zhjList = keys.toMutableList() }, gameConfigInfo?.isKeyIcon ?: true, gameConfigInfo?.isKeyExplain ?: true)
    }

    private fun buildGameConfig(): GameConfigInfo? {
        val info = gameConfigInfo ?: return null
        val config = info.vkConfig ?: VirtualKeyConfig().also { info.vkConfig = it }
        val keys = mAjViews.map { convertVirtualKey(it) }.toMutableList()
        // Mode 1 replaces customKey, any other mode replaces customGamePad, each with the whole
        // list on screen.
        if (config.mode == 1) config.customKey = keys else config.customGamePad = keys
        // The server request goes out before the caller caches the returned config.
        HttpUtils.saveGameConfig(this, mConnectInfo?.token, mConnectInfo?.acid ?: 0, mConnectInfo?.gameId ?: 0, info, REQUEST_SAVE_CONFIG)
        return info
    }

    /**
     * Draws the keys of the current mode. type and mode both name the state: 2 shows them for
     * editing, with the edit bar, anything else for play.
     */
    fun showVirtualKey(type: Int = 1, mode: Int = type) {
        // Either argument equal to 2 means editing, so showVirtualKey() with no arguments shows
        // play mode.
        mEditing = type == 2 || mode == 2
        // Iterates over a copy because removeAjView changes mAjViews.
        mAjViews.toList().forEach { removeAjView(it) }
        mCvkHead.visibility = if (mEditing) View.VISIBLE else View.GONE
        val info = gameConfigInfo ?: return
        val config = info.vkConfig ?: return
        // In play mode nothing is drawn unless virtualKeyboard is 1; edit mode always draws.
        if (info.virtualKeyboard != 1 && !mEditing) return
        addVirtualKey(if (config.mode == 1) config.customKey else config.customGamePad, info.keyTransparency, info.isKeyIcon, info.isKeyExplain, false)
    }

    private fun showModePopup() {
        val info = gameConfigInfo ?: return
        // Gives the popup an empty layout to fill when none exists yet.
        if (info.vkConfig == null) info.vkConfig = VirtualKeyConfig()
        val popup = MouseGamePadPopup(context, info, mConnectInfo?.supportGamePad ?: true, false)
        popup.setOnMouseGamePadListener(ApplyEventMouseGamePadListener(this, popup, info))
        XPopup.Builder(context).asCustom(popup).show()
    }

    private fun showResetPopup() {
        XPopup.Builder(context).setPopupCallback(ApplyEventResetDismissCallback(this)).asCustom(
            GamePopup(context, "重置按键", "重置后将恢复为默认按键，确定要重置吗？", "取消", "重置").apply {
                setOnMyClickListener(ApplyEventResetClickListener(this@SlyVideoView))
            }).show()
    }

    /** Opens the editor for a keyboard combination, for keyPressView or a new one. */
    fun showZhj(keyPressView: KeyPressViewNew? = null) {
        val popup = ZhjKeyboardPopup(context)
        popup.setOnKeyClickListener(KeyboardListener(popup, this, keyPressView))
        XPopup.Builder(context).asCustom(popup).show()
    }

    /** Opens the editor for a gamepad combination, for keyPressView or a new one. */
    fun showGamePadZhj(keyPressView: KeyPressViewNew? = null) {
        val popup = ZhjGamePadPopup(context)
        popup.setOnZhjGamePadListener(GamePadListener(popup, this, keyPressView))
        XPopup.Builder(context).asCustom(popup).show()
    }

    /** Releases the keys that RockerWheelShakeListener pressed for translator value [value]. */
    fun translatorPressUp(value: Int, left: Int, right: Int, up: Int, down: Int) {
        // Translator values 1 to 8 release one or two keys: 6, for example, releases up and right;
        // any other value releases nothing.
        val keys = when (value) {
            1 -> listOf(left); 2 -> listOf(right); 3 -> listOf(up); 4 -> listOf(down)
            5 -> listOf(up, left); 6 -> listOf(up, right); 7 -> listOf(down, left); 8 -> listOf(down, right)
            else -> emptyList()
        }
        keys.forEach { code ->
            val vk = mKeyboardUtil!!.getVkCode(code)
            // Sent with down 0, a release, using the same vk and key-code rule as sendKey.
            mVideoView.sendDcMessage(NetworkByteOrderUtils.sendKeyboardMessage(MSG_KEYBOARD, vk, (if (vk == 0) code else 0).toShort(), 0.toByte(), 0.toByte()))
        }
    }
}
