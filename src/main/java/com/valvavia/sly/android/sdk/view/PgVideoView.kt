/*
 * Hosts a cloud-game stream view. It inflates a WebRTC video view and a hidden text field, fetches
 * connection info over HTTP, opens a signalling socket, starts the stream, and forwards touches
 * and typed text to the remote side as user messages. startGame must come first: it stores the
 * connect info and observer, issues the requests and wires the listeners; updateConnectInfo then
 * supplies the connect bean and begins connecting. A main-looper handler drives three timers: a
 * one-second stats poll, a loading timeout and a launch timeout, which the WebRTC and HTTP
 * callbacks cancel or rearm. Callbacks post their work to the UI thread before changing shared
 * fields or notifying the EventObserver.
 */
package com.valvavia.sly.android.sdk.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import app.http.LoadingListener
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.lxj.xpopup.util.KeyboardUtils
import com.valvavia.sly.android.sdk.R
import com.valvavia.sly.android.sdk.bean.ConnectBean
import com.valvavia.sly.android.sdk.bean.ConnectInfo
import com.valvavia.sly.android.sdk.bean.GameConfigInfo
import com.valvavia.sly.android.sdk.http.ApiException
import com.valvavia.sly.android.sdk.http.ResponseItem
import com.valvavia.sly.android.sdk.listener.EventObserver
import com.valvavia.sly.android.sdk.manager.PgSocketManager
import com.valvavia.sly.android.sdk.track.TrackDssp
import com.valvavia.sly.android.sdk.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.valvavia.sly.android.sdk.util.HttpUtils
import socket.SocketCallback
import org.json.JSONObject
import org.webrtc.PeerConnection
import org.webrtc.RTCStatsReport
import org.webrtc.RendererCommon

/**
 * Implements the touch, text, WebRTC connection, renderer and HTTP loading callbacks itself.
 * applyEvent registers one instance on its child views, and requestConnectInfo passes it as the
 * listener of that request.
 */
