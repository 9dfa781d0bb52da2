/*
 * Turns this view into a receive-only WebRTC endpoint: it hosts a SurfaceViewRenderer, answers
 * offers and ICE candidates passed into receiveRemoteMessage, and sends its answer and local
 * candidates to mReceiver through PgSocketManager. start() must run first, because initSurfaceView
 * builds the EGL context and the PeerConnectionFactory that createPeerConnection depends on;
 * without a factory every lazy creation yields null and the signaling steps do nothing. Remote
 * video reaches the renderer through ProxyVideoSink, the remote audio track is kept for muting,
 * and the data channel opened by the remote side carries text both ways. stop() tears everything
 * down through hangUp.
 */
package com.valvavia.sly.android.sdk.view

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.valvavia.sly.android.sdk.manager.PgSocketManager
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
import org.webrtc.PeerConnectionFactory
import org.webrtc.RTCStatsCollectorCallback
import org.webrtc.RendererCommon
import org.webrtc.RtpReceiver
import org.webrtc.RtpTransceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SoftwareVideoDecoderFactory
import org.webrtc.SoftwareVideoEncoderFactory
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoDecoderFactory
import org.webrtc.VideoEncoderFactory
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import org.webrtc.VideoTrack

class PgWebrtcView : FrameLayout {
    companion object {
        private const val TAG = "WebrtcVideoView"
    }

    /**
     * Shared EGL context used to initialise the renderer and, for decode types other than 3, the
     * hardware and default codec factories; created in initSurfaceView and released in hangUp.
     */
    private var mRootEglBase: EglBase? = null
    /**
     * Rebuilt by initSurfaceView; while it is null, createPeerConnection returns null.
     */
    private var mPeerConnectionFactory: PeerConnectionFactory? = null
    /**
     * Created by start, restart, createOffer, doAnswerCall and each remote-message handler when
     * absent; disposed and cleared only by hangUp, and replaced by restart.
     */
    private var mPeerConnection: PeerConnection? = null
    /**
     * Filled by onAddTrack or onAddStream, whichever runs last; setNeedMute does nothing until
     * then.
     */
    private var mAudioTrack: AudioTrack? = null
    /**
     * Opened by the remote side and received in onDataChannel; sendDcMessage silently sends
     * nothing while it is null.
     */
    private var mDataChannel: DataChannel? = null
    private var mRemoteSurfaceView: SurfaceViewRenderer? = null
    /**
     * 2 selects hardware codecs, 3 software codecs, and anything else the default factories; it is
     * read only when the factory is built.
     */
    private var mDecodeType = 1
    /**
     * 1 is fit, 2 balanced and 3 fill; any other value leaves the renderer's current scaling
     * unchanged.
     */
    private var mScreenScaleType = 1
    /**
     * Peer identifier put on every signaling message sent through PgSocketManager.
     */
    private var mReceiver: String? = null
    private var connectWebrtcCallback: ConnectWebrtcCallback? = null
    private var mAppContext: Context? = null
    private var rendererEvents: RendererCommon.RendererEvents? = null

    /**
     * 获取连接统计信息
     */
    fun getStats(callback: RTCStatsCollectorCallback?) {
        // Nothing is called back when there is no peer connection.
        mPeerConnection?.getStats(callback)
    }

    /**
     * 获取surfaceView的width
     */
    val surfaceViewWidth: Int get() {
        // Non-null after construction because every constructor runs initVideoView; like any view,
        // it reports 0 before layout.
        return mRemoteSurfaceView!!.width
    }

    /**
     * 获取surfaceView的height
     */
    val surfaceViewHeight: Int get() {
        return mRemoteSurfaceView!!.height
    }

    /**
     * 开始连接
     * @param receiver 接收方标识
     * @param decodeType 解码方式
     * @param screenScale 画面显示比例
     */
    fun start(receiver: String?, decodeType:Int, screenScale:Int) {
        // The fields are stored before initSurfaceView because it reads mScreenScaleType and
        // mDecodeType; on a later call with a live connection, only the stored values change.
        mReceiver = receiver
        mDecodeType = decodeType
        mScreenScaleType = screenScale
        if(mPeerConnection == null){
            // Must come first: it creates the factory that createPeerConnection needs.
            initSurfaceView()
            mPeerConnection = createPeerConnection()
        }
    }

