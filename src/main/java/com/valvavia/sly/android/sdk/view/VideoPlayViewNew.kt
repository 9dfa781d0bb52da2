/*
 * A FrameLayout that puts a centered SurfaceView in front of a live-stream player. Building the
 * view loads the RtsSDK native library, creates the player and ties its display to the surface
 * lifecycle. startPlay stores the observer and asks HttpUtils for a view URL; failures come back
 * through this view's LoadingListener methods and are shown as toasts. updateConnectInfo takes the
 * response, sets the URL source, wires the player listeners and prepares; once prepared, it
 * notifies the observer and starts playback. stop and release both cancel any pending retry.
 */
package com.valvavia.sly.android.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import android.widget.Toast
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.valvavia.sly.android.sdk.bean.ConnectInfo
import com.valvavia.sly.android.sdk.http.ApiException
import com.valvavia.sly.android.sdk.http.ResponseItem
import com.valvavia.sly.android.sdk.listener.EventObserver
import com.valvavia.sly.android.sdk.util.HttpUtils
import app.http.LoadingListener
import org.json.JSONObject

class VideoPlayViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), LoadingListener {

    companion object {
        private const val REQUEST_CONNECT_INFO = 0x1001
    }

    private var mAliyunPlayer: AliPlayer? = null

    private var mSurfaceView: SurfaceView? = null

    /**
     * Stays -1 until the first state-change callback, then holds the last state the player
     * reported, which isInPlayingState reads.
     */
    private var mPlayState: Int = -1

    private var mEventObserver: EventObserver? = null

    /**
     * One shared Runnable instance, so removeCallbacks in stop and release can cancel a retry that
     * the error listener posted.
     */
    private val mRetryPrepare = Runnable { mAliyunPlayer?.prepare() }

    init {
        // Runs before initVideoView, so the native library is loaded before the player is created.
        System.loadLibrary("RtsSDK")
        initVideoView()
    }

    private fun initPlayer() {
        mAliyunPlayer = AliPlayerFactory.createAliPlayer(context.applicationContext)
        // Keeps the player's display in step with the surface: attach on create, redraw on size
        // change, and detach on destroy so the player does not keep a destroyed surface.
        mSurfaceView?.holder?.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                mAliyunPlayer?.setDisplay(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                mAliyunPlayer?.redraw()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                mAliyunPlayer?.setDisplay(null)
            }
        })

        // Buffer limits in ms: at most 1000 ms is buffered and playback may begin after 10 ms,
        // which keeps the delay behind the live stream small.
        val config = mAliyunPlayer?.config

        config?.mMaxBufferDuration = 1000

        config?.mHighBufferDuration = 10

        //起播缓冲区时长，单位ms
        config?.mStartBufferDuration = 10
        mAliyunPlayer?.config = config
    }

    private fun initVideoView() {
        mSurfaceView = SurfaceView(context)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        addView(mSurfaceView, params)
        // Must run after mSurfaceView is set, because initPlayer registers its callbacks on that
        // surface's holder.
        initPlayer()
    }

    private fun requestConnectInfo(connectInfo: ConnectInfo?) {
        // rts falls back to 0 when connectInfo or its rts is null; REQUEST_CONNECT_INFO is the
        // what passed back to the LoadingListener methods. The caller's token is left as it is.
        HttpUtils.requestGetViewUrl(this, connectInfo?.let { "Bearer ${it.token}" }, connectInfo?.serial, connectInfo?.viewType, connectInfo?.rts
                ?: 0, REQUEST_CONNECT_INFO)
    }

    /**
     * Only stores the observer and starts the URL request; playback starts later, from
     * updateConnectInfo. A null connectInfo still sends the request, with a null token, serial and
     * view type and an rts of 0.
     */
    fun startPlay(connectInfo: ConnectInfo?, eventObserver: EventObserver?) {
        mEventObserver = eventObserver
        requestConnectInfo(connectInfo)
    }

    fun stop() {
        removeCallbacks(mRetryPrepare)
        mAliyunPlayer?.stop()

        // Undoes the media-overlay ordering that the first rendered frame set, so the next stream
        // raises it again when it renders.
        mSurfaceView?.setZOrderMediaOverlay(false)
    }

    fun release() {
        LogUtils.i("wwj", "release")
        removeCallbacks(mRetryPrepare)
        mAliyunPlayer?.release()
        // After release, every safe call on the player does nothing; initPlayer runs only from
        // init, so this view cannot create a new player.
        mAliyunPlayer = null
    }

    fun setNeedMute(need: Boolean) {
        LogUtils.i("wwj", "setNeedMute: $need")
        mAliyunPlayer?.isMute = need
    }

    /**
     * False means no loading UI is shown for REQUEST_CONNECT_INFO, which is why start and end are
     * empty.
     */
    override fun isLoadingEnable(what: Int): Boolean {
        return false
    }

    override fun start(what: Int) {
    }

    override fun end(what: Int) {
    }

    override fun error(t: Throwable?, what: Int) {
        LogUtils.i("wwj", "error: ${t?.message}")
        // An ApiException message is shown as it is; any other throwable, null included, gets the
        // generic message.
        if(t is ApiException) {
            showToast(t.message)
        } else {
            showToast("服务器开小差，请稍候重试")
        }
    }

    private fun showToast(msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Paused, stopped, or no callback yet (still -1) all give false.
     */
    fun isInPlayingState(): Boolean {
        return mPlayState == IPlayer.started
    }

    fun updateConnectInfo(response: ResponseItem<JsonObject>) {
        val urlSource = UrlSource()
        // viewUrl is read from the response's data object; if data or the key is missing, url is
        // null.
        val url = response.data?.get("viewUrl")?.asString
        urlSource.uri = url
        mAliyunPlayer?.setDataSource(urlSource)
        // Every error schedules another prepare after 5000 ms, with no retry limit, until stop or
        // release.
        mAliyunPlayer?.setOnErrorListener { errorInfo ->
            LogUtils.i("wwj", "onPlayError: ${errorInfo.msg}")
            postDelayed(mRetryPrepare, 5000)
        }
        mAliyunPlayer?.setOnRenderingStartListener {
            LogUtils.i("wwj", "onRenderingStart: 首帧渲染显示事件")
            mSurfaceView?.setZOrderMediaOverlay(true)
        }
        mAliyunPlayer?.setOnStateChangedListener { state ->
            LogUtils.i("wwj", "onStateChanged: $state")
            mPlayState = state
        }
        // Runs after each completed prepare, retries included, so the observer gets an empty
        // JSONObject and start is called every time.
        mAliyunPlayer?.setOnPreparedListener {
            LogUtils.i("wwj", "onPrepared")
            mEventObserver?.onStartPlayerVideo(JSONObject())
            mAliyunPlayer?.start()
        }
        // The listeners are set before prepare so its callbacks are not missed; each call to this
        // method replaces them with new ones.
        mAliyunPlayer?.prepare()
    }


}