class PgVideoView : FrameLayout, View.OnGenericMotionListener, View.OnTouchListener,
    TextWatcher, PgWebrtcView.ConnectWebrtcCallback,
    RendererCommon.RendererEvents, LoadingListener {

    companion object {
        private const val TAG = "PgVideoView"

        /**
         * Handler message codes for the timers: COUNT_TIME repeats every second, while
         * LOADING_TIME and CONNECT_TIMEOUT fire once.
         */
        private const val COUNT_TIME = 0x3001
        private const val LOADING_TIME = 0x3002
        private const val CONNECT_TIMEOUT = 0x3003
        /**
         * Window in milliseconds, measured with uptimeMillis, between a third finger going down
         * and the last finger lifting for the gesture to count as a three-finger tap.
         */
        private const val THREE_FINGER_TAP_THRESHOLD = 300

        /**
         * Request code passed with the connect-info request and matched in error() to tell its
         * failures apart from those of other requests.
         */
        private const val REQUEST_CONNECT_INFO = 0x1003

        /**
         * Codes placed in the JSON objects handed to the EventObserver on failure or on reconnect
         * success.
         */
        private const val RECONNECT_CODE = 0x2006
        private const val CONNECT_TIMEOUT_CODE = 0x2004
        private const val GET_CONNECT_INFO_FAIL_CODE = 0x2002
        private const val LAUNCH_GAME_TIMEOUT_CODE = 0x2016
        private const val VIDEO_CONNECT_FAIL_CODE = 0x2017
    }

    lateinit var mInputEt: EditText
    lateinit var mVideoView: PgWebrtcView
    /**
     * Name of the last PeerConnectionState seen in onConnectionChange, or null before any change
     * and after destroy; it is compared by name against CONNECTED.
     */
    var mConnectionState: String? = null

    private var mConnectInfo: ConnectInfo? = null
    private var mConnectBean: ConnectBean? = null
    private var mEventObserver: EventObserver? = null

    /**
     * 0 until initConnect runs, 2 for a first connection, 1 after reconnectGame. It selects what
     * the loading timeout and the first rendered frame report.
     */
    private var mLoadState = 0
    private var mCurrentIsFullscreen = false

    /**
     * Ratios of remote video size to local surface size, recomputed on every ACTION_DOWN and
     * reused for the moves and lifts that follow.
     */
    private var xFactor = 0f
    private var yFactor = 0f
    /**
     * Remote frame size from onFrameResolutionChanged. It is 0 until the first frame arrives,
     * which makes every sent coordinate 0.
     */
    private var mVideoWidth = 0f
    private var mVideoHeight = 0f
    /**
     * Set when a third pointer goes down and read when the last pointer lifts.
     */
    private var threeFingerDownTime = 0L

    /**
     * Passed to AppUtils.parseRTCStatsReport on every stats tick together with the new report;
     * destroy empties it.
     */
    private val mLastRtcStatsMap = HashMap<String, Any?>()

    constructor(context: Context) : super(context) {
        inflate(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context)
    }

    /**
     * Registers this view for touch, generic motion, renderer and WebRTC callbacks on the video
     * view, and for key and text events on the input field.
     */
    private fun applyEvent() {
        mVideoView.setOnGenericMotionListener(this)
        mVideoView.setOnTouchListener(this)
        mVideoView.setRendererEvents(this)
        mVideoView.setConnectWebrtcCallback(this)
        // Sends 8 when DEL goes down and 10 when ENTER goes down, then returns false so the field
        // still handles the key itself.
        mInputEt.setOnKeyListener { v, keyCode, event ->
            LogUtils.i(TAG, "afterTextChanged: $keyCode")
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                mVideoView.sendUserMessage(8)
            } else if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                mVideoView.sendUserMessage(10)
            }
            false
        }

        // Removing before adding keeps a single text watcher when startGame, and with it
        // applyEvent, runs more than once.
        mInputEt.removeTextChangedListener(this)
        mInputEt.addTextChangedListener(this)
    }

    /**
     * Maps a touch x in this view to an x in remote video pixels. The surface is centred in the
     * video view, so each side margin is half the leftover width; x is clamped to the surface and
     * multiplied by xFactor. Example: a view of 1080, a surface of 960 and a video of 1920 give a
     * margin of 60 and a factor of 2. So x 500 becomes 440 and then 880, x 30 becomes 0, and x
     * 1050 becomes 960 and then 1920.
     */
    private fun getDeltaX(eventX: Float): Float {
        val viewWidth = mVideoView.surfaceViewWidth
        val viewMarginWidth = (mVideoView.width - viewWidth) / 2f
        val x = if (eventX < viewMarginWidth) {
            0f
        } else if (eventX > viewMarginWidth + viewWidth) {
            viewWidth.toFloat()
        } else if (eventX >= viewMarginWidth) {
            eventX - viewMarginWidth
        } else {
            eventX
        }
        LogUtils.i(TAG, "getDeltaX: ${x * xFactor}")
        return x * xFactor
    }

    /**
     * Same mapping as getDeltaX on the vertical axis, using the surface height, the top margin and
     * yFactor.
     */
    private fun getDeltaY(eventY: Float): Float {
        val viewHeight = mVideoView.surfaceViewHeight
        val viewMarginHeight = (mVideoView.height - viewHeight) / 2f
        val y = if (eventY < viewMarginHeight) {
            0f
        } else if (eventY > viewMarginHeight + viewHeight) {
            viewHeight.toFloat()
        } else if (eventY >= viewMarginHeight) {
            eventY - viewMarginHeight
        } else {
            eventY
        }
        LogUtils.i(TAG, "getDeltaY: ${y * yFactor}")
        return y * yFactor
    }

    /**
     * Turns touch and generic motion events into user messages for the remote side: 1 when a
     * pointer goes down, 3 for every pointer on a move, 2 when a pointer goes up and 6 on cancel.
     * Each carries the pointer id and mapped coordinates. It returns true on every path, so events
     * are consumed even when nothing is sent.
     */
    private fun handleMotionEvent(view: View?, event: MotionEvent): Boolean {
        // Outside fullscreen the event is swallowed and nothing is forwarded.
        if (!mCurrentIsFullscreen) return true
        // The third finger going down is not forwarded; its time is kept so that a quick final
        // lift opens the keyboard.
        if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && event.pointerCount == 3) {
            threeFingerDownTime = SystemClock.uptimeMillis()
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Factors are taken at the start of each gesture, so a resolution change applies
                // from the next touch.
                xFactor = mVideoWidth / mVideoView.surfaceViewWidth
                yFactor = mVideoHeight / mVideoView.surfaceViewHeight
                LogUtils.i(
                    TAG,
                    "handleTouchEvent: ACTION_DOWN, xFactor: $xFactor, yFactor:$yFactor, actionIndex:${event.actionIndex}"
                )
                mVideoView.sendUserMessage(
                    1,
                    event.getPointerId(event.actionIndex),
                    getDeltaX(event.getX(event.actionIndex)),
                    getDeltaY(event.getY(event.actionIndex))
                )
            }
            MotionEvent.ACTION_MOVE -> {
                LogUtils.i(
                    TAG,
                    "handleTouchEvent: ACTION_MOVE, pointerCount:${event.pointerCount}"
                )
                // A move event carries all active pointers, so each one is sent with its own id
                // and position.
                for (i in 0 until event.pointerCount) {
                    mVideoView.sendUserMessage(
                        3,
                        event.getPointerId(i),
                        getDeltaX(event.getX(i)),
                        getDeltaY(event.getY(i))
                    )
                }
            }
            MotionEvent.ACTION_UP -> {
                LogUtils.i(TAG, "handleTouchEvent: ACTION_UP, actionIndex:${event.actionIndex}")
                // If the last finger lifts within 300 ms of the third finger landing, the keyboard
                // is shown and no up message is sent.
                if (event.pointerCount == 1 && SystemClock.uptimeMillis() - threeFingerDownTime < THREE_FINGER_TAP_THRESHOLD) {
                    KeyboardUtils.showSoftInput(mInputEt)
                    return true
                }
                mVideoView.sendUserMessage(
                    2,
                    event.getPointerId(event.actionIndex),
                    getDeltaX(event.getX(event.actionIndex)),
                    getDeltaY(event.getY(event.actionIndex))
                )
            }
            MotionEvent.ACTION_CANCEL -> {
                LogUtils.i(TAG, "handleTouchEvent: ACTION_CANCEL")
                mVideoView.sendUserMessage(6)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                LogUtils.i(
                    TAG,
                    "handleTouchEvent: ACTION_POINTER_DOWN, actionIndex:${event.actionIndex}"
                )
                mVideoView.sendUserMessage(
                    1,
                    event.getPointerId(event.actionIndex),
                    getDeltaX(event.getX(event.actionIndex)),
                    getDeltaY(event.getY(event.actionIndex))
                )
            }
            MotionEvent.ACTION_POINTER_UP -> {
                LogUtils.i(
                    TAG,
                    "handleTouchEvent: ACTION_POINTER_UP, actionIndex:${event.actionIndex}"
                )
                mVideoView.sendUserMessage(
                    2,
                    event.getPointerId(event.actionIndex),
                    getDeltaX(event.getX(event.actionIndex)),
                    getDeltaY(event.getY(event.actionIndex))
                )
            }
            else -> {
            }
        }
        return true
    }

    /**
     * Called by every constructor, so mVideoView and mInputEt are set before any other method uses
     * them.
     */
    private fun inflate(context: Context) {
        LayoutInflater.from(context)
            .inflate(R.layout.pg_video_view, this)
        mVideoView = findViewById(R.id.video_view)
        mInputEt = findViewById(R.id.input_et)
    }

    /**
     * Needs mConnectBean from updateConnectInfo. If the socket is already open it starts the
     * stream at once; otherwise it connects and does the same in onOpen. Decode and scale types
     * default to 1 when no game config is stored. Either way it marks a first connection and arms
     * a 30-second loading timeout.
     */
    private fun initConnect() {
        LogUtils.i(TAG, "initConnect")
        if (mConnectBean == null) return

        if (PgSocketManager.isConnected()) {
            LogUtils.i(TAG, "isConnected")
            mVideoView.start(
                mConnectBean?.computerIdentity,
                getGameConfigInfo()?.decodeType ?: 1,
                getGameConfigInfo()?.screenScaleType ?: 1
            )
            PgSocketManager.sendWaitPhone(mConnectBean?.computerIdentity)
        } else {
            PgSocketManager.connect(object : SocketCallback() {
                override fun onOpen() {
                    super.onOpen()
                    LogUtils.i(TAG, "onOpen")
                    mVideoView.start(
                        mConnectBean?.computerIdentity,
                        getGameConfigInfo()?.decodeType ?: 1,
                        getGameConfigInfo()?.screenScaleType ?: 1
                    )
                    PgSocketManager.sendWaitPhone(mConnectBean?.computerIdentity)
                }

                override fun onClose(code: Int, reason: String?) {
                    super.onClose(code, reason)
                    LogUtils.i(TAG, "onClose:$code")
                }

                // A phoneConnected message is answered with an init message carrying the bean's
                // sign as verificationCode. A phoneMessage is posted to the UI thread and handed
                // to the video view. Other types are only logged.
                override fun onMessage(message: String?) {
                    super.onMessage(message)
                    LogUtils.i(TAG, "onMessage: $message")
                    val messageJson = JSONObject(message)
                    if (TextUtils.equals(messageJson.getString("msgType"), "phoneConnected")) {
                        val params = JSONObject()
                        params.put("verificationCode", mConnectBean?.sign)
                        PgSocketManager.sendUserMessage(
                            "init",
                            mConnectBean?.computerIdentity,
                            params
                        )
                    } else if (TextUtils.equals(messageJson.getString("msgType"), "phoneMessage")) {
                        post { this@PgVideoView.mVideoView.receiveRemoteMessage(messageJson) }
                    }
                }
            })
        }
        // Set once the connect is only requested, so the timeout counts from here, not from
        // onOpen.
        mLoadState = 2
        mHandler.sendEmptyMessageDelayed(LOADING_TIME, 30 * 1000L)
    }

    private fun initData() {
        requestConnectInfo() // 获取连接信息
        requestSdkQualityConfigList() // 获取后台配置的sdk质量检测阈值
    }

    /**
     * Arms the 120-second launch timeout before sending. The timeout is cancelled by the first
     * rendered frame of a first connection, by an error for this request, by a loading timeout, or
     * by destroy.
     */
    private fun requestConnectInfo() {
        mHandler.sendEmptyMessageDelayed(CONNECT_TIMEOUT, 120 * 1000L)
        HttpUtils.requestConnectInfo(
            this,
            mConnectInfo?.let { "Bearer ${it.token}" },
            mConnectInfo!!.acid,
            mConnectInfo?.serial,
            mConnectInfo!!.viewType,
            REQUEST_CONNECT_INFO
        )
    }

    private fun requestSdkQualityConfigList() {
        HttpUtils.requestSdkConfigList(mConnectInfo?.let { "Bearer ${it.token}" }, "sdk_quality")
    }

    /**
     * Game config is stored per acid and gameId; with no connect info, both keys become the string
     * "null".
     */
    private fun saveGameConfigInfo(info: GameConfigInfo?) {
        AppUtils.saveGameConfigInfo(
            info,
            mConnectInfo?.acid.toString(),
            mConnectInfo?.gameId.toString()
        )
    }

    /**
     * Runs on the main looper, so its timers fire on the UI thread. COUNT_TIME polls stats and
     * reschedules itself; LOADING_TIME and CONNECT_TIMEOUT report timeouts.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                COUNT_TIME -> {
                    // Stats arrive in a callback, so parsing is posted to the UI thread. Each tick
                    // sends the delay to the observer and, while quality sampling is on, collects
                    // the parsed sample. When the list reaches the configured interval, the batch
                    // is tracked as one event and the list starts over; with sampling off the list
                    // is dropped. Any exception is printed and polling goes on.
                    mVideoView.getStats { report: RTCStatsReport ->
                        post {
                            try {
                                val jsonElement = AppUtils.parseRTCStatsReport(
                                    mLastRtcStatsMap,
                                    report.statsMap
                                )
                                jsonElement.addProperty("quality", getGameConfigInfo()?.quality)
                                val jsonObject = JSONObject()
                                jsonObject.put("delayTime", jsonElement.get("delay").asLong)
                                mEventObserver?.onNetworkDelay(jsonObject)

                                if (AppUtils.checkStartSdkQuality()) {
                                    mReportList.add(jsonElement)
                                    if (mReportList.size == AppUtils.getSdkQualityInterval()) {
                                        TrackDssp.trackEvent(
                                            AppUtils.getCloudGameSdkQuality(
                                                mConnectInfo, GsonUtils.toJson(mReportList)
                                            )
                                        )
                                        mReportList.clear()
                                    }
                                } else {
                                    mReportList.clear()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Rescheduled without waiting for the stats callback, so polling keeps
                    // one-second steps until the message is removed.
                    sendEmptyMessageDelayed(COUNT_TIME, 1000)
                }
                // In reconnect state it reports failure without checking the connection, because
                // reaching CONNECTED already removed this message. After a first connect it fails
                // only if WebRTC has not reached CONNECTED, and it then cancels the launch timeout
                // so only one failure is reported. State 0 reports nothing.
                LOADING_TIME -> {
                    if (mLoadState == 1) {
                        mEventObserver?.onFailed(
                            AppUtils.getJSONObject(
                                RECONNECT_CODE,
                                "重新连接超时，请稍后重试"
                            )
                        )
                    } else if (mLoadState == 2) {
                        if (!TextUtils.equals(mConnectionState, PeerConnection.PeerConnectionState.CONNECTED.name)) {
                            mEventObserver?.onConnectFailed(
                                AppUtils.getJSONObject(
                                    CONNECT_TIMEOUT_CODE, "视频流连接超时，请稍后重试"
                                )
                            )
                            removeMessages(CONNECT_TIMEOUT)
                        }
                    }
                }
                // Fires 120 s after the connect-info request unless it has been cancelled.
                CONNECT_TIMEOUT -> {
                    mEventObserver?.onConnectFailed(
                        AppUtils.getJSONObject(
                            LAUNCH_GAME_TIMEOUT_CODE, "游戏启动超时，请稍后重试"
                        )
                    )
                }
            }
        }
    }

    /**
     * 获取游戏配置信息
     */
    fun getGameConfigInfo(): GameConfigInfo? {
        // Read from storage on every call rather than cached, so values saved by setQuality or
        // setStandbyTime are seen at once.
        return AppUtils.getGameConfigInfo(
            mConnectInfo?.acid.toString(),
            mConnectInfo?.gameId.toString()
        )
    }

    /**
     * 继续游戏
     */
    fun continueGame() {
        mVideoView.sendUserMessage(13)
    }

    /**
     * 重启游戏
     */
    fun restartGame() {
        mVideoView.sendUserMessage(12)
    }

    /**
     * 重新连接游戏
     */
    fun reconnectGame() {
        // Marks a reconnect so the next first frame reports reconnect success. It stops stats
        // polling until the next data channel and replaces the loading timeout with a 60-second
        // one before restarting the stream. The launch timeout is left as it is.
        mLoadState = 1
        mVideoView.stop()

        mHandler.removeMessages(COUNT_TIME)
        mHandler.removeMessages(LOADING_TIME)
        mHandler.sendEmptyMessageDelayed(LOADING_TIME, 60 * 1000L)

        mVideoView.resetSurfaceView()
        mVideoView.restart()
    }

    /**
     * 销毁
     */
    fun destroy() {
        // Cancels every timer before stopping the stream so none fires afterwards, then clears the
        // connection state and the stats baseline.
        mHandler.removeMessages(COUNT_TIME)
        mHandler.removeMessages(LOADING_TIME)
        mHandler.removeMessages(CONNECT_TIMEOUT)
        mVideoView.stop()
        mConnectionState = null

        mLastRtcStatsMap.clear()
        PgSocketManager.disConnect()
    }

    /**
     * 设置音频，true为静音
     *
     * @param isMute
     */
    fun setNeedMute(isMute: Boolean) {
        mVideoView.setNeedMute(isMute)
    }

    /**
     * 动态修改画质清晰度
     */
    fun setQuality(qualityIndex: Int) {
        // Saves the new quality index, which each stats tick reads back and adds to its sample.
        // When no config is stored, saveGameConfigInfo is still called, with null.
        val gameConfigInfo = getGameConfigInfo()
        gameConfigInfo?.quality = qualityIndex
        saveGameConfigInfo(gameConfigInfo)
    }

    /**
     * 设置游戏看屏方式
     */
    fun setScreenScaleType(screenScaleType: Int) {
        mVideoView.setScreenScaleType(screenScaleType)
    }

    /**
     * 设置空闲计时器超时时间
     */
    fun setStandbyTime(standbyTime: Int) {
        // Same read-modify-save pattern as setQuality, and also called with null when no config is
        // stored.
        val gameConfigInfo = getGameConfigInfo()
        gameConfigInfo?.standbyTime = standbyTime
        saveGameConfigInfo(gameConfigInfo)
    }

    /**
     * 退出游戏时保存信息
     * @param info
     */
    fun dismiss(info: GameConfigInfo?) {
        saveGameConfigInfo(info)
    }

    /**
     * 开始游戏
     * @param connectInfo
     */
    fun startGame(connectInfo: ConnectInfo?, observer: EventObserver?) {
        // The observer and connect info must be set before initData, since the requests read the
        // token, acid, serial and view type from mConnectInfo.
        mEventObserver = observer
        // The requests add the "Bearer " prefix; the caller's token is left as it is.
        mConnectInfo = connectInfo
        initData()

        applyEvent()
    }

    /**
     * 进入全屏
     */
    fun startFullScreen() {
        // Touch forwarding depends on this flag. The float ball is shown here only if WebRTC has
        // already reached CONNECTED.
        mCurrentIsFullscreen = true

        if (TextUtils.equals(mConnectionState, PeerConnection.PeerConnectionState.CONNECTED.name)) {
            mEventObserver?.onShowHideFloatBall(true)
        }
    }

    /**
     * 退出全屏
     */
    fun stopFullScreen() {
        // The float ball is hidden without checking the connection state.
        mCurrentIsFullscreen = false

        mEventObserver?.onShowHideFloatBall(false)
    }

    private fun showToast(msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    override fun start(requestCode: Int) {

    }

    override fun end(requestCode: Int) {
    }

    /**
     * For the connect-info request, the launch timeout is cancelled and the failure goes to the
     * observer with the throwable's message. Other requests only show a toast: the server message
     * for ApiException and a fixed text otherwise.
     */
    override fun error(throwable: Throwable?, requestCode: Int) {
        LogUtils.i(TAG, "error: ${throwable?.message}")
        if (requestCode == REQUEST_CONNECT_INFO) {
            mHandler.removeMessages(CONNECT_TIMEOUT)
            mEventObserver?.onConnectFailed(AppUtils.getJSONObject(GET_CONNECT_INFO_FAIL_CODE, throwable?.message))
        } else {
            if (throwable is ApiException) {
                showToast(throwable.message)
            } else {
                showToast("服务器开小差，请稍候重试")
            }
        }
    }

    /**
     * Returns false for every request code.
     */
    override fun isLoadingEnable(requestCode: Int): Boolean = false

    override fun afterTextChanged(s: Editable?) {
        LogUtils.i(TAG, "afterTextChanged: $s")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        LogUtils.i(TAG, "beforeTextChanged: $s")
    }

    /**
     * Sends typed text as message 7 only when the text grew, taking it from max(start, before) to
     * the end. Example: typing b after a gives s "ab", start 1 and before 0, so "b" is sent.
     * Deleting b leaves length 1, not above before 1, so nothing is sent; deletions are left to
     * the DEL key listener.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        LogUtils.i(TAG, "onTextChanged: $s, $start, $before, $count")
        if (s!!.length > before) {
            mVideoView.sendUserMessage(
                7,
                text = s.subSequence(
                    if (start > before) start else before,
                    s.length
                ).toString()
            )
        }
    }

    /**
     * After a reconnect it reports reconnect success. On a first connection it reports the first
     * frame and cancels the launch timeout. Both paths report start-up success.
     */
    override fun onFirstFrameRendered() {
        post {
            if (mLoadState == 1) {
                mEventObserver?.onSuccess(AppUtils.getJSONObject(RECONNECT_CODE, "重连成功"))
                mEventObserver?.onStartUpSuccess(JSONObject())
            } else {
                mEventObserver?.onFirstFrameRendered(JSONObject())
                mEventObserver?.onStartUpSuccess(JSONObject())
                mHandler.removeMessages(CONNECT_TIMEOUT)
            }
        }
    }

    /**
     * Posted so the stored size and the observer call happen on the UI thread; the size takes
     * effect in xFactor and yFactor at the next ACTION_DOWN.
     */
    override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
        LogUtils.i(
            TAG,
            "onFrameResolutionChanged: videoWidth:$videoWidth, videoHeight:$videoHeight"
        )
        post {
            // 保存分辨率，用于手势操作时动态计算坐标
            mVideoWidth = videoWidth.toFloat()
            mVideoHeight = videoHeight.toFloat()
            mEventObserver?.onFrameResolutionChanged(videoWidth, videoHeight, rotation)
        }
    }

    /**
     * Stores the state name for the fullscreen and loading-timeout checks. CONNECTED cancels the
     * loading timeout and notifies the observer; FAILED is reported as an other-exception with
     * VIDEO_CONNECT_FAIL_CODE; other states only update the name.
     */
    override fun onConnectionChange(state: PeerConnection.PeerConnectionState?) {
        LogUtils.i(TAG, "onConnectionChange: ${state?.name}")
        post {
            mConnectionState = state?.name
            when (state) {
                PeerConnection.PeerConnectionState.CONNECTED -> {
                    mHandler.removeMessages(LOADING_TIME)
                    mEventObserver?.onWebrtcConnected(JSONObject())
                }
                PeerConnection.PeerConnectionState.FAILED -> {
                    mEventObserver?.onOtherException(
                        AppUtils.getJSONObject(
                            VIDEO_CONNECT_FAIL_CODE, "WebRTC连接失败"
                        )
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Action 1 shows or hides the input field according to its inputing flag, acting only when the
     * visibility actually changes. Action 2 reports a long time with no operation. Other actions
     * are ignored.
     */
    override fun onMessage(message: String?) {
        LogUtils.i(TAG, "onDataChannel: $message")
        post {
            val messageJson = JSONObject(message)
            when (messageJson.optInt("action")) {
                1 -> {
                    if (messageJson.optBoolean("inputing")) {
                        if (mInputEt.visibility == View.GONE) {
                            mInputEt.visibility = View.VISIBLE
                            mInputEt.requestFocus()
                            KeyboardUtils.showSoftInput(mInputEt)
                        }
                    } else if (mInputEt.visibility == View.VISIBLE) {
                        mInputEt.visibility = View.GONE
                        mInputEt.clearFocus()
                        // Clearing makes the text shorter, so onTextChanged sends nothing for it.
                        mInputEt.setText(null)
                        KeyboardUtils.hideSoftInput(mInputEt)
                    }
                }
                2 -> mEventObserver?.onLongTimeNoOperation(JSONObject())
            }
        }
    }

    override fun onGenericMotion(v: View?, event: MotionEvent): Boolean {
        LogUtils.i(TAG, "onGenericMotion")
        return handleMotionEvent(v, event)
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        LogUtils.i(TAG, "onTouch")
        return handleMotionEvent(v, event)
    }

    /**
     * Starts the one-second stats poll once the data channel is up; removing first keeps a single
     * poll running if this is called again.
     */
    override fun onDataChannel() {
        LogUtils.i(TAG, "onDataChannel")
        mHandler.removeMessages(COUNT_TIME)
        mHandler.sendEmptyMessageDelayed(COUNT_TIME, 1000)
    }

    /**
     * Events reaching this layout itself take the same path, with no source view.
     */
    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        LogUtils.i(TAG, "onGenericMotionEvent")
        return handleMotionEvent(null, event) || super.onGenericMotionEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        LogUtils.i(TAG, "onTouchEvent")
        return handleMotionEvent(null, event) || super.onTouchEvent(event)
    }

    /**
     * 接口数据返回成功
     */
    fun updateConnectInfo(connectBean: ResponseItem<ConnectBean>) {
        // Stores the connect bean from the connect-info response, notifies the observer and starts
        // connecting. initConnect returns early if the response data is null.
        mConnectBean = connectBean.data
        mEventObserver?.onConfigInfoSuccess(JSONObject())
        initConnect()
    }

    /**
     * Samples collected between quality reports; emptied after each report and on every tick while
     * sampling is off.
     */
    private var mReportList = ArrayList<JsonObject>()
}
