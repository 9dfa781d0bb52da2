/*
 * Hosts a receive-only WebRTC session inside a FrameLayout: a SurfaceViewRenderer shows the remote
 * video, and a PeerConnection with recv-only audio and video transceivers plus a data channel
 * carries media and messages. Signaling goes through the SocketManager. Local offers, answers and
 * ICE candidates are serialized to JSON and forwarded to receiverSessionId. Incoming JSON comes
 * back in through receiveRemoteMessage. Callers set the socket manager and callbacks, then call
 * start with a CommonSmBean before anything else, because surface setup reads that bean. The
 * nested observers hold the view weakly and fill in its tracks, sink and data channel, while stop
 * and release tear the native objects down.
 */
package com.valvavia.sly.android.sdk.view

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.blankj.utilcode.util.LogUtils
import com.valvavia.sly.android.sdk.bean.CommonSmBean
import com.valvavia.sly.android.sdk.manager.SocketManager
import com.valvavia.sly.android.sdk.util.NetworkByteOrderUtils

import java.lang.ref.WeakReference
import java.nio.ByteBuffer

import org.json.JSONException
import org.json.JSONObject
import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.HardwareVideoDecoderFactory
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnection.IceServer
import org.webrtc.PeerConnection.RTCConfiguration
import org.webrtc.PeerConnection.SdpSemantics
import org.webrtc.PeerConnectionFactory
import org.webrtc.RTCStatsCollectorCallback
import org.webrtc.RendererCommon.RendererEvents
import org.webrtc.RendererCommon.ScalingType
import org.webrtc.RtpReceiver
import org.webrtc.RtpTransceiver
import org.webrtc.RtpTransceiver.RtpTransceiverDirection
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SoftwareVideoDecoderFactory
import org.webrtc.SoftwareVideoEncoderFactory
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoDecoderFactory
import org.webrtc.VideoEncoderFactory
import org.webrtc.VideoSink
import org.webrtc.VideoTrack

/**
 * webrtc视频显示view工具类
 */
class WebrtcVideoView : FrameLayout {

    /**
     * Each constructor only creates and adds the renderer; the EGL context, factory and peer
     * connection are built later by start.
     */
    constructor(context: Context) : super(context) {
        initVideoView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initVideoView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initVideoView(context)
    }

    /**
     * Application context used for audio service lookups and factory initialization, so the view's
     * own context is not captured there.
     */
    private var mAppContext: Context? = null

    /**
     * Session settings set by start and cleared by release; initSurfaceView dereferences this with
     * !!, so it must be set before that runs.
     */
    private var mCommonSmBean: CommonSmBean? = null

    //surface回调
    private var rendererEvents: RendererEvents? = null

    /**
     * Receives the renderer events forwarded by the internal listener installed in
     * initSurfaceView; while null they are dropped.
     */
    fun setRendererEvents(rendererEvents: RendererEvents?) {
        this.rendererEvents = rendererEvents
    }

    //webrtc回调
    private var connectWebrtcCallback: ConnectWebrtcCallback? = null

    /**
     * Notified by the nested observers of connection state changes, a newly announced data channel
     * and parsed data-channel messages.
     */
    fun setConnectWebrtcCallback(connectWebrtcCallback: ConnectWebrtcCallback?) {
        this.connectWebrtcCallback = connectWebrtcCallback
    }

    //视频sdk提供的socket工具类
    private var mSocketManager: SocketManager? = null

    /**
     * Signaling transport; while null, offers, answers and candidates are still built but not sent
     * anywhere.
     */
    fun setSocketManager(mSocketManager: SocketManager?) {
        this.mSocketManager = mSocketManager
    }

    //webrtc p2p视频远端渲染输出surfaceView
    private var mRemoteSurfaceView: SurfaceViewRenderer? = null

    /**
     * Shared EGL context for the renderer and the hardware and default codec factories; created
     * lazily in initSurfaceView and released in hangUp.
     */
    private var mRootEglBase: EglBase? = null

    /**
     * Created at most once per setup; hangUp disposes it, and the next initSurfaceView builds a
     * new one.
     */
    private var mPeerConnectionFactory: PeerConnectionFactory? = null

    private var mPeerConnection: PeerConnection? = null

    /**
     * Channel created locally by createPeerConnection; sendDcMessage writes to this one, not to
     * dataChannel.
     */
    private var mDataChannel: DataChannel? = null

