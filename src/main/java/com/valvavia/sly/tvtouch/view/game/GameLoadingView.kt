/*
 * Shows a game-loading overlay whose progress bar is driven by messages on a main-thread Handler,
 * while the background cross-fades between two image views. showLoading picks how progress starts:
 * a steady 50 ms tick (MSG_PROGRESS_TICK), or a 20-part jump to a target through startStepProgress
 * (MSG_PROGRESS_STEP). When the step list runs out, the jump hands over to the tick. Progress is
 * kept on an internal 0–20000 scale and written to the seek bar with a 400 offset, and the bar's
 * change listener turns it into a percentage and a status line. Reaching 20000 calls reset and
 * then onLoadingFinished, and the background switch reschedules itself every five seconds until
 * reset removes all messages.
 */
package com.valvavia.sly.tvtouch.view.game

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import app.event.StartActivityEvent
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.LoadingGameLayoutBinding
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.view.base.VbFrameLayout

class GameLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VbFrameLayout<LoadingGameLayoutBinding>(context, attrs), View.OnClickListener {
    /**
     * Internal progress on a 0–20000 scale; every write to the seek bar adds 400, and the label
     * divides by 200 after removing that offset, so 20000 reads as 100%.
     */
    private var progress: Int = 0
    /**
     * Receives both exit-text clicks and the end-of-loading notice.
     */
    var mGameLoadingListener: GameLoadingListener? = null


    /**
     * Increments used one per MSG_PROGRESS_STEP message; stepIndex points at the next one and is
     * zeroed by startStepProgress.
     */
    private var progressSteps: List<Int>? = null
    private var stepIndex = 0

    companion object {
        const val MSG_PROGRESS_TICK = 0x901
        const val MSG_PROGRESS_STEP = 0x902
        const val MSG_BACKGROUND_SWITCH = 0x903
    }

