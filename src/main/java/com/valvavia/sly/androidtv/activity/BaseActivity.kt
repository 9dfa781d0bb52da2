/*
 * Abstract base activity that places each subclass's view binding inside a shared outer layout,
 * hides the system bars, and connects the screen to EventBus, network changes and request
 * progress. onCreate sets up the outer layout and the subclass binding, registers with EventBus,
 * then calls the subclass's initViews and registers the network listener; onDestroy undoes those
 * registrations and cancels pending loading callbacks. Requests report through start, end and
 * error, where by default only REQUEST_ID_LOADING drives the single, lazily built loading dialog,
 * and the schedule helpers delay showing it by 500 ms. Key handling sends back and gamepad keys to
 * the scan-login loading popup, the exit popup and the game float ball, while helper methods show
 * toasts and centered popups for login, membership, play-time, real-name and privacy flows. The
 * companion object holds state shared by all instances: config, device flags, privacy version and
 * the login flag.
 */
package com.valvavia.sly.androidtv.activity

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import org.greenrobot.eventbus.EventBus

import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.JsonObject
import com.lxj.xpopup.core.BasePopupView
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.SafeLifecycleRegistry
import com.valvavia.sly.androidtv.bean.ConfigBean
import com.valvavia.sly.androidtv.bean.PrivacyCommonInfoBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.common.WebSocketHandler
import com.valvavia.sly.androidtv.databinding.ActivityBaseBinding
import com.valvavia.sly.androidtv.databinding.ActivityGameBinding
import com.valvavia.sly.androidtv.dialog.LoadingDialog
import com.valvavia.sly.androidtv.dialog.MemberPopup
import com.valvavia.sly.androidtv.dialog.PlayTimeWarnPopup
import com.valvavia.sly.androidtv.dialog.RealNamePopup
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.ChannelHelper
import com.valvavia.sly.androidtv.util.ExtensionsHelper
import com.valvavia.sly.androidtv.widget.AppFloatBall
import com.valvavia.sly.androidtv.widget.GameFloatBallView
import com.valvavia.sly.tvtouch.activity.HomeActivity
import com.valvavia.sly.tvtouch.activity.MemberCenterActivity
import com.valvavia.sly.tvtouch.common.ConnectGamePadManager
import com.valvavia.sly.tvtouch.common.GameFloatBallManager
import com.valvavia.sly.tvtouch.common.GameManager
import com.valvavia.sly.tvtouch.extension.showCommonCenterPopup
import com.valvavia.sly.tvtouch.popup.CommonCenterPopup
import com.valvavia.sly.tvtouch.popup.GameLoadingScanLoginPopup
import com.valvavia.sly.tvtouch.popup.SleepPopup
import com.valvavia.sly.tvtouch.popup.base.BaseCommonCenterPopup

import app.event.ActivityChangedEvent
import app.event.ActivityEvents
import app.event.BackActivityEvent
import app.event.BaseEvent
import app.event.ForegroundActivityEvent
import app.event.PopupDismissEvent
import app.event.RequestCodeEvent
import app.event.StartActivityEvent
import app.event.TopActivityEvent

import app.http.LoadingListener

import java.lang.reflect.Field

import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.lxj.xpopup.interfaces.SimpleCallback

import toast.ToastHelper