    /**
     * Remote tracks, set from onAddTrack. mAudioTrack stays null until remote audio arrives, so
     * setNeedMute has no effect before that.
     */
    private var mVideoTrack: VideoTrack? = null

    private var mAudioTrack: AudioTrack? = null

    /**
     * Proxy sink between the remote video track and the renderer; release only detaches it when it
     * is a ProxyVideoSink.
     */
    var videoSink: VideoSink? = null

    /**
     * 输入事件转发
     */
    private var inputCallbacks: InputCallbacks? = null

    fun setInputCallbacks(inputCallbacks: InputCallbacks?) {
        this.inputCallbacks = inputCallbacks
    }

    /**
     * Both observers are created lazily and reach this view only through a WeakReference, so
     * native callbacks don't keep the view reachable. Once it is collected, get() returns null and
     * the callbacks do nothing.
     */
    private val mPeerConnectionObserver: PeerConnectionObserver by lazy {
        PeerConnectionObserver(WeakReference(this))
    }

    private val mDataChannelObserver: DataChannelObserver by lazy {
        DataChannelObserver(WeakReference(this))
    }

    /**
     * Kept so that stop can abandon the same focus request on API 26 and above.
     */
    private var focusRequest: AudioFocusRequest? = null

    /**
     * Kept after factory creation so that release can clear its audioDeviceModule field by
     * reflection.
     */
    private var builder: PeerConnectionFactory.Builder? = null

    /**
     * Data channel announced by the remote peer through onDataChannel; the message observer is
     * registered on this one.
     */
    var dataChannel: DataChannel? = null

    /**
     * Both getters use !!, so they throw once release has cleared the renderer.
     */
    val surfaceViewWidth get() = mRemoteSurfaceView!!.width

    val surfaceViewHeight get() = mRemoteSurfaceView!!.height


    /**
     * 初始化
     */
    private fun initVideoView(context: Context) {
        // Only creates the renderer and adds it centered at wrap-content size. No EGL context is
        // attached yet, so nothing renders until initSurfaceView runs.
        LogUtils.i(TAG, "initVideoView")
        mAppContext = context.applicationContext
        mRemoteSurfaceView = SurfaceViewRenderer(context)
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        addView(mRemoteSurfaceView, params)
    }