    override fun initView() {
        // Exit text shows only off TV, and the tip image only on TV.
        viewBinding?.exitGameTv?.visibility = if (!AppUtil.isTV) VISIBLE else GONE
        viewBinding?.bTipImg?.visibility = if (AppUtil.isTV) VISIBLE else GONE
        viewBinding?.exitGameTv?.setOnClickListener(this)
        viewBinding?.progressSb?.let {
            // 400 is the bar position for progress 0, matching the offset used at every later
            // write.
            it.progress = 400
            // Disabled so the bar can't be dragged; only code moves it.
            it.isEnabled = false
            it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                    // While the QR login panel is visible, the percentage is hidden and a fixed
                    // prompt replaces the status, whatever the value.
                    if (viewBinding?.scanLoginView?.visibility == VISIBLE) {
                        viewBinding?.progressTv?.visibility = GONE
                        viewBinding?.progressDes?.text = "即将启动游戏，完成登录继续"
                    } else {
                        // Example: progress 4000 gives bar 4400, so (4400 - 400) / 200 = 20%,
                        // which picks the first (< 25) status text. Integer division floors, so
                        // 4199 still reads 20%.
                        val currentProgress = (it.progress - 400) / 200
                        viewBinding?.progressTv?.visibility = VISIBLE
                        viewBinding?.progressTv?.text = "$currentProgress%"
                        when {
                            currentProgress < 25 ->
                                viewBinding?.progressDes?.text = "服务准备中…"

                            currentProgress < 50 ->
                                viewBinding?.progressDes?.text = "连接建立中…"

                            currentProgress < 75 ->
                                viewBinding?.progressDes?.text = "数据载入中…"

                            currentProgress < 100 ->
                                viewBinding?.progressDes?.text = "游戏启动中…"

                            currentProgress == 100 ->
                                viewBinding?.progressDes?.text = "已就绪"
                        }
                    }
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {

                }

                override fun onStopTrackingTouch(p0: SeekBar?) {

                }

            })
        }
        // A successful QR scan stops the tick and step chains but leaves background switching
        // running.
        viewBinding?.scanLoginView?.showQrCodeSuccess = {
            cancelPendingMessages()
        }
    }

    private var backgroundIndex = 0
    private var useViewA = true
    private var backgroundUrls: List<String> = emptyList()
    private val fadeDuration = 300L
    private val backgroundInterval = 5000L
    private var backgroundShown = false   // 第一张已经显示过没

    /**
     * Returns the view to its hidden starting state. removeCallbacksAndMessages(null) also stops
     * the background cycle, which cancelPendingMessages leaves alone.
     */
    fun reset() {
        visibility = GONE
        progressSteps = null
        progress = 0
        backgroundIndex = 0
        useViewA = true
        backgroundShown = false
        viewBinding?.progressSb?.progress = progress + 400
        viewBinding?.bgImgA?.let {
            // Fades still running are cancelled before alpha is set, so they can't override these
            // values; A opaque and B transparent is the state cycleBackground's first pass
            // expects.
            it.animate().cancel()
            it.alpha = 1f
            it.setImageDrawable(null)
        }
        viewBinding?.bgImgB?.let {
            it.animate().cancel()
            it.alpha = 0f
            it.setImageDrawable(null)
        }
        cancelPendingMessages()
        handler.removeCallbacksAndMessages(null)
    }


    /**
     * Splits the distance to target into 20 equal increments plus a remainder. Example: progress
     * 130, target 4000 gives differ 3870, key 10 and step 193, so twenty 193s and one 10 add up to
     * 3870.
     */
    fun startStepProgress(target: Int) {
        // A target below the current value is ignored; an equal target yields 20 zero steps.
        if (progress > target) return
        cancelPendingMessages()
        stepIndex = 0
        val differ = target - progress
        val div = 20
        val list = ArrayList<Int>()
        if (differ % div == 0) {
            val step = differ / div
            for (i in 0 until div) {
                list.add(step)
            }
        } else {
            val key = (differ) % div
            val step = (differ - key) / div
            for (i in 0 until div + 1) {
                if (i == div) {
                    list.add(key)
                } else {
                    list.add(step)
                }
            }
        }
        progressSteps = list
        // The first step runs at once, and each later one follows 50 ms after the last.
        handler.sendEmptyMessage(MSG_PROGRESS_STEP)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToParent: Boolean
    ): LoadingGameLayoutBinding =
        LoadingGameLayoutBinding.inflate(inflater, container, attachToParent)

    /**
     * Starts background cycling, then chooses a progress path: QR login, cached scan flag, no
     * token, archive sync, or an immediate jump to 4000.
     */
    fun showLoading(
        time: Long,
        gameName: String?,
        url: String?,
        bgImgs: List<String>?,
        scanLogin: Boolean = false
    ) {
        visibility = VISIBLE
        viewBinding?.syncArchiveTv?.visibility = GONE
        viewBinding?.gameName?.text = gameName
        viewBinding?.gameImage?.let {
            ImageLoader.getInstance().loadWithDefaultPlaceholder(context, url, it)
        }

        backgroundUrls = bgImgs ?: emptyList()
        backgroundIndex = 0
        useViewA = true
        backgroundShown = false   // 第一张已经显示过没

        handler.removeMessages(MSG_BACKGROUND_SWITCH)   // 停止旧切图
        // Removing before sending keeps a single background chain when showLoading is called
        // again.
        handler.sendEmptyMessage(MSG_BACKGROUND_SWITCH)    // 重新启动切图
        if (scanLogin) {
            viewBinding?.scanLoginView?.let {
                it.visibility = VISIBLE
                it.resetFocus()
            }
            viewBinding?.scanLoginView?.requestQrCode(-10)
            handler.sendEmptyMessage(MSG_PROGRESS_TICK)
        } else {
            // A cached scan-login flag makes progress step up to 4000 rather than tick from the
            // start.
            val isScan: Boolean = CacheMemoryStaticUtils.get("isGameLoadingScanLogin", false)
            if (isScan) {
                startStepProgress(4000)
            } else {
                // Without a stored token, progress ticks up from its current value.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                    handler.sendEmptyMessage(MSG_PROGRESS_TICK)
                } else {
                    val archive: String = CacheMemoryStaticUtils.get("sync_archive_name", "")
                    if (archive.isNotEmpty()) {
                        viewBinding?.syncArchiveTv?.let {
                            it.visibility = VISIBLE
                            SpanUtils.with(it).append("检测到最新的游戏存档")
                                .append(archive).setForegroundColor(Color.parseColor("#FFE280"))
                                .append("，正在同步中…")
                                .create()
                        }
                        // The archive sync path steps to 6000, where ticking resumes at +20. The
                        // cached name is removed so the next call won't show the sync text again.
                        startStepProgress(6000)
                        CacheMemoryStaticUtils.remove("sync_archive_name")
                    } else {
                        // Progress jumps straight to 20% and a StartActivityEvent is posted; no
                        // tick or step message is sent here.
                        progress = 4000
                        viewBinding?.progressSb?.progress = progress + 400
                        org.greenrobot.eventbus.EventBus.getDefault().post(StartActivityEvent())
                    }
                }
            }
        }
    }

    /**
     * Shows backgroundUrls[backgroundIndex], preloads the next URL, advances the index with
     * wrap-around and schedules the next call. It does nothing if the binding is null or the list
     * is empty.
     */
    private fun cycleBackground() {
        val binding = viewBinding
        if (binding == null || backgroundUrls.isEmpty())
            return

        val viewA = binding.root.findViewById<ImageView>(R.id.bg_img_a)
        val viewB = binding.root.findViewById<ImageView>(R.id.bg_img_b)

        // 循环索引
        if (backgroundIndex >= backgroundUrls.size)
            // Wraps an index that lies past the end of the current list.
            backgroundIndex = 0

        val currentUrl = backgroundUrls[backgroundIndex]
        val nextIndex = (backgroundIndex + 1) % backgroundUrls.size

        // ===== 情况 1：第一次展示（A 直接显示）=====
        if (!backgroundShown || backgroundUrls.size == 1) {
            // On the first pass, or when there is only one URL, the image loads straight into A
            // with no fade; with one URL this repeats every interval.
            ImageLoader.getInstance().loadWithDiskCache(
                context,
                AppUtil.adjustImageUrl(currentUrl),
                viewA
            )

            viewA.alpha = 1f
            viewB.alpha = 0f

            useViewA = true   // 下一次从 B 进入
            backgroundShown = true
        }

        // ===== 情况 2：之后是 A <-> B 轮换 =====
        else {
            // useViewA true means A is the one currently visible.
            val fadingOut = if (useViewA) viewA else viewB   // 当前显示者 (隐藏要做为淡出的 View)
            val fadingIn = if (useViewA) viewB else viewA   // 将要显示者

            ImageLoader.getInstance().loadWithDiskCache(
                context,
                AppUtil.adjustImageUrl(currentUrl),
                fadingIn
            )

            // Both 300 ms fades run together, then the roles swap. Example with three URLs: A
            // shows 0, B fades in 1, A fades in 2, then B fades in 0.
            fadingIn.alpha = 0f
            fadingIn.animate()
                .alpha(1f)
                .setDuration(fadeDuration)
                .start()
            fadingOut.animate()
                .alpha(0f)
                .setDuration(fadeDuration)
                .start()

            useViewA = !useViewA
        }

        // ===== 预加载下一张 =====
        ImageLoader.getInstance().preloadImage(context, backgroundUrls[nextIndex])

        backgroundIndex = nextIndex

        // 循环 5 秒切换
        handler.removeMessages(MSG_BACKGROUND_SWITCH)
        // The old message is removed first, so repeated calls never stack chains.
        handler.sendEmptyMessageDelayed(MSG_BACKGROUND_SWITCH, backgroundInterval)
    }

    override fun onClick(v: View?) {
        mGameLoadingListener?.onClick(v)
    }

    /**
     * Bound to the main looper, so progress and background updates all run on the UI thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_PROGRESS_TICK -> {
                    when {
                        // 初始化就控制的读取内容
                        progress < 4000 -> {
                            progress += 20
                        }

                        // The rate slows as progress rises: +20 per 50 ms is 2% per second, then
                        // +10, +5, +2 and +1. Values from 4000 to 5999 match no branch, so the
                        // tick keeps rescheduling without moving them.
                        progress in 6000..12999 -> {
                            progress += 20
                        }

                        progress in 13000..14999 -> {
                            progress += 10
                        }

                        progress in 15000..16999 -> {
                            progress += 5
                        }

                        progress in 17000..18999 -> {
                            progress += 2
                        }

                        progress in 19000..19900 -> {
                            progress += 1
                        }
                    }
                    viewBinding?.progressSb?.progress = progress + 400
                    // Only exactly 20000 ends loading. reset runs before the listener, so the view
                    // is already hidden and its messages cleared when onLoadingFinished is called.
                    if (progress == 20000) {
                        // 结束处理
                        reset()
                        mGameLoadingListener?.onLoadingFinished()
                    } else {
                        sendEmptyMessageDelayed(MSG_PROGRESS_TICK, 50)
                    }
                }
                // Applies one queued increment every 50 ms; when the list is used up, it hands
                // over to the tick with no delay.
                MSG_PROGRESS_STEP -> {
                    if (stepIndex < progressSteps!!.size) {
                        progress += progressSteps!![stepIndex]
                        viewBinding?.progressSb?.progress = progress + 400
                        stepIndex++
                        sendEmptyMessageDelayed(MSG_PROGRESS_STEP, 50)
                    } else {
                        sendEmptyMessage(MSG_PROGRESS_TICK)
                    }
                }

                MSG_BACKGROUND_SWITCH -> {
                    cycleBackground()
                }
            }
        }
    }


    /**
     * Stops both progress chains but leaves MSG_BACKGROUND_SWITCH queued.
     */
    fun cancelPendingMessages() {
        handler.removeMessages(MSG_PROGRESS_TICK)
        handler.removeMessages(MSG_PROGRESS_STEP)
    }

    /**
     * The text stays only until the next bar change, when the listener rewrites progressDes.
     */
    fun showMessage(message: String) {
        viewBinding?.progressTv?.visibility = GONE
        viewBinding?.progressDes?.text = message
    }

    interface GameLoadingListener {
        fun onLoadingFinished()
        fun onClick(v: View?)
    }

    fun setExitGameViewVisible(visible: Boolean) {
        viewBinding?.exitGameTv?.visibility = if (visible) VISIBLE else GONE
    }

}
