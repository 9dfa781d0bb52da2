/*
 * Plays a remote stream in a GSY video player that has no standard controls. startPlay stores the
 * event observer and requests a view URL over HTTP, with this view as the LoadingListener.
 * updateConnectInfo takes a response, sets up the player with its viewUrl, registers callbacks and
 * starts playback. Errors reported to the listener become toasts, and a prepared player notifies
 * the observer. A play error schedules a retry, which is cancelled when the view detaches.
 */
package com.valvavia.sly.android.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import app.http.LoadingListener
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.valvavia.sly.android.sdk.R
import com.valvavia.sly.android.sdk.bean.ConnectInfo
import com.valvavia.sly.android.sdk.http.ApiException
import com.valvavia.sly.android.sdk.http.ResponseItem
import com.valvavia.sly.android.sdk.listener.EventObserver
import com.valvavia.sly.android.sdk.util.HttpUtils
import org.json.JSONObject
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class VideoPlayView : StandardGSYVideoPlayer, LoadingListener {

    companion object {
        /**
         * Request id that tags the view-URL request in HttpUtils.
         */
        private const val REQUEST_CONNECT_INFO = 0x1001
    }

    /**
     * Set by startPlay and read only in onPrepared, where null means nobody is notified.
     */
    private var mEventObserver: EventObserver? = null

    /**
     * Kept as one Runnable instance so that removeCallbacks in onDetachedFromWindow cancels the
     * same object that onPlayError posted.
     */
    private val mRetryPlay = Runnable { startPlayLogic() }

    constructor(context: Context?, chargeFlag: Boolean?) : super(context, chargeFlag)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun init(context: Context?) {
        super.init(context)
        // Sets the IJK player log level to silent once the base class has initialised.
        IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT)
    }

    public override fun touchDoubleUp() {
    }

    override fun start(time: Int) {
    }

    /**
     * Errors from the request listener: an ApiException shows its own message, and anything else
     * shows a generic "server busy, try again later" toast. The model argument is not checked.
     */
    override fun error(exception: Throwable?, model: Int) {
        if (exception is ApiException) {
            showToast(exception.message)
        } else {
            showToast("服务器开小差，请稍候重试")
        }
    }

    override fun end(time: Int) {
    }

    override fun getLayoutId(): Int {
        return R.layout.empty_control_video
    }

    /**
     * Mute goes through the shared GSYVideoManager instance rather than through this view.
     */
    fun setNeedMute(needMute: Boolean) {
        GSYVideoManager.instance().setNeedMute(needMute)
    }

    /**
     * Lets the base class process the full-screen drag, then clears its seek, volume and
     * brightness flags so the drag changes none of them.
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    fun updateConnectInfo(responseItem: ResponseItem<JsonObject>) {
        val data = responseItem.data
        // A null data object yields a null viewUrl, which is passed to setUp as is.
        val viewUrl = data?.get("viewUrl")?.asString
        // The second argument turns on GSY's cache-while-playing; the title is empty.
        setUp(viewUrl, true, "")
        // Every callback except onPlayError and onPrepared only logs the event and URL.
        setVideoAllCallBack(object : VideoAllCallBack {
            override fun onClickResume(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onClickResume: $url")
            }

            override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onClickStartIcon: $url")
            }

            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onAutoComplete: $url")
            }

            override fun onClickStartThumb(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onClickStartThumb: $url")
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onEnterFullscreen: $url")
            }

            override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onClickResumeFullscreen: $url")
            }

            override fun onClickStop(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onClickStop: $url")
            }

            override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onTouchScreenSeekLight: $url")
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onQuitFullscreen: $url")
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onPlayError: $url")
                // Retries every 5 seconds with no limit, until the view is detached; each new error
                // schedules another retry.
                postDelayed(mRetryPlay, 5000)
            }

            override fun onClickStartError(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onClickStartError: $url")
            }

            override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onQuitSmallWidget: $url")
            }

            override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onTouchScreenSeekPosition: $url")
            }

            override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onEnterSmallWidget: $url")
            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onPrepared: $url")
                // The observer receives an empty JSONObject, so no player details are passed
                // along.
                mEventObserver?.onStartPlayerVideo(JSONObject())
            }

            override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onTouchScreenSeekVolume: $url")
            }

            override fun onClickBlank(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onClickBlank: $url")
            }

            override fun onComplete(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onComplete: $url")
            }

            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onStartPrepared: $url")
            }

            override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onClickStopFullscreen: $url")
            }

            override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onClickSeekbarFullscreen: $url")
            }

            override fun onClickSeekbar(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onClickSeekbar: $url")
            }

            override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
                LogUtils.i("wwj", "onClickBlankFullscreen: $url")
            }
        })
        // Playback starts only after the callback is registered, so prepare and error events reach
        // it.
        startPlayLogic()
    }

    /**
     * Returns false for every request id, REQUEST_CONNECT_INFO included.
     */
    override fun isLoadingEnable(reqId: Int): Boolean {
        return false
    }

    public override fun onLossAudio() {

    }

    /**
     * The observer is stored before the request is sent, so it is in place by the time the player
     * is prepared.
     */
    fun startPlay(connectInfo: ConnectInfo?, eventObserver: EventObserver?) {
        mEventObserver = eventObserver
        requestConnectInfo(connectInfo)
    }

    private fun requestConnectInfo(connectInfo: ConnectInfo?) {
        // Every field comes from connectInfo. When connectInfo is null, the token header and the
        // other fields are null and rts falls back to 0. A token abc becomes the header value
        // "Bearer abc".
        HttpUtils.requestGetViewUrl(
            this,
            connectInfo?.let { "Bearer ${it.token}" },
            connectInfo?.serial,
            connectInfo?.viewType,
            connectInfo?.rts ?: 0,
            REQUEST_CONNECT_INFO
        )
    }

    override fun onDetachedFromWindow() {
        // Cancels any pending retry before detaching, so startPlayLogic is not called on a view
        // that has left the window.
        removeCallbacks(mRetryPlay)
        super.onDetachedFromWindow()
    }

    /**
     * Short toast shown with this view's context.
     */
    private fun showToast(msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