    private fun initSurfaceView() {
        LogUtils.i(TAG, "initSurfaceView")
        //初始化surfaceView
        if (mRootEglBase == null) {
            // The EGL context survives repeated calls, and only hangUp releases it, so the first
            // setup after a hang-up makes a fresh one.
            mRootEglBase = EglBase.create()
        }

        // The renderer is released and attached to the EGL context again on every call. This is
        // why resetSurfaceView re-runs the whole setup.
        mRootEglBase?.eglBaseContext?.let { it ->
            mRemoteSurfaceView?.release()
            // The listener given to the renderer wraps rendererEvents, so the outer callback can
            // be set or replaced after init without reinitializing the renderer.
            mRemoteSurfaceView?.init(it, object : RendererEvents {

                override fun onFirstFrameRendered() {
                    // Audio focus is requested when the first frame is rendered, not when the
                    // connection starts.
                    val audioManager = mAppContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val playbackAttributes: AudioAttributes =
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_GAME)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                        // Focus changes toggle the remote audio track: a gain unmutes, and any
                        // loss, including transient and duckable loss, mutes. Other focus codes
                        // are ignored.
                        focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(playbackAttributes)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(
                                AudioManager.OnAudioFocusChangeListener {
                                    LogUtils.i(TAG, "setOnAudioFocusChangeListener=$it")
                                    when (it) {
                                        AudioManager.AUDIOFOCUS_GAIN -> {
                                            setNeedMute(false)
                                        }
                                        AudioManager.AUDIOFOCUS_LOSS,
                                        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                                        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                                            setNeedMute(true)
                                        }
                                    }
                                }).build()
                        audioManager.requestAudioFocus(focusRequest!!)
                    } else {
                        // Below API 26, focus is requested with no listener, so focus changes
                        // never mute the audio there.
                        @Suppress("DEPRECATION")
                        audioManager.requestAudioFocus(
                            null,
                            AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN
                        )
                    }
                    if (rendererEvents != null) {
                        rendererEvents?.onFirstFrameRendered()
                    }
                }

                override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
                    if (rendererEvents != null) {
                        rendererEvents?.onFrameResolutionChanged(videoWidth, videoHeight, rotation)
                    }
                }
            })
        }

        // Applied on every call, which is how resetSurfaceView's new value takes effect; a null
        // bean throws here.
        setScreenScaleType(mCommonSmBean!!.screenScaleType)
        mRemoteSurfaceView?.setEnableHardwareScaler(true)
        mRemoteSurfaceView?.setZOrderMediaOverlay(true)
        //初始化PeerConnectionFactory
        if (mPeerConnectionFactory == null) {
            // The codec factories read mRootEglBase, so the factory must be created after the EGL
            // context above.
            mPeerConnectionFactory = createPeerConnectionFactory(context)
        }
    }

    /**
     * decodeType picks the codecs. A value of 2 uses the hardware decoder; 3 uses the software
     * encoder and decoder. Any other value, including null, uses the default factories. Any
     * exception is logged and yields null, which later makes createPeerConnection return null.
     */
    private fun createPeerConnectionFactory(context: Context): PeerConnectionFactory? {
        var peerConnectionFactory: PeerConnectionFactory?
        LogUtils.i(TAG, "Create PeerConnectionFactory ... decodeType=${mCommonSmBean?.decodeType}")
        try {
            val videoEncoderFactory: VideoEncoderFactory
            val videoDecoderFactory: VideoDecoderFactory

            when (mCommonSmBean?.decodeType) {
                2 -> {
                    //硬件解码
                    videoEncoderFactory = DefaultVideoEncoderFactory(
                        mRootEglBase?.eglBaseContext,
                        false,
                        true
                    )
                    videoDecoderFactory = HardwareVideoDecoderFactory(mRootEglBase?.eglBaseContext)

                }
                3 -> {
                    //采用软解
                    videoEncoderFactory = SoftwareVideoEncoderFactory()
                    videoDecoderFactory = SoftwareVideoDecoderFactory()
                }
                else -> {
                    //如果硬软解都不设置，采用默认的解码模式
                    videoEncoderFactory = DefaultVideoEncoderFactory(
                        mRootEglBase?.eglBaseContext,
                        false,
                        true
                    )
                    videoDecoderFactory = DefaultVideoDecoderFactory(mRootEglBase?.eglBaseContext)
                }
            }

            val initializationOptions =
                PeerConnectionFactory.InitializationOptions.builder(mAppContext ?: context)
                    .setEnableInternalTracer(true)
                    .createInitializationOptions()
            // initialize runs each time a factory is created: on the first setup and again after
            // every hangUp.
            PeerConnectionFactory.initialize(initializationOptions)
            builder = PeerConnectionFactory.builder()
                .setVideoEncoderFactory(videoEncoderFactory)
                .setVideoDecoderFactory(videoDecoderFactory)
            builder?.setOptions(null)
            // The builder is stored in the field before this call because release reads it later.
            peerConnectionFactory = builder!!.createPeerConnectionFactory()
        } catch (e: Exception) {
            LogUtils.i(TAG, "Create PeerConnectionFactory Exception e=${e.message}")
            peerConnectionFactory = null
        }
        return peerConnectionFactory
    }

    /**
     * This rebuilds the renderer with a new scaling mode. The existing factory and peer
     * connection are kept.
     */
    fun resetSurfaceView(screenScaleType: Int) {
        // The new value is written into the bean, so any later initSurfaceView, including one
        // after hangUp, keeps this mode. If start has not run, the bean is null and
        // initSurfaceView throws.
        mCommonSmBean?.screenScaleType = screenScaleType
        initSurfaceView()
    }

    /**
     * Only the first call, or the first after the connection was cleared, sets up the surface and
     * connection; a later call just replaces the bean. No offer is sent here: adding transceivers
     * triggers onRenegotiationNeeded, which posts createOffer(false).
     */
    fun start(commonSmBean: CommonSmBean) {
        LogUtils.i(TAG, "开始连接webrtc")
        mCommonSmBean = commonSmBean
        if (mPeerConnection == null) {
            initSurfaceView()
            mPeerConnection = createPeerConnection()
        }
    }

    /**
     * Renegotiates through an offer with IceRestart set.
     */
    fun modifyQuality(quality: Int) {
        createOffer(true)
    }

    private fun createOffer(iceRestart: Boolean) {
        if (mPeerConnection == null) {
            mPeerConnection = createPeerConnection()
        }

        val constraints = MediaConstraints()
        // An ICE-restart offer carries only the IceRestart constraint. A normal offer asks to
        // receive audio and video and turns on CPU overuse detection.
        if (iceRestart) {
            constraints.mandatory.add(MediaConstraints.KeyValuePair("IceRestart", "true"))
        } else {
            constraints.mandatory.add(
                MediaConstraints.KeyValuePair(
                    "OfferToReceiveAudio",
                    "true"
                )
            )
            constraints.mandatory.add(
                MediaConstraints.KeyValuePair(
                    "OfferToReceiveVideo",
                    "true"
                )
            )
            constraints.mandatory.add(
                MediaConstraints.KeyValuePair(
                    "googCpuOveruseDetection",
                    "true"
                )
            )
        }

        val sdpObserver: SdpObserver = object : SimpleSdpObserver() {
            //当offer创建成功以后，就设置本地sdp，并发送Offer给远端(后台)
            override fun onCreateSuccess(sessionDescription: SessionDescription) {
                //voice_bitrate = 128k, voice_sample_rate = 48k
                val video_sdp: String = sessionDescription.description
                // The rewritten Opus line for payload 111 sets maxaveragebitrate to 128000 and
                // maxplaybackrate to 48000, and adds stereo=1 and minptime=3. The replace matches
                // the text exactly and is case-sensitive, so if the generated line differs at all,
                // the SDP is sent unchanged.
                val line = String.format(
                    "a=fmtp:111 minptime=3;useinbandfec=1;stereo=1;maxaveragebitrate=%d;maxplaybackrate=%d\r\n",
                    128000,
                    48000
                )
                val audio_sdp = video_sdp.replace("a=fmtp:111 minptime=10;useinbandfec=1\r\n", line, false)
                LogUtils.i(TAG, "onCreateSuccess: $audio_sdp")
                // The local description is set with a logging-only observer, and the offer is sent
                // right away without waiting for onSetSuccess.
                mPeerConnection?.setLocalDescription(SimpleSdpObserver(), sessionDescription)
                // Outgoing message shape is {type: offer, sdp: ...}, the same keys
                // receiveRemoteMessage reads for incoming offers and answers.
                val jsonObj = JSONObject()
                try {
                    jsonObj.put("type", "offer")
                    jsonObj.put("sdp", audio_sdp)
                    mSocketManager?.let {
                        it.sendForwardMessage(
                            mCommonSmBean?.receiverSessionId,
                            jsonObj.toString()
                        )
                    }
                    LogUtils.i(TAG, "onCreateSuccess: $jsonObj")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        mPeerConnection?.createOffer(sdpObserver, constraints) //创建 offer
    }

    private fun createPeerConnection(): PeerConnection? {
        LogUtils.i(TAG, "Create PeerConnection ...")

        //ice servers
        val iceServers: MutableList<IceServer> = ArrayList()
        // An empty server list means no STUN or TURN servers are configured. Unified Plan is
        // required for addTransceiver.
        val configuration = RTCConfiguration(iceServers).apply {
            sdpSemantics = SdpSemantics.UNIFIED_PLAN
            enableDtlsSrtp = true
        }

        val pc: PeerConnection? =
            mPeerConnectionFactory?.createPeerConnection(configuration, mPeerConnectionObserver)
        // Both transceivers share the same recv-only init, so this side never sends media; besides
        // signaling, the data channel is its only outbound path.
        val init = RtpTransceiver.RtpTransceiverInit(RtpTransceiverDirection.RECV_ONLY)
        pc?.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO, init)
        pc?.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO, init)
        mDataChannel = pc?.createDataChannel("p2p msg dc", DataChannel.Init())
        // Returns null when the factory is missing, for example after hangUp or after factory
        // creation failed.
        return if (pc == null) {
            LogUtils.e(TAG, "Failed to createPeerConnection !")
            null
        } else pc
    }

    /**
     * The existing factory is reused, so this only yields a connection while the factory still
     * exists; after hangUp, createPeerConnection returns null. mVideoTrack, mAudioTrack and
     * videoSink are left untouched.
     */
    fun restart() {
        mDataChannel?.close()
        mDataChannel?.dispose()
        mPeerConnection?.dispose()
        mPeerConnection = createPeerConnection()
    }

    /**
     * The renderer is released and the data channel observer removed before hangUp(), so no
     * callbacks arrive while the connection closes. Any exception is logged and swallowed.
     */
    fun stop() {
        try {
            LogUtils.i(TAG, "stop")
            mRemoteSurfaceView?.release()
            mRemoteSurfaceView?.setZOrderMediaOverlay(false)
            mDataChannel?.unregisterObserver()
            hangUp()
            // Audio focus is abandoned only after the native objects are gone. On API 26 and above
            // it uses the stored request, which stays null if no frame was ever rendered, and then
            // nothing is abandoned.
            val audioManager = mAppContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
            } else {
                @Suppress("DEPRECATION")
                audioManager.abandonAudioFocus(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Order matters: the channel and connection are closed before the factory that made them, and
     * the EGL context goes last because the renderer and codec factories used it. Every field is
     * nulled, so start or initSurfaceView can rebuild everything.
     */
    private fun hangUp() {

        mDataChannel?.close()
        mDataChannel = null
        mPeerConnection?.dispose()
        mPeerConnection = null
        mPeerConnectionFactory?.dispose()
        mPeerConnectionFactory = null
        mRootEglBase?.release()
        mRootEglBase = null
    }

    /**
     * Enables or disables the remote audio track. Before a track has arrived this does nothing,
     * and the requested state is not remembered.
     */
    fun setNeedMute(needMute: Boolean) {
        if (mAudioTrack != null) {
            mAudioTrack?.setEnabled(!needMute)
        }
    }

    /**
     * Dispatches on the type field: offer, answer and hangup go to their handlers, and any other
     * non-empty type is dropped. When type is missing, optString returns an empty string. The
     * message is then treated as an ICE candidate if its JSON text contains candidate, for example
     * {candidate: ..., sdpMid: 0, sdpMLineIndex: 0}.
     */
    fun receiveRemoteMessage(message: JSONObject) {

        val type = message.optString("type")
        if (!TextUtils.isEmpty(type)) {
            if (TextUtils.equals(type, "offer")) {
                //收到offer
                onRemoteOfferReceived(message)
            } else if (TextUtils.equals(type, "answer")) {
                //收到answer
                onRemoteAnswerReceived(message)
            } else if (TextUtils.equals(type, "hangup")) {
                onRemoteHangup()
            }
        } else {
            val jObj = message.toString()
            if (jObj.contains("candidate")) {
                //收到candidate
                onRemoteCandidateReceived(message)
            }
        }
    }

    /**
     * A remote hang-up tears down the connection, factory and EGL context, but leaves the renderer
     * and audio focus as they are.
     */
    private fun onRemoteHangup() {
        hangUp()
    }

    /**
     * Creates a connection if none exists, sets the remote offer, then answers at once without
     * waiting for onSetSuccess. A missing sdp key gives an empty string rather than an exception.
     */
    private fun onRemoteOfferReceived(message: JSONObject) {
        if (mPeerConnection == null) {
            mPeerConnection = createPeerConnection()
        }

        val description: SessionDescription
        try {
            val sdp = message.optString("sdp")
            description = SessionDescription(SessionDescription.Type.OFFER, sdp)
            mPeerConnection?.setRemoteDescription(SimpleSdpObserver(), description)
            doAnswerCall()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Applies the remote answer to the offer sent from createOffer; with no connection, nothing
     * happens.
     */
    private fun onRemoteAnswerReceived(message: JSONObject) {
        val description: SessionDescription
        try {
            val sdp = message.optString("sdp")
            description = SessionDescription(SessionDescription.Type.ANSWER, sdp)
            mPeerConnection?.setRemoteDescription(SimpleSdpObserver(), description)
            LogUtils.i(TAG, "onRemoteAnswerReceived: $sdp")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the keys written by onIceCandidate. getString and getInt throw JSONException when a
     * key is missing or has the wrong type; that is caught and logged, and the candidate is
     * dropped.
     */
    private fun onRemoteCandidateReceived(message: JSONObject) {
        val candidate: IceCandidate
        try {
            candidate = IceCandidate(
                message.getString("sdpMid"),
                message.getInt("sdpMLineIndex"),
                message.getString("candidate")
            )
            mPeerConnection?.addIceCandidate(candidate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Key events are offered to inputCallbacks before the IME sees them, and returning true there
     * consumes the event. Otherwise, and for other actions such as ACTION_MULTIPLE, normal
     * handling continues.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (inputCallbacks != null) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (inputCallbacks!!.handleKeyDown(event)) {
                    return true
                }
            } else if (event.action == KeyEvent.ACTION_UP) {
                if (inputCallbacks!!.handleKeyUp(event)) {
                    return true
                }
            }
        }

        return super.onKeyPreIme(keyCode, event)
    }

    /**
     * Runs stop first, which already disposes the connection and factory. It then clears the
     * callbacks, tracks and sink, and detaches the view from its parent. The reflective writes
     * clear the builder's audioDeviceModule field and the renderer's mContext field. Any exception
     * skips the remaining steps and is logged.
     */
    fun release() {
        try {
            LogUtils.i(TAG, "release")
            stop()


            mDataChannel?.unregisterObserver()
            mPeerConnection?.dispose()
            mDataChannel?.dispose()
            connectWebrtcCallback = null
            mCommonSmBean = null
            mSocketManager = null
            mPeerConnection = null

            mAudioTrack?.dispose()
            mAudioTrack = null
            // The proxy is released and removed from the track before the track is disposed.
            if (videoSink is ProxyVideoSink) {
                (videoSink as ProxyVideoSink).release()
                mVideoTrack?.removeSink(videoSink)
            }
            videoSink = null
            mVideoTrack?.dispose()
            mVideoTrack = null
            dataChannel = null
            mRemoteSurfaceView?.release()
            removeCallbacks(null)
            //set surface的上下文为null
            var declaredField = PeerConnectionFactory.Builder::class.java.getDeclaredField("audioDeviceModule")
            declaredField.isAccessible = true
            declaredField.set(builder, null)
            declaredField = View::class.java.getDeclaredField("mContext")
            declaredField.isAccessible = true
            declaredField.set(mRemoteSurfaceView, null)
            mRemoteSurfaceView = null
            dataChannel = null
            (parent as? ViewGroup)?.removeView(this)
        } catch (e: Exception) {
            LogUtils.e(TAG, "release", e)
        }
    }

    /**
     * Stats are delivered asynchronously to the callback; with no connection the callback is never
     * called.
     */
    fun getStats(callback: RTCStatsCollectorCallback?) {
        mPeerConnection?.getStats(callback)
    }

    /**
     * Value 1 fits the whole frame with letterboxing, 2 balances between fit and fill, and 3 fills
     * and crops. Any other value keeps the current scaling.
     */
    fun setScreenScaleType(screenScaleType: Int) {
        //设置缩放长宽比例（充满、原比例、铺满）
        if (screenScaleType == 1) {
            mRemoteSurfaceView?.setScalingType(ScalingType.SCALE_ASPECT_FIT)
        } else if (screenScaleType == 2) {
            mRemoteSurfaceView?.setScalingType(ScalingType.SCALE_ASPECT_BALANCED)
        } else if (screenScaleType == 3) {
            mRemoteSurfaceView?.setScalingType(ScalingType.SCALE_ASPECT_FILL)
        }
    }

    /**
     * Produces an answer for the remote offer already set, using empty constraints. The answer is
     * set locally and sent as {type: answer, sdp: ...} to the same receiverSessionId, without
     * waiting for onSetSuccess.
     */
    fun doAnswerCall() {
        if (mPeerConnection == null) {
            mPeerConnection = createPeerConnection()
        }
        val defaultConstraints = MediaConstraints()
        LogUtils.i(TAG, "Create answer ...")
        mPeerConnection?.createAnswer(object : SimpleSdpObserver() {
            override fun onCreateSuccess(sessionDescription: SessionDescription) {
                LogUtils.i(TAG, "Create answer success !")
                mPeerConnection?.setLocalDescription(SimpleSdpObserver(), sessionDescription)
                val jsonObj = JSONObject()
                try {
                    jsonObj.put("type", "answer")
                    jsonObj.put("sdp", sessionDescription.description)
                    mSocketManager?.let {
                        it.sendForwardMessage(
                            mCommonSmBean?.receiverSessionId,
                            jsonObj.toString()
                        )
                    }
                    LogUtils.i(TAG, "onCreateSuccess: $jsonObj")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }, defaultConstraints)
    }

    /**
     * Each method returns true to consume the key event; see onKeyPreIme.
     */
    interface InputCallbacks {
        fun handleKeyUp(event: KeyEvent): Boolean
        fun handleKeyDown(event: KeyEvent): Boolean
    }

    /**
     * These callbacks run on WebRTC's signaling thread, not the UI thread; only
     * onRenegotiationNeeded hops to the UI thread, through post.
     */
    class PeerConnectionObserver(private var webrtcVideoView: WeakReference<WebrtcVideoView>?) :
        PeerConnection.Observer {

        override fun onSignalingChange(signalingState: PeerConnection.SignalingState) {
            LogUtils.i(TAG, "onSignalingChange: $signalingState")
        }

        override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
            LogUtils.i(TAG, "onIceConnectionChange: $iceConnectionState")
        }

        override fun onIceConnectionReceivingChange(b: Boolean) {
            LogUtils.i(TAG, "onIceConnectionChange: $b")
        }

        override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState) {
            LogUtils.i(TAG, "onIceGatheringChange: $iceGatheringState")
        }

        /**
         * Every local candidate is forwarded as JSON with candidate, sdpMLineIndex and sdpMid,
         * matching what onRemoteCandidateReceived parses.
         */
        override fun onIceCandidate(iceCandidate: IceCandidate) {
            //send local candidate to remote peer;
            try {
                val obj = JSONObject()
                obj.put("candidate", iceCandidate.sdp)
                obj.put("sdpMLineIndex", iceCandidate.sdpMLineIndex)
                obj.put("sdpMid", iceCandidate.sdpMid)

                val webrtcVideoView = webrtcVideoView?.get()
                webrtcVideoView?.let {
                    it.mSocketManager?.sendForwardMessage(
                        webrtcVideoView.mCommonSmBean?.receiverSessionId,
                        obj.toString()
                    )
                }
                LogUtils.i(
                    TAG,
                    "onIceCandidate: length:" + obj.toString().length + ", data:" + obj
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Removed candidates are logged and also removed from the view's current connection.
         */
        override fun onIceCandidatesRemoved(iceCandidates: Array<IceCandidate>) {
            iceCandidates.indices.forEach {
                LogUtils.i(TAG, "onIceCandidatesRemoved: ${iceCandidates[it]}")
            }
            val webrtcVideoView = webrtcVideoView?.get()
            webrtcVideoView?.let {
                it.mPeerConnection?.removeIceCandidates(iceCandidates)
            }
        }

        override fun onAddStream(mediaStream: MediaStream) {//单流信息
            LogUtils.i(TAG, "addStream: " + mediaStream.videoTracks.size)
        }

        override fun onRemoveStream(mediaStream: MediaStream) {
            LogUtils.i(TAG, "onRemoveStream")
        }

        /**
         * The announced channel replaces dataChannel and gets the message observer before the
         * callback is told, so messages parsed by DataChannelObserver reach connectWebrtcCallback.
         */
        override fun onDataChannel(dc: DataChannel) {
            LogUtils.i(TAG, "onDataChannel")

            val webrtcVideoView = webrtcVideoView?.get()
            webrtcVideoView?.let {
                it.dataChannel = dc
                it.dataChannel?.registerObserver(it.mDataChannelObserver)
                it.connectWebrtcCallback?.onDataChannel()
            }
        }

        /**
         * Posted so that createOffer, which reads and writes the view's fields, runs on the UI
         * thread. If the view has already been collected, nothing is posted.
         */
        override fun onRenegotiationNeeded() {
            LogUtils.i(TAG, "onRenegotiationNeeded")
            val webrtcVideoView = webrtcVideoView?.get()
            webrtcVideoView?.let {
                it.post {
                    it.createOffer(false)
                }
            }
        }

        // 多 track 信息
        override fun onAddTrack(
            rtpReceiver: RtpReceiver,
            mediaStreams: Array<MediaStream>
        ) {
            // Video tracks are routed through a new ProxyVideoSink into the renderer. Audio tracks
            // are only stored so setNeedMute can toggle them. If the view is gone, the video track
            // is still enabled but gets no sink.
            val track = rtpReceiver.track()
            if (track is VideoTrack) {
                LogUtils.i(TAG, "onAddVideoTrack")
                val webrtcVideoView = webrtcVideoView?.get()//这里是否会出现webrtcView为空的情况
                webrtcVideoView?.mVideoTrack = track
                track.setEnabled(true)

                if (webrtcVideoView != null) {
                    val proxyVideoSink = ProxyVideoSink()
                    proxyVideoSink.setTarget(webrtcVideoView.mRemoteSurfaceView)

                    track.addSink(proxyVideoSink)

                    webrtcVideoView.videoSink = proxyVideoSink
                }
            }
            if (track is AudioTrack) {
                LogUtils.i(TAG, "onAddAudioTrack")
                val webrtcVideoView = webrtcVideoView?.get()
                webrtcVideoView?.mAudioTrack = track
            }
        }

        /**
         * Only this state change reaches connectWebrtcCallback; the signaling, ICE and gathering
         * changes above are just logged.
         */
        override fun onConnectionChange(newState: PeerConnection.PeerConnectionState?) {
            super.onConnectionChange(newState)
            webrtcVideoView?.get()?.connectWebrtcCallback?.onConnectionChange(newState)
        }
    }

    class DataChannelObserver(private var webrtcVideoView: WeakReference<WebrtcVideoView>?) :
        DataChannel.Observer {
        override fun onBufferedAmountChange(l: Long) {
            LogUtils.i(TAG, "onBufferedAmountChange: $l")
        }

        override fun onStateChange() {
            LogUtils.i(TAG, "onStateChange")
        }

        /**
         * Copies the buffer into a byte array and parses it with
         * NetworkByteOrderUtils.parseResponse into a string map, which is passed to
         * connectWebrtcCallback.onMessage.
         */
        override fun onMessage(buffer: DataChannel.Buffer) {
            //解析后台发过来到dc消息
            val data: ByteBuffer = buffer.data
            val bytes = ByteArray(data.capacity())

            data.get(bytes)

            val webrtcVideoView = webrtcVideoView?.get()

            webrtcVideoView?.let {
                it.connectWebrtcCallback?.onMessage(NetworkByteOrderUtils.parseResponse(bytes))
            }
        }
    }

    /**
     * Base observer that only logs. The offer and answer code overrides onCreateSuccess, while the
     * set calls use it unchanged, so failures to set a description are only logged.
     */
    open class SimpleSdpObserver : SdpObserver {
        override fun onCreateSuccess(sessionDescription: SessionDescription) {
            LogUtils.i(TAG, "SdpObserver: onCreateSuccess !")
        }

        override fun onSetSuccess() {
            LogUtils.i(TAG, "SdpObserver: onSetSuccess")
        }

        override fun onCreateFailure(msg: String) {
            LogUtils.e(TAG, "SdpObserver onCreateFailure: $msg")
        }

        override fun onSetFailure(msg: String) {
            LogUtils.e(TAG, "SdpObserver onSetFailure: $msg")
        }
    }

    /**
     * All three methods are invoked from the nested observers, so they arrive on WebRTC's threads
     * rather than the UI thread.
     */
    interface ConnectWebrtcCallback {
        fun onConnectionChange(newState: PeerConnection.PeerConnectionState?)

        fun onDataChannel()

        fun onMessage(map: MutableMap<String, String>)
    }

    /**
     * Sends raw bytes as a binary message on the locally created channel. It does nothing before
     * createPeerConnection or after hangUp, and a null array throws when a channel exists.
     */
    fun sendDcMessage(data: ByteArray?) {
        mDataChannel?.let {
            val byteBuffer = DataChannel.Buffer(ByteBuffer.wrap(data!!), true)
            mDataChannel?.send(byteBuffer)
        }
    }

    /**
     * Sends the JSON text, UTF-8 encoded, as a text (non-binary) message on the same locally
     * created channel.
     */
    fun sendDcMessage(commandJson: String) {
        mDataChannel?.let {
            val data = commandJson.toByteArray(charset = Charsets.UTF_8)
            val buffer = ByteBuffer.wrap(data)
            val byteBuffer = DataChannel.Buffer(buffer, false)
            mDataChannel?.send(byteBuffer)
        }
    }




    companion object {
        private const val TAG = "webrtc"
    }
}