/**
 * VB is the subclass's own binding, which is inflated into the container of the shared base
 * layout.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), LoadingListener, NetworkUtils.OnNetworkStatusChangedListener {

    /**
     * Log tag used by every log call in this class; subclasses may replace it.
     */
    var tag: String = TAG
    private var _viewBinding: VB? = null
    /**
     * Throws a NullPointerException if it is read before initBinding runs in onCreate, or if the
     * subclass's inflateBinding returned null.
     */
    val viewBinding: VB
        get() = _viewBinding!!
    /**
     * onKeyDown calls callOnClick on whatever view this holds; while it is null, the gamepad A key
     * does nothing here.
     */
    var focusView: View? = null
    /**
     * Main-thread handler for the delayed loading runnables; onDestroy clears every callback on
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted by scheduleStartLoading; it passes REQUEST_ID_LOADING so that isLoadingEnable accepts
     * it and the dialog appears.
     */
    private val showLoadingRunnable: Runnable = Runnable {
        start(REQUEST_ID_LOADING)
    }

    /**
     * Posted by scheduleEndLoading and showErrorHint; it dismisses the dialog through end.
     */
    private val hideLoadingRunnable: Runnable = Runnable {
        end(REQUEST_ID_LOADING)
    }

    /**
     * Snapshot taken at construction. onConnected and onDisconnected keep it current, and
     * onConnected uses it to ignore repeated connect callbacks.
     */
    var networkConnected = NetworkUtils.isConnected()
    /**
     * Built by the first accepted start call and reused from then on; it is never rebuilt.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Checked by the X, Y and menu key branches; while it is null, those keys fall through to the
     * default handling.
     */
    var widget: GameFloatBallView? = null
    var mAppFloatBall: AppFloatBall? = null
    /**
     * Single slot for the member, play-time and real-name popups: each show dismisses the previous
     * popup before replacing it.
     */
    var centerPopup: BaseCommonCenterPopup? = null
    /**
     * When true, back finishes this activity and starts HomeActivity instead of using the default
     * back behavior.
     */
    var closeOnBack: Boolean = false
    var pendingRunnable: Runnable? = null
    private var sleepPopup: SleepPopup? = null
    /**
     * Set in onResume and cleared in onStop, not in onPause, so it stays true while the activity
     * is paused but still visible.
     */
    var resumed: Boolean = false
    /**
     * The saved-state bundle handed to onCreate, kept by processExtraData; it is null on a first
     * launch.
     */
    private var extraData: Bundle? = null

    /**
     * Separate slot used only by showWarningAndExit, so showing that warning never dismisses
     * centerPopup.
     */
    private var commonPopup: BaseCommonCenterPopup? = null
    /**
     * Set to true by both privacy methods at the end of this class; nothing in this class resets
     * it to false.
     */
    var privacyUpdateNeeded = false
    /**
     * Companion state is shared by every activity instance and is not tied to the lifecycle of any
     * one of them.
     */
    companion object {
        const val TAG = "BaseActivity"
        /**
         * Only this id shows and hides the loading dialog by default. Because it is negative,
         * updateLogin also leaves the activity open for it.
         */
        const val REQUEST_ID_LOADING = -1
        /**
         * Shows no dialog but still gets an error toast, because error skips the toast only for
         * IGNORE_REQUEST_ID.
         */
        const val REQUEST_ID_SILENT = -4
        /**
         * Errors reported with this id show no toast.
         */
        const val IGNORE_REQUEST_ID = -2

        const val USER_ID_KEY = "user_id"
        const val TICKET_KEY = "ticket"

        /**
         * Reset to false at the start of updateLogin, whether or not the login succeeded.
         */
        var loggingIn = false

        /**
         * Bit set tested by the isDeviceType methods.
         */
        var deviceFlags: Int = 0

        val mainHandler = Handler(Looper.getMainLooper())

        /**
         * 隐私协议最新一版的版本号
         */
        var privacyVersion = 0

        /**
         * Starts with autoUpdate and clientType at -1 until updateConfig merges a server config
         * into it.
         */
        var config: ConfigBean = ConfigBean().apply {
            autoUpdate = -1
            clientType = -1
        }

        var flagged = false
    }

    /**
     * Runs during construction, before onCreate and before any subclass init blocks.
     */
    init {
        patchLifecycle()
    }

    /**
     * The binding has to come first: updateTipImage and initViews, called later in onCreate, look
     * up views in the content it sets.
     */
    private fun init() {
        initBinding()
        initImmersionBar()
        // isEventBusEnabled is asked again in onDestroy, so it must return the same answer both
        // times or registration and unregistration get out of step.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
    }

    open fun isEventBusEnabled() = true

    /**
     * Order matters: the content view exists before updateTipImage looks up its image, saved state
     * is stored before the subclass's initViews runs, and the network listener is registered last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtils.iTag("AndroidAutoSize", "onCreate ${AutoSizeConfig.getInstance().screenWidth}, ${resources?.displayMetrics?.widthPixels}, ${ScreenUtils.getScreenWidth()}, ${this}")
        super.onCreate(savedInstanceState)
        init()
        updateTipImage()
        processExtraData(savedInstanceState)
        initViews()
        registerNetworkListener()
    }

    /**
     * On the main thread, every call reads the current width into AutoSizeConfig and reapplies
     * AutoSize's density conversion to the returned resources. Calls from other threads get the
     * resources without any adjustment.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            res?.displayMetrics?.let {
                AutoSizeConfig.getInstance().setScreenWidth(it.widthPixels)
            }
            AutoSizeCompat.autoConvertDensityOfGlobal(res)
        }
        return res
    }

    /**
     * Only channels for which ChannelHelper.shouldCheckSplitScreen holds react to size changes, by
     * checking for a split-screen width.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (ChannelHelper.shouldCheckSplitScreen()) {
            checkSplitScreenSize()
        }
    }

    /**
     * Replaces the stored intent, so later getIntent calls see the newest launch rather than the
     * one that created the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Request code 100 carries the privacy agreement answer: RESULT_OK is only logged, and any
     * other result finishes all activities.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                LogUtils.i(tag, "agree privacy: $requestCode, $resultCode, $data")
            } else {
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
            }
        }
    }

    /**
     * Back is swallowed while the scan-login loading popup is showing over the top activity. The
     * popup is dismissed only when no token is stored; with a token, the press does nothing at
     * all.
     */
    override fun onBackPressed() {
        val handled = GameManager.getInstance().loadingPopupRef?.get()?.let {
            var isLoadingNotLogged = false
            if (it is GameLoadingScanLoginPopup && it.isShow && it.currentActivity == com.blankj.utilcode.util.ActivityUtils.getTopActivity()) {
                // 未登录时才能点击返回退出
                if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                    GameManager.getInstance().loadingPopupRef?.get()?.run {
                        (this as? GameLoadingScanLoginPopup)?.dismiss()
                    }
                }
                isLoadingNotLogged = true
            }
            isLoadingNotLogged
        } ?: false
        if (!handled) {
            if (closeOnBack) {
                finish()
                HomeActivity.actionStart(this@BaseActivity)
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    /**
     * Subclasses override this to read launch data. The base keeps the saved state and logs; it
     * runs after the binding exists but before initViews.
     */
    open fun processExtraData(savedInstanceState: Bundle?) {
        extraData = savedInstanceState
        LogUtils.i(tag, "processExtraData shouldLoginSilently=${AppUtil.shouldLoginSilently}, action=${intent?.action}")
    }

    /**
     * Acts only below Lollipop: it walks from the runtime class up through its superclasses until
     * one declares a field named mLifecycleRegistry, then swaps in a SafeLifecycleRegistry. On API
     * 21 and above it does nothing, and any exception is logged, leaving the original registry in
     * place.
     */
    fun patchLifecycle() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                var s: Class<*>? = javaClass
                var f: Field? = null
                while (s != null && f == null) {
                    try {
                        f = s.getDeclaredField("mLifecycleRegistry")
                    } catch (e: NoSuchFieldException) {
                        s = s.superclass
                    }
                }
                if (f != null) {
                    f.isAccessible = true
                    f.set(this, SafeLifecycleRegistry(this))
                }
            }
        } catch (e: Exception) {
            LogUtils.e("patchLifecycleForXPopup", e)
        }
    }

    /**
     * Inflates the shared base layout as the content view, then asks the subclass to inflate its
     * own binding into that layout's container; whether the binding is attached is up to
     * inflateBinding.
     */
    fun initBinding() {
        ActivityBaseBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            _viewBinding = inflateBinding(layoutInflater, it.container)
        }
    }

    open fun registerNetworkListener() {
        NetworkUtils.registerNetworkStatusChangedListener(this)
    }

    /**
     * Repeated connect callbacks are ignored until onDisconnected clears the flag. On a real
     * reconnect, onResume is called directly on each fragment and a TopActivityEvent naming
     * HomeActivity is posted.
     */
    override fun onConnected(type: NetworkUtils.NetworkType?) {
        if (networkConnected) {
            return
        }
        networkConnected = true
        LogUtils.d(tag, "Network onConnected ${type?.name}")
        for (fragment in supportFragmentManager.fragments) {
            fragment?.onResume()
        }
        EventBus.getDefault().post(TopActivityEvent(HomeActivity::class.java))
    }

    override fun onDisconnected() {
        networkConnected = false
        LogUtils.d(tag, "Network onDisconnected")
    }

    /**
     * Subclasses inflate their binding into container; returning null leaves viewBinding throwing
     * on every read.
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): VB?

    override fun start(requestId: Int) {
        // Ids rejected by isLoadingEnable are only logged. The dialog is not cancelable, and its
        // key listener returns true for every key except back, so it consumes those keys; back is
        // passed on but cannot cancel the dialog.
        LogUtils.iTag(tag, "start: $this, requestId: $requestId")
        if (isLoadingEnable(requestId) && !isDestroyed) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.Builder(this)
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .setMessage(resources.getString(R.string.loading))
                    .create()
                loadingDialog?.setOnKeyListener { _, keyCode, _ ->
                    keyCode != KeyEvent.KEYCODE_BACK
                }
            }
            // Repeated start calls while the dialog is shown do not stack; the one dialog stays
            // shown.
            if (loadingDialog?.isShowing != true) {
                loadingDialog?.show()
            }
        }
    }

    override fun end(requestId: Int) {
        LogUtils.iTag(tag, "end: $this, requestId: $requestId")
        // No counting is kept: after two start calls, a single end dismisses the dialog.
        if (isLoadingEnable(requestId) && !isDestroyed) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * An ApiException shows its own message; any other throwable, including null, shows the
     * generic service error string.
     */
    override fun error(e: Throwable?, requestId: Int) {
        LogUtils.iTag(tag, "error: $this, requestId: $requestId, ${e?.message}")
        if (requestId != IGNORE_REQUEST_ID) {
            if (e is ApiException) {
                ToastHelper.show(e.message)
            } else {
                ToastHelper.show(resources.getString(R.string.service_error))
            }
        }
    }

    /**
     * Subclasses may override this to let more ids drive the dialog.
     */
    override fun isLoadingEnable(requestId: Int) = requestId == REQUEST_ID_LOADING

    /**
     * Undoes onCreate's registrations and drops any pending show or hide runnables, so none fire
     * after destruction. The dialog is dismissed but its reference is kept.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.iTag(tag, "onDestroy: $this")
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        handler.removeCallbacksAndMessages(null)
        loadingDialog?.dismiss()

    }

    abstract fun initViews()

    /**
     * Lets content extend under the system bars and hides both the status and navigation bars;
     * subclasses may override this.
     */
    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    /**
     * Broadcasts the given action so that only receivers holding receiverPermission get it; both
     * values default to string resources.
     */
    open fun closeDialog(
        action: String = getString(R.string.st_permission_action_dismiss),
        receiverPermission: String = getString(R.string.st_permission_msg)
    ) {
        applicationContext?.sendBroadcast(Intent(action), receiverPermission)
    }

    /**
     * Dismissing this warning in any way, by either button or otherwise, logs the user out through
     * exitLogin.
     */
    open fun showAccountLoginWarning() {
        showCommonCenterPopup("安全提示", "您当前的账号已在其他设备上登录，如果不是您本人操作，请尽快修改密码", "", "我知道了",
            popupCallback = object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    exitLogin()
                }
            })
    }

    /**
     * Clears the stored token, user and real-name status, stops the socket, cache, analytics
     * identity and float ball, then opens HomeActivity with isExitLogin set to true. The parameter
     * shadows the extraData field, so the chain below yields the passed bundle, or a new one when
     * it is null; a passed bundle is modified in place.
     */
    fun exitLogin(extraData: Bundle? = null) {
        // 清除登陆信息
        SharedPreferenceUtil.setToken("")
        AppUtil.saveCurrentUser(null)
        SharedPreferenceUtil.setRealNameAuthStatus(false)
        // 停止websocket消息
        WebSocketHandler.closeConnection()
        CacheMemoryStaticUtils.clear()
        ValvaviaDataAPI.sharedInstance().setBusinessID("")
        ValvaviaDataAPI.sharedInstance().logout()
        // 隐藏悬浮球
        GameFloatBallManager.getInstance().hideBall()
        GameFloatBallManager.getInstance().stopFloatBallService()
        EventBus.getDefault().post(ForegroundActivityEvent(HomeActivity::class.java))

        val actualExtraData = extraData?.let { it } ?: extraData ?: Bundle()
        actualExtraData.run {
            putBoolean("isExitLogin", true)
        }
        HomeActivity.actionStart(this@BaseActivity, true, actualExtraData)
    }

    /**
     * Replaces centerPopup with a member popup. OK opens the member center. Cancel just closes the
     * popup when loginAgain is true; otherwise it asks for confirmation, where the first callback
     * closes the member popup and posts StartActivityEvent and the second opens the member center.
     */
    fun showMemberWarningPopup(memberDes: String?, loginAgain: Boolean = false) {
        centerPopup?.dismiss()
        val memberPopup = MemberPopup(this, memberDes)
        memberPopup.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (v?.id == R.id.ok_tv) {
                    MemberCenterActivity.start(this@BaseActivity)
                } else if (v?.id == R.id.cancel_tv) {
                    if (loginAgain) {
                        centerPopup?.dismiss()
                    } else {
                        this@BaseActivity.showCommonCenterPopup(
                            "温馨提示", "放弃开通会员将会退出游戏，确定要放弃吗？", "放弃", "继续开通",
                            {
                                centerPopup?.dismiss()
                                EventBus.getDefault().post(StartActivityEvent())
                            }, {
                                MemberCenterActivity.start(this@BaseActivity)
                            })
                    }
                }
            }
        })
        memberPopup.showPopup()
        centerPopup = memberPopup
    }

    /**
     * Shows the given text, or an empty text when it is null, with a single acknowledge button.
     */
    fun showHealthTip(memberDes: String?) {
        showCommonCenterPopup("适度游戏益脑，享受健康生活", memberDes
            ?: "", null, "我知道了")
    }

    /**
     * 隐藏悬浮球
     */
    fun hideFloatBall() {
        // Delegates entirely to GameFloatBallManager.updateGameStatus; it is reached from the Y
        // and menu keys.
        GameFloatBallManager.getInstance().updateGameStatus()
    }

    /**
     * 警示语并关闭游戏页
     */
    fun showWarningAndExit(message: String) {
        // Dismissing the previous warning first keeps only one on screen. When the new one is
        // dismissed, only a GameActivity finishes; other activities stay open.
        commonPopup?.dismiss()
        commonPopup = CommonCenterPopup(this, "温馨提示",
            message, "", "我知道了").apply {
            showPopup(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    (this@BaseActivity as? GameActivity)?.let {
                        it.finish()
                    }
                }
            })
        }
    }

    /**
     * Exits the online room only when the float-ball bean reports an online game whose client type
     * matches HttpUtil.platformType, ignoring case; otherwise nothing happens.
     */
    fun launchOnlineGame() {
        GameFloatBallManager.getInstance().gameFloatBean?.onlineGame?.let {
            if (it.isHasGameOnline &&
                it.clientType.equals(HttpUtil.platformType, true)) {
                GameManager.getInstance().exitOnlineRoom(1)
            }
        }
    }

    fun showFloatBall() {
        // Delegates to GameFloatBallManager.releaseGame; it is called for the X key and on
        // PopupDismissEvent.
        GameFloatBallManager.getInstance().releaseGame()
    }

    /**
     * Same pattern as showMemberWarningPopup, but without a loginAgain shortcut: cancel always
     * asks for confirmation, and every member-center launch carries a SECTION_KEY extra.
     */
    fun showPlayTimeWarning() {
        centerPopup?.dismiss()
        centerPopup = PlayTimeWarnPopup(this).apply {
            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    if (v?.id == R.id.ok_tv) {
                        val extraData =
                            Bundle().apply { putString("SECTION_KEY", "shop_time_useup_yoodo") }
                        MemberCenterActivity.start(this@BaseActivity, extraData)
                    } else if (v?.id == R.id.cancel_tv) {
                        this@BaseActivity.showCommonCenterPopup("温馨提示",
                            "时长不足将会退出游戏，确定要放弃吗？", "放弃", "继续充值",
                            {
                                centerPopup?.dismiss()
                                EventBus.getDefault().post(StartActivityEvent())
                            }, {
                                val extraData =
                                    Bundle().apply { putString("SECTION_KEY", "shop_time_useup_yoodo") }
                                MemberCenterActivity.start(this@BaseActivity, extraData)
                            })
                    }
                }
            })
        }
        (centerPopup as? PlayTimeWarnPopup)?.showPopup()
    }

    /**
     * The base returns 0, which refreshTipImage treats as having no image.
     */
    open fun getTipImageRes(): Int {
        return 0
    }

    /**
     * The image is hidden when no gamepad is connected or when the resource id is not positive.
     * For example, with one pad connected and a subclass returning a real drawable id, the image
     * is shown. A layout without ab_tip_img is skipped through the null-safe calls.
     */
    fun refreshTipImage() {
        val imageView = findViewById<ImageView?>(R.id.ab_tip_img)
        if (ConnectGamePadManager.getInstance().gamepads.isEmpty()
            || getTipImageRes() <= 0
        ) {
            imageView?.visibility = View.GONE
        } else {
            imageView?.visibility = View.VISIBLE
            imageView?.setImageResource(getTipImageRes())
        }
    }

    fun showPrivacy(
        showActionArea: Boolean = false,
        versionNum: String = "",
        jumpToMain: Boolean = false,
        requestCode: Int? = null
    ) {
        // Opens the web page activity with the stored privacy agreement value and a fixed title.
        WebViewActivity.start(this, SharedPreferenceUtil.getPrivacyAgreement(), "隐私政策")
    }

    /**
     * 获取当前显示的Display
     */
    fun getCurrentDisplay(): Display {
        // Activity.getDisplay exists only from API 30; the fallback covers a null result there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display ?: windowManager.defaultDisplay
        } else {
            windowManager.defaultDisplay
        }
    }

    /**
     * Consumes back and gamepad B, on both key down and key up, while no token is stored and the
     * scan-login loading popup is showing. Only the down event dismisses the popup, so one press
     * closes it once. Unlike onBackPressed, this does not check which activity the popup belongs
     * to.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            val loadingCreated = GameManager.getInstance().loadingPopupRef?.get()?.let {
                var isLoadingShowLogin = false
                if (it is GameLoadingScanLoginPopup && it.isShow) {
                    isLoadingShowLogin = true
                }
                isLoadingShowLogin
            } ?: false
            if (loadingCreated && event != null && (event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_BUTTON_B)) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    GameManager.getInstance().loadingPopupRef?.get()?.run {
                        (this as? GameLoadingScanLoginPopup)?.dismiss()
                    }
                }
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Keys whose branches return true skip the default handling. The others still reach
     * super.onKeyDown, including the B branch that calls onBackPressed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        LogUtils.iTag(tag, "onKeyDown keyCode: $keyCode")
        when (keyCode) {
            // Gamepad A clicks the tracked focus view only where AppUtil.isChangAnCar holds.
            // Elsewhere it falls through to the default handling.
            KeyEvent.KEYCODE_BUTTON_A -> {
                if (AppUtil.isChangAnCar) {
                    focusView?.callOnClick()
                }
            }

            // Only HomeActivity intercepts back here, asking before quitting; other activities
            // continue to the default handling.
            KeyEvent.KEYCODE_BACK -> {
                if (this is HomeActivity) {
                    showExitPopup()
                    return true
                }
            }
            KeyEvent.KEYCODE_BUTTON_B -> {
                if (this is HomeActivity) {
                    showExitPopup()
                    return true
                } else if (AppUtil.isChangAnCar) {
                    onBackPressed()
                }
            }
            // X acts only when the ball is visible and the online game status is not 1; a missing
            // bean or status also counts as not 1.
            KeyEvent.KEYCODE_BUTTON_X -> {
                if (widget?.isBallVisible() == true && GameFloatBallManager.getInstance().gameFloatBean?.onlineGame?.status != 1) {
                    showFloatBall()
                    return true
                }
            }
            // Y and menu act only while the ball is visible and no sort popup is showing.
            KeyEvent.KEYCODE_BUTTON_Y, KeyEvent.KEYCODE_MENU -> {
                if (widget?.isBallVisible() == true && GameManager.getInstance().sortPopupRef?.get()?.isShow != true) {
                    hideFloatBall()
                    return true
                }
            }
            else -> {}
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The first callback cancels pending version-check work before exiting the app.
     */
    fun showExitPopup() {
        showCommonCenterPopup("退出系统",
            "确定要退出飞星云游戏吗？",
            "立即退出",
            "再玩一会",
            {
                AllenVersionChecker.getInstance().cancelAllMission()
                AppUtils.exitApp()
            }
        )
    }

    /**
     * Threshold example: a real width of 1920 gives 1280, so a window 1200 pixels wide counts as
     * narrow and shows the sleep popup. Above 5000 pixels, for example at 6000, the threshold
     * drops to a third, which is 2000.
     */
    fun checkSplitScreenSize() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        val display: Display = getCurrentDisplay()
        val realDisplayMetrics = DisplayMetrics()
        display.getRealMetrics(realDisplayMetrics)
        val towThirdsScreenWidth = if (realDisplayMetrics.widthPixels > 5000) {
            realDisplayMetrics.widthPixels / 3
        } else realDisplayMetrics.widthPixels * 2 / 3

        // The window width as this activity's resources see it, compared against the full physical
        // width of the display.
        val currentScreenWidth = resources.displayMetrics.widthPixels
        LogUtils.iTag("AndroidAutoSize", "checkSplitScreenSize -> currentScreenWidth=$currentScreenWidth" +
            ", towThirdsScreenWidth=$towThirdsScreenWidth" +
            ", realScreenWidth=${realDisplayMetrics.widthPixels}" +
            ", AutoSizeWidth=${AutoSizeConfig.getInstance().screenWidth}, ${ScreenUtils.getScreenWidth()}, ${this}")
        if (currentScreenWidth <= towThirdsScreenWidth) {
            if (sleepPopup?.isShow == true) {
                // avoid duplicate open
                return
            }
            // Any click on the sleep popup exits the app. On the splash screen, BackActivityEvent
            // is posted just before the popup appears.
            sleepPopup = SleepPopup(this).apply {
                setOnClickListener(ExitClickListener())
                showWithAnimation(object : SimpleCallback() {
                    override fun beforeShow(popupView: BasePopupView?) {
                        if (this@BaseActivity is SplashActivity) {
                            EventBus.getDefault().post(BackActivityEvent())
                        }
                    }
                })
            }
        } else {
            // The window is wide enough: the splash screen continues, HomeActivity on a real width
            // above 5000 is recreated, and any sleep popup is dismissed.
            if (this@BaseActivity is SplashActivity) {
                (this@BaseActivity as SplashActivity).onSplashFinished()
            }
            if (this@BaseActivity is HomeActivity && realDisplayMetrics.widthPixels > 5000) {
                recreate()
            }
            sleepPopup?.dismiss()
        }
    }

    /**
     * Confirms with a toast only when the response code is 0; a null response or any other code
     * shows nothing.
     */
    fun onSmsSent(body: ResponseItem<JsonObject>?) {
        if (body?.code == 0) {
            showStToast("已发送短信")
        }
    }

    /**
     * Colors only the first occurrence of colorText, and only when colorText is non-empty, because
     * every string contains the empty string. Example: the text "Left 10 min" with colorText "10"
     * gives startIndex 5 and a span from 5 up to 7. The default color is read from resources on
     * each call.
     */
    fun showStToast(
        text: String?, colorText: String = "",
        @ColorInt color: Int = resources.getColor(R.color.button_center_color),
        isLong: Boolean = false
    ) {
        if (text == null) {
            return
        }
        var toastText: CharSequence = text
        if (text.contains(colorText) && !TextUtils.isEmpty(colorText)) {
            val startIndex = text.indexOf(colorText)
            toastText = SpannableString(text).apply {
                setSpan(ForegroundColorSpan(color), startIndex, colorText.length + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        val toastView = LayoutInflater.from(this).inflate(R.layout.st_gaming_toast_view, null) as TextView
        toastView.text = toastText
        ToastUtils.make().setNotUseSystemToast().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(isLong).show(toastView)
    }

    /**
     * A bgRes of 0 keeps the layout's own background; the toast is long, placed at the top end and
     * offset downward by the w_240 dimension.
     */
    fun showStToastWithBg(text: String?, @DrawableRes bgRes: Int = 0) {
        val toastView = LayoutInflater.from(this).inflate(R.layout.gaming_toast_view_withbg, null) as TextView
        toastView.text = text
        if (bgRes > 0) {
            toastView.setBackgroundResource(bgRes)
        }
        ToastUtils.make().setNotUseSystemToast().setGravity(Gravity.TOP or Gravity.END, 0, resources.getDimensionPixelSize(R.dimen.w_240)).setDurationIsLong(true).show(toastView)
    }

    /**
     * Inflates from the application context rather than from this activity, and returns early when
     * ExtensionsHelper.isEmpty holds or the inflated root is not a TextView.
     */
    fun showToast(text: String?, isLong: Boolean = false) {
        if (ExtensionsHelper.isEmpty(text)) {
            return
        }
        val toastView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.st_gaming_toast_view, null) as? TextView ?: return
        toastView.text = text
        ToastUtils.make().setNotUseSystemToast().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(isLong).show(toastView)
    }

    /**
     * The escaped dollar signs make these literal placeholder tokens, and every occurrence is
     * replaced. Example: "Banned for ${reason} until ${endTime}", with reason "spam" and endTime
     * "noon", gives "Banned for spam until noon".
     */
    open fun showPunishPopup(sourceText: String, reason: String, punish: String, endTime: String) {
        showCommonCenterPopup("温馨提示",
            sourceText.replace("\${reason}", reason)
                .replace("\${punish}", punish)
                .replace("\${endTime}", endTime),
            "", "我知道了")
    }

    open fun showErrorHint(parent: ViewGroup, onlyTips: Boolean = false, @DrawableRes imgRes: Int = R.mipmap.no_network,
                      msg: String? = resources.getString(R.string.load_error_text), retryText: String? = "点击重试",
                      onClickListener: View.OnClickListener? = null) {
        handler.removeCallbacks(showLoadingRunnable)
        handler.postDelayed(hideLoadingRunnable, 500)
    }

    /**
     * Cancels a show that has not run yet and dismisses 500 ms later, so a request that ends soon
     * after scheduleStartLoading never shows the dialog. For example, with a start at 0 ms and an
     * end at 300 ms, the show due at 500 ms is removed.
     */
    open fun scheduleEndLoading(parent: ViewGroup) {
        handler.removeCallbacks(showLoadingRunnable)
        handler.postDelayed(hideLoadingRunnable, 500)
    }

    fun scheduleStartLoading() {
        // Does not cancel a pending hide. If a hide is due at 500 ms and this runs at 100 ms, the
        // show fires at 600 ms and the dialog stays up until the next end.
        handler.postDelayed(showLoadingRunnable, 500)
    }

    /**
     * The view is inflated without a parent, so the caller must add it. The top margin applies
     * only when the icon's layout params are margin params, and the refresh line and its click
     * listener are used only when messageDes is non-empty.
     */
    fun createEmptyView(@DrawableRes imgRes: Int, message: String?,
                     messageDes: String? = null, onClickListener: View.OnClickListener? = null,
                     iconMarginTop: Int? = null): View? {
        val mInflater = LayoutInflater.from(this)
        val view: View = mInflater.inflate(R.layout.st_empty_view, null)
        val icon = view.findViewById<ImageView>(R.id.st_empty_icon)
        icon.setImageResource(imgRes)
        iconMarginTop?.let {
            (icon.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = it
        }
        val dataContentTv = view.findViewById<TextView>(R.id.st_empty_content)
        dataContentTv.text = message
        if (!TextUtils.isEmpty(messageDes)) {
            val dataDes = view.findViewById<TextView>(R.id.st_empty_refresh)
            dataDes.visibility = View.VISIBLE
            dataDes.text = messageDes
            dataDes.setOnClickListener(onClickListener)
        } else {
            view.findViewById<TextView>(R.id.st_empty_refresh).visibility = View.GONE
        }
        return view
    }

    /**
     * The background defaults to the free-game toast drawable; the toast is always long and
     * centered.
     */
    fun showFreeGameToast(toastText: String?, @DrawableRes bgRes: Int = R.drawable.free_game_toast) {
        val toastView = LayoutInflater.from(this).inflate(R.layout.free_game_toast_view, null)
        toastView.findViewById<FrameLayout>(R.id.toast_fl).setBackgroundResource(bgRes)
        toastView.findViewById<TextView>(R.id.toast_text).text = toastText
        ToastUtils.make().setNotUseSystemToast().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true).show(toastView)
    }

    /**
     * In the isQualerix branch, a confirm popup that is not kept in centerPopup names the user's
     * phone number, or nothing when no user is stored, and its OK button calls
     * HttpUtil.requestQrCodeSend with idauth. Otherwise, centerPopup is replaced by the real-name
     * popup.
     */
    fun showRealNamePopup(status: Int = 1, runnable: Runnable? = null) {
        LogUtils.i(tag, "showRealNamePopup status=$status")
        if (AppUtil.isQualerix) {
            val current = AppUtil.getUser
            val phone = current?.cellphone ?: ""
            val realNameTip =
                "当前账户还未实名认证，无法启动游戏~\n你的手机号${phone}会收到实名认证短信，请注意查收手机短信并进行实名认证"
            CommonCenterPopup(this, "温馨提示", realNameTip, "取消", "去实名").apply {
                setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        if (v?.id == R.id.ok_tv) {
                            HttpUtil.requestQrCodeSend(this@BaseActivity, "idauth")
                        }
                    }
                })
            }.showPopup()
        } else {
            centerPopup?.dismiss()
            centerPopup = RealNamePopup(this)
            centerPopup?.showPopup()
        }
    }

    /**
     * The base reports "not handled" by returning false; subclasses override it.
     */
    open fun backToTop(): Boolean {
        LogUtils.i(tag, "backToTop")
        return false
    }

    /**
     * Delivered on the main thread, and only when isEventBusEnabled let onCreate register this
     * activity; any other event type is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(messageEvent: BaseEvent) {
        when (messageEvent) {
            is PopupDismissEvent -> {
                showFloatBall()
            }
            is ActivityChangedEvent -> {
                refreshTipImage()
            }
            else -> {}
        }
    }

    /**
     * Non-null only for a GameActivity whose game-loading frame is visible; the cast relies on a
     * GameActivity's binding being an ActivityGameBinding.
     */
    fun getLoadingBundle(): Bundle? {
        var bundle: Bundle? = null
        if (this is GameActivity) {
            val binding = viewBinding as ActivityGameBinding
            val isLoading = binding.loadGameFl.visibility == View.VISIBLE
            if (isLoading) {
                bundle = Bundle().apply { putBoolean("gameLoading", true) }
            }
        }
        return bundle
    }

    /**
     * The second value of config.update's result is read as a bit set, and each FLAG bit that is
     * set posts its own event. Source 1 posts the request event even with no change. Example: with
     * the AUTO_UPDATE and CLIENT_TYPE bits set, the request and result events are posted but not
     * the finish event.
     */
    fun updateConfig(newConfig: ConfigBean?, source: Int) {
        val ret = config.update(newConfig)
        LogUtils.i(tag, "updateConfig config = $newConfig, changed = $ret")
        if (ret.second and ConfigBean.FLAG.AUTO_UPDATE.value == ConfigBean.FLAG.AUTO_UPDATE.value || source == 1) {
            EventBus.getDefault().post(ActivityEvents.ActivityRequestEvent(null, source))
        }
        if (ret.second and ConfigBean.FLAG.CLIENT_TYPE.value == ConfigBean.FLAG.CLIENT_TYPE.value) {
            EventBus.getDefault().post(ActivityEvents.ActivityResultEvent(null, source))
        }
        if (ret.second and ConfigBean.FLAG.GT4_TRY_COUNT.value == ConfigBean.FLAG.GT4_TRY_COUNT.value) {
            EventBus.getDefault().post(ActivityEvents.ActivityFinishEvent(null, source))
        }
    }

    /**
     * A null response or a missing access_token stores an empty token, which the key and back
     * handlers here treat as logged out. The raw data is cached under login_result before
     * RequestCodeEvent is posted. Only non-negative request ids finish this activity, so
     * REQUEST_ID_LOADING and REQUEST_ID_SILENT leave it open.
     */
    fun updateLogin(response: ResponseItem<JsonObject>?, requestId: Int) {
        loggingIn = false
        val data = response?.data
        val accessToken = if (response != null && data != null) {
            data.get("access_token")?.asString
        } else null
        SharedPreferenceUtil.setToken(accessToken ?: "")
        LogUtils.i(tag, "updateLogin")
        CacheMemoryStaticUtils.put("login_result", response?.data)
        EventBus.getDefault().post(RequestCodeEvent(requestId))
        if (requestId >= 0) {
            finish()
        }
    }

    /**
     * Exits the whole app on any click; it is attached to the sleep popup in checkSplitScreenSize.
     */
    class ExitClickListener : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            AppUtils.exitApp()
        }
    }

    /**
     * Each check needs every bit of its mask to be set, not just one of them. Example: a
     * deviceFlags value of 0x203 satisfies A, B and C but not D.
     */
    fun isDeviceTypeA(): Boolean {
        return deviceFlags and 0x201 == 0x201
    }

    fun isDeviceTypeB(): Boolean {
        return deviceFlags and 0x202 == 0x202
    }

    fun isDeviceTypeC(): Boolean {
        return deviceFlags and 0x203 == 0x203
    }

    fun isDeviceTypeD(): Boolean {
        return deviceFlags and 0x204 == 0x204
    }

    fun isDeviceTypeE(): Boolean {
        // A's mask already includes bit 0, so the result equals a test of bit 0 alone.
        return isDeviceTypeA() || deviceFlags and 1 == 1
    }

    open fun updateTipImage() {
        // Called from onCreate; the base just refreshes the tip image, and subclasses may override
        // it.
        refreshTipImage()
    }

    fun canShowPrivacyAuthorization(runnable: Runnable? = null) {
        LogUtils.d("privacy version -------> ${SharedPreferenceUtil.isPrivacyAuthorization()}...")
        // A privacy authorization still to be shown also marks the privacy text as needing a
        // refresh, before the request is made.
        if (SharedPreferenceUtil.isPrivacyAuthorization()) privacyUpdateNeeded = true
        HttpUtil.requestPrivacyAgreement(this, runnable = runnable)
    }

    /**
     * privacyVersion is companion state, so the latest server version is visible to every
     * activity. An update is flagged only when that version is strictly greater than the stored
     * alert version. The runnable runs in every case, including a null response.
     */
    fun updatePrivacyCommonInfo(response: ResponseItem<PrivacyCommonInfoBean>?, runnable: Runnable? = null) {
        LogUtils.d("privacy version -------> ${response?.data?.version}, ${SharedPreferenceUtil.getPrivacyCurrentVersionAlert()}")
        if (response?.data?.version != null) {
            privacyVersion = response.data?.version?.toInt() ?: 0
            val localVersion = SharedPreferenceUtil.getPrivacyCurrentVersionAlert().toInt()
            if (privacyVersion > localVersion) {
                privacyUpdateNeeded = true
            }
        }
        runnable?.run()
    }
}