    private fun initSurfaceView(){
        mRootEglBase =  EglBase.create()

        mRemoteSurfaceView?.init(mRootEglBase?.getEglBaseContext(), object : RendererCommon.RendererEvents {
            // Audio focus for STREAM_MUSIC is requested only once the first video frame is drawn,
            // with no focus listener, and the event is then forwarded to the caller's
            // rendererEvents.
            override fun onFirstFrameRendered() {
                (mAppContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager).requestAudioFocus(
                    null,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
                rendererEvents?.onFirstFrameRendered()
            }

            override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
                rendererEvents?.onFrameResolutionChanged(videoWidth,videoHeight,rotation)
            }
        })
        // Scaling is applied after init, from the value that start stored.
        setScreenScaleType(mScreenScaleType)
        mRemoteSurfaceView?.setEnableHardwareScaler(true)
        mRemoteSurfaceView?.setZOrderMediaOverlay(true)
        // Built after the EglBase because the codec factories take its context; this is also the
        // point where mDecodeType takes effect.
        mPeerConnectionFactory = createPeerConnectionFactory(context)
    }

    /** Rebuilds the renderer and the factory with the current scaling type. */
    fun resetSurfaceView() {
        // Because initSurfaceView also rebuilds the factory, a changed decode type applies here
        // too, but mPeerConnection is not recreated.
        mRemoteSurfaceView?.release()
        initSurfaceView()
    }

    /**
     * 停止连接
     */
    fun stop() {
        // The observer is unregistered before hangUp closes the channel, so no onMessage arrives
        // during teardown. The first exception skips the remaining steps and is only printed.
        try {
            mDataChannel?.unregisterObserver()
            hangUp()
            mRemoteSurfaceView?.release()
            (mAppContext!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 重新连接
     */
    fun restart() {
        LogUtils.i(TAG, "restart："+mReceiver)
        // Only the peer connection is replaced; the factory is kept, so after stop() the new
        // connection is null.
        mPeerConnection?.dispose()
        mPeerConnection = createPeerConnection()
        // Signals mReceiver so negotiation can start again on the new connection.
        PgSocketManager.sendWaitPhone(mReceiver)
    }

    /**
     * 设置画面显示方式
     */
    fun setScreenScaleType(scaleType: Int) {
        when (scaleType) {
            //缩放——小图缩至整屏
            1 -> mRemoteSurfaceView?.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
            //中间裁切
            2 -> mRemoteSurfaceView?.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED)
            //铺满——大图切成小图（图片长宽比例不变）
            3 -> mRemoteSurfaceView?.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        }
    }


    /**
     * 设置是否静音
     */
    fun setNeedMute(mute: Boolean) {
        // Disabling the remote track silences playback without touching the connection.
        mAudioTrack?.setEnabled(!mute)
    }

    /**
     * 设置RendererEvents
     */
    fun setRendererEvents(rendererEvents: RendererCommon.RendererEvents?){
        this.rendererEvents = rendererEvents
    }

    /**
     * 设置回调
     */
    fun setConnectWebrtcCallback(connectWebrtcCallback: ConnectWebrtcCallback?) {
        this.connectWebrtcCallback = connectWebrtcCallback
    }

    constructor(context: Context) : super(context) {
        // Every constructor goes through initVideoView, so the renderer is attached before start.
        initVideoView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initVideoView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initVideoView(context)
    }

    private fun hangUp() {
        // The data channel is closed first, then the peer connection is disposed before the
        // factory that created it, and the EGL context is released last, after the codec factories
        // that used it are gone.
        mDataChannel?.close()
        mDataChannel = null
        if (mPeerConnection != null) {
            mPeerConnection?.dispose()
            mPeerConnection = null
        }
        if (mPeerConnectionFactory != null) {
            mPeerConnectionFactory?.dispose()
            mPeerConnectionFactory = null
        }
        mRootEglBase?.release()
        mRootEglBase = null
    }

    private fun initVideoView(context: Context) {
        // The application context is kept for audio focus and factory initialisation.
        mAppContext = context.applicationContext
        mRemoteSurfaceView = SurfaceViewRenderer(context)
        val largeParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,Gravity.CENTER)
        // The renderer is wrapped and centred, so its size follows the video rather than the
        // parent.
        addView(mRemoteSurfaceView, largeParams)
    }

    private fun onRemoteOfferReceived(json: JSONObject) {
        // If the factory is missing, this stays null; setRemoteDescription is then skipped and
        // doAnswerCall creates nothing.
        if (mPeerConnection == null) {
            mPeerConnection = createPeerConnection()
        }
        try {
            // A missing "sdp" key throws JSONException, which is caught, so no answer is sent.
            val description = json.getString("sdp")
            LogUtils.i(TAG, "onRemoteOfferReceived: $description")
            mPeerConnection?.setRemoteDescription(
                SimpleSdpObserver(),
                SessionDescription(SessionDescription.Type.OFFER, description)
            )
            // The answer is requested right after setRemoteDescription is issued, without waiting
            // for its onSetSuccess.
            doAnswerCall()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun onRemoteCandidateReceived(json: JSONObject) {
        if (mPeerConnection == null) {
            mPeerConnection = createPeerConnection()
        }
        try {
            LogUtils.i(TAG, "onRemoteCandidateReceived: $json")
            // The keys match those written in onIceCandidate, e.g.
            // {"sdpMid":"0","sdpMLineIndex":0,"sdp":"candidate:…"}; a missing key drops the
            // candidate.
            val iceCandidate = IceCandidate(
                json.getString("sdpMid"),
                json.getInt("sdpMLineIndex"),
                json.getString("sdp")
            )
            mPeerConnection?.addIceCandidate(iceCandidate)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun onRemoteAnswerReceived(json: JSONObject) {
        if (mPeerConnection == null) {
            mPeerConnection = createPeerConnection()
        }
        try {
            val description = json.getString("sdp")
            // Applies the remote answer to an offer made by createOffer.
            mPeerConnection!!.setRemoteDescription(
                SimpleSdpObserver(),
                SessionDescription(SessionDescription.Type.ANSWER, description)
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun createPeerConnection(): PeerConnection? {
        // No STUN or TURN servers are given, so only candidates the device gathers by itself are
        // offered.
        val configuration = PeerConnection.RTCConfiguration(ArrayList<PeerConnection.IceServer>())
        // Unified Plan is required for the addTransceiver calls below.
        configuration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
        val peerConnection =
            mPeerConnectionFactory?.createPeerConnection(configuration, mPeerConnectionObserver)
        // Two receive-only transceivers, audio then video, let the answer accept both media from
        // the offer while sending nothing.
        val initAudio = RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY)
        peerConnection?.addTransceiver(
            MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO,
            initAudio
        )
        val initVideo = RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY)
        peerConnection?.addTransceiver(
            MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO,
            initVideo
        )
        return peerConnection
    }

    private val mPeerConnectionObserver: PeerConnection.Observer = object : PeerConnection.Observer {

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

        // Each locally gathered candidate is sent as a "candidate" message with the same three
        // keys that onRemoteCandidateReceived reads.
        override fun onIceCandidate(iceCandidate: IceCandidate) {
            LogUtils.i(TAG, "onIceCandidate: $iceCandidate")
            try {
                val json = JSONObject()
                json.put("sdp", iceCandidate.sdp)
                json.put("sdpMLineIndex", iceCandidate.sdpMLineIndex)
                json.put("sdpMid", iceCandidate.sdpMid)
                PgSocketManager.sendUserMessage("candidate", mReceiver, json)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        override fun onIceCandidatesRemoved(iceCandidates: Array<IceCandidate>) {
            for (i in iceCandidates.indices) {
                LogUtils.i(TAG, "onIceCandidatesRemoved: " + iceCandidates[i])
            }
            // The removed candidates are passed back to this connection.
            mPeerConnection?.removeIceCandidates(iceCandidates)
        }

        override fun onAddStream(mediaStream: MediaStream) {
            LogUtils.i(TAG, "addStream: " + mediaStream.videoTracks.size)
            // Takes the stream's first audio track; onAddTrack may also set mAudioTrack.
            mAudioTrack = mediaStream.audioTracks[0]
        }

        override fun onRemoveStream(mediaStream: MediaStream) {
            LogUtils.i(TAG, "onRemoveStream")
        }

        override fun onDataChannel(dataChannel: DataChannel) {
            LogUtils.i(TAG, "onDataChannel")
            // This side never creates a channel; it keeps the one the remote side opens and
            // observes it before telling the callback.
            mDataChannel = dataChannel
            mDataChannel?.registerObserver(mDataChannelObserver)
            connectWebrtcCallback?.onDataChannel()
        }

        override fun onRenegotiationNeeded() {
            LogUtils.i(TAG, "onRenegotiationNeeded")
        }

        override fun onAddTrack(rtpReceiver: RtpReceiver, mediaStreams: Array<MediaStream>) {
            // Only video tracks get a sink; audio needs no sink to play, but its track is kept
            // for setNeedMute.
            val track = rtpReceiver.track()
            if (track is AudioTrack) {
                mAudioTrack = track
            }
            if (track is VideoTrack) {
                LogUtils.i(TAG, "onAddVideoTrack")
                track.setEnabled(true)
                // Each incoming video track gets its own proxy, all pointing at the same renderer.
                val proxyVideoSink = ProxyVideoSink()
                proxyVideoSink.setTarget(mRemoteSurfaceView)
                track.addSink(proxyVideoSink)
            }
        }

        override fun onConnectionChange(newState: PeerConnection.PeerConnectionState?) {
            super.onConnectionChange(newState)
            // Connection state is forwarded to the caller as given, including null.
            connectWebrtcCallback?.onConnectionChange(newState)
        }
    }

    private val mDataChannelObserver: DataChannel.Observer = object : DataChannel.Observer {
        override fun onBufferedAmountChange(l: Long) {
            LogUtils.i(TAG, "onBufferedAmountChange: $l")
        }

        override fun onStateChange() {
            LogUtils.i(TAG, "onStateChange")
        }

        override fun onMessage(buffer: DataChannel.Buffer) {
            val data = buffer.data
            // The array is sized to the buffer's capacity and filled by ByteBuffer.get from its
            // position. It is decoded as UTF-8 whether or not the message was binary.
            val bytes = ByteArray(data.capacity())
            data[bytes]
            connectWebrtcCallback?.onMessage(String(bytes))
        }
    }

    /**
     * Implemented by the caller to learn of connection state, the opening of the data channel and
     * its text messages.
     */
    interface ConnectWebrtcCallback {
        fun onConnectionChange(newState: PeerConnection.PeerConnectionState?)

        fun onDataChannel()

        fun onMessage(message: String?)
    }

    /**
     * Only logs; it is open so that createOffer and doAnswerCall can override onCreateSuccess.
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

    fun receiveRemoteMessage(message: JSONObject){
        // optString returns an empty string when "subType" is absent, which matches neither
        // branch. canonicalForm() of OFFER is "offer"; answers and any other subtype are ignored.
        val subType = message.optString("subType")
        if (subType == SessionDescription.Type.OFFER.canonicalForm()) {
            onRemoteOfferReceived(message)
        } else if (subType == "candidate") {
            onRemoteCandidateReceived(message)
        }
    }

    /**
     * 发送数据通道消息
     */
    private fun sendDcMessage(message: String) {
        LogUtils.i(TAG, "sendDcMessage: $message")
        // The string is encoded as UTF-8 and sent with binary=false, as a text message.
        val msg = message.toByteArray()
        val dcBuffer = DataChannel.Buffer(ByteBuffer.wrap(msg),false)
        mDataChannel?.send(dcBuffer)
    }

    /**
     * 通过数据通道发送用户操作，取值为默认值的字段不发送
     * @param action 操作方式
     * @param id 手指标识
     * @param x 位置x
     * @param y 位置y
     * @param value 压力触感
     * @param text 文本
     * @param videoQuality 画质
     */
    fun sendUserMessage(action: Int, id: Int = -1, x: Float = -1f, y: Float = -1f, value: Float = -1f, text:String? = null, videoQuality: Int = -1) {
        // -1 and null mean "omit", so sendUserMessage(0, id = 1, x = 10f, y = 20f) sends only
        // action, id, x and y; a real value of exactly -1 can never be sent.
        val json = JSONObject()
        json.put("action",action)
        if (id != -1){
            json.put("id",id)
        }
        if(x != -1f){
            json.put("x",x)
        }
        if(y != -1f){
            json.put("y",y)
        }
        if(value != -1f){
            json.put("value",value)
        }
        if(text != null){
            json.put("text",text)
        }
        if(videoQuality != -1){
            json.put("videoQuality",videoQuality)
        }
        sendDcMessage(json.toString())
    }
    //SDP（Session Description Protocol）
    /**
     * 创建[SessionDescription]offer
     */
    private fun createOffer(iceRestart: Boolean) {
        // With iceRestart, only the IceRestart constraint is set; otherwise the offer asks to
        // receive audio and video and enables CPU overuse detection.
        if (mPeerConnection == null){
            mPeerConnection = createPeerConnection()
        }
        val constraints = MediaConstraints()
        if (iceRestart) {
            constraints.mandatory.add(MediaConstraints.KeyValuePair("IceRestart", "true"))
        } else {
            constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
            constraints.mandatory.add(MediaConstraints.KeyValuePair("googCpuOveruseDetection", "true"))
        }
        mPeerConnection!!.createOffer(object : SimpleSdpObserver() {
            override fun onCreateSuccess(sessionDescription: SessionDescription) {
                // The local description is set, and then its SDP is sent to mReceiver as an
                // "offer" message.
                mPeerConnection!!.setLocalDescription(SimpleSdpObserver(), sessionDescription)
                val json = JSONObject()
                try {
                    json.put("sdp", sessionDescription.description)
                    PgSocketManager.sendUserMessage(
                        SessionDescription.Type.OFFER.canonicalForm(),
                        mReceiver,
                        json
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }, constraints)
    }

    private fun createPeerConnectionFactory(context: Context): PeerConnectionFactory {
        // Encoder and decoder are always chosen together from mDecodeType;
        // DefaultVideoEncoderFactory has the Intel VP8 encoder off and H.264 High Profile on.
        var videoEncoderFactory: VideoEncoderFactory
        var videoDecoderFactory: VideoDecoderFactory
        when (mDecodeType) {
            2 -> {
                //硬解
                videoEncoderFactory = DefaultVideoEncoderFactory(mRootEglBase?.getEglBaseContext(), false, true)
                videoDecoderFactory = HardwareVideoDecoderFactory(mRootEglBase?.getEglBaseContext())
            }
            3 -> {
                //软解
                videoEncoderFactory = SoftwareVideoEncoderFactory()
                videoDecoderFactory = SoftwareVideoDecoderFactory()
            }
            else -> {
                //自动
                videoEncoderFactory = DefaultVideoEncoderFactory(mRootEglBase?.getEglBaseContext(), false, true)
                videoDecoderFactory = DefaultVideoDecoderFactory(mRootEglBase?.getEglBaseContext())
            }
        }
        // Global initialisation runs every time a factory is built, with the internal tracer
        // enabled.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(mAppContext?:context)
                .setEnableInternalTracer(true)
                .createInitializationOptions()
        )

        PeerConnectionFactory.builder().apply {
            setVideoEncoderFactory(videoEncoderFactory)
            setVideoDecoderFactory(videoDecoderFactory)
            setOptions(null)
        }.createPeerConnectionFactory().apply {
            // The first apply configures the builder; the second returns the built factory from
            // the function.
            return this
        }
    }

    /**
     * 创建[SessionDescription]answer
     */
    private fun doAnswerCall() {
        if (mPeerConnection == null) {
            mPeerConnection = createPeerConnection()
        }
        // The answer is created with empty constraints; the transceiver directions already fix
        // what is received.
        val constraints = MediaConstraints()
        LogUtils.i(TAG, "Create answer ...")
        if (mPeerConnection != null) {
            mPeerConnection!!.createAnswer(object : SimpleSdpObserver() {
                override fun onCreateSuccess(sessionDescription: SessionDescription) {
                    LogUtils.i(TAG, "Create answer success  sdp:" + sessionDescription.description)
                    // The local description is set, and then its SDP is sent to mReceiver as an
                    // "answer" message.
                    mPeerConnection?.setLocalDescription(
                        SimpleSdpObserver(),
                        sessionDescription
                    )
                    try {
                        val json = JSONObject()
                        json.put("sdp", sessionDescription.description)
                        PgSocketManager.sendUserMessage(SessionDescription.Type.ANSWER.canonicalForm(), mReceiver, json)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }, constraints)
        }
    }

    /**
     * Forwards frames to a target that can be swapped; onFrame and setTarget are synchronized, so
     * a target change never interleaves with frame delivery.
     */
    class ProxyVideoSink : VideoSink {
        private var mTarget: VideoSink? = null
        @Synchronized
        override fun onFrame(videoFrame: VideoFrame) {
            if (mTarget == null) {
                // While no target is set, frames are dropped rather than queued.
                LogUtils.d(TAG,"Dropping frame in proxy because target is null.")
                return
            }
            mTarget?.onFrame(videoFrame)
        }

        @Synchronized
        fun setTarget(target: VideoSink?) {
            mTarget = target
        }
    }
}
