/*
 * Shows a panel for connecting a gamepad or keyboard and mouse, with a tab for each, a
 * virtual-gamepad QR code and an optional promotional image. Setup runs from initView: it wires
 * the tabs, checks how many gamepads are connected, and either shows a limit image or issues the
 * applyGamepad request tagged with RETRY_REQUEST_CODE. A response carrying a ticket draws the QR
 * code and starts polling through a main-looper Handler. Each poll result is handled on the UI
 * thread, either as a connection success or through handleConnectError. The selected tab, the
 * ticket, the last polling call and the handler's pending tasks are shared across these methods,
 * and detaching from the window cancels the call and all pending tasks.
 */
package com.valvavia.sly.tvtouch.view.game

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieDrawable
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.QRCodeTicket
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.databinding.ConnectDevicePlayGameViewBinding
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.bean.SectionImageBean
import com.valvavia.sly.tvtouch.common.ConnectGamePadManager
import com.valvavia.sly.tvtouch.view.base.VbFrameLayout
import solvifen.GameApi
import okhttp3.Call
import com.king.zxing.util.CodeUtils
import toast.ToastHelper
import java.lang.ref.WeakReference

/**
 * 连接设备游戏视图
 */

class ConnectDevicePlayGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VbFrameLayout<ConnectDevicePlayGameViewBinding>(context, attrs)  {

    companion object {
        /**
         * Passed with the applyGamepad request so that error() can recognise that request's
         * failures and schedule a retry.
         */
        const val RETRY_REQUEST_CODE = 36865
    }

    /**
     * 视图所在的位置(快捷菜单/引导连接设备/个人中心)，连接成功后根据位置执行不同的行为
     */
    enum class ShowPosition {

        /**
         * 快捷菜单
         */
        QUICK_MENU,

        /**
         * guide指导连接设备界面
         */
        GUIDE_CONNECT_DEVICE,

        /**
         * 个人中心
         */
        PERSONAL_CENTER;
    }

    /**
     * Holds only the most recent polling call, weakly, so onDetachedFromWindow can cancel it if it
     * has not been collected.
     */
    private var callRef: WeakReference<Call>? = null
    /**
     * Last ticket received; requestQrCode does nothing while it or its ticket is null.
     */
    private var qrCodeTicket: QRCodeTicket? = null
    /**
     * 0 selects the gamepad tab and 1 selects the keyboard/mouse tab; updateFocusUi branches only
     * on whether it is 0.
     */
    private var selectedTab = 0
    private var currentImage: SectionImageBean.SectionBean? = null
    /**
     * Bound to the main looper, so the retry and poll runnables run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())


    /**
     *
     * 连接游戏pad成功的回调
     */
    var onConnectGamePadSuccess: (() -> Unit)? = null


    /**
     * 返回按钮监听
     */
    var onBackListener: (() -> Unit)? = null;
    /**
     * 区分扫码连接按钮是在哪个位置，进行不同的操作
     */
    var showPosition: ShowPosition = ShowPosition.GUIDE_CONNECT_DEVICE
        set(position) {
            // Every branch uses safe calls on viewBinding, so setting this before the binding
            // exists changes only the stored field.
            field = position
            when (position) {
                ShowPosition.QUICK_MENU -> {
                    viewBinding?.tipsLl?.visibility = INVISIBLE
                    viewBinding?.infoTv?.text = "虚拟手柄仅可在游戏中使用"
                    viewBinding?.infoTv?.visibility = INVISIBLE
                }
                ShowPosition.GUIDE_CONNECT_DEVICE -> {
                    viewBinding?.tipsLl?.visibility = VISIBLE
                    // On TV the back-key hint is shown and the exit button hidden; on other
                    // devices the reverse, so exactly one exit route is visible.
                    if (AppUtil.isTV) {
                        viewBinding?.infoTv?.visibility = VISIBLE
                        viewBinding?.infoTv?.text = "按返回键可退出游戏";
                        viewBinding?.exitGcpTv?.visibility = GONE;
                    } else {
                        viewBinding?.infoTv?.visibility = GONE;
                        viewBinding?.exitGcpTv?.visibility = VISIBLE;
                    }
                }
                ShowPosition.PERSONAL_CENTER -> {
                    viewBinding?.tipsLl?.visibility = INVISIBLE
                    viewBinding?.infoTv?.text = "虚拟手柄仅可在游戏中使用"
                    viewBinding?.infoTv?.visibility = INVISIBLE
                }
            }
        }

    /**
     * Kept as one instance so scheduleRefresh can remove it before posting it again.
     */
    private val qrCodeRefreshTask = Runnable { requestQrCode() }


    override fun initView() {
        updateFocusUi(false)
        viewBinding?.gpTv?.let { gpTv ->
            gpTv.nextFocusDownId =
                if (viewBinding?.qrCodeLl?.visibility == VISIBLE) R.id.qr_code_refresh else R.id.give_pad_fl
            gpTv.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // Clicking the tab that is already selected does nothing; otherwise it redraws
                    // the tabs in their unfocused style.
                    if (selectedTab == 0) return
                    selectedTab = 0
                    updateFocusUi(false)
                }
            })
            gpTv.setOnFocusChangeListener { v, hasFocus -> onGamepadTabFocusChange(v, hasFocus) }
        }

        viewBinding?.kmTv?.let { kmTv ->
            kmTv.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    if (selectedTab == 1) return
                    selectedTab = 1
                    updateFocusUi(false)
                }
            })
            kmTv.setOnFocusChangeListener { v, hasFocus -> onKeyboardMouseTabFocusChange(v, hasFocus) }
        }

        viewBinding?.qrCodeRefresh?.setOnClickListener(
            object : DebouncedClickListener(){
                override fun onDebouncedClick(v: View?){
                    resetQrCodeView();
                }
            }
        );

        viewBinding?.givePadFl?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                currentImage?.apply {
                    // The ad target opens on the current top activity; a null target_type becomes
                    // 0.
                    val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                    AppUtil.openTargetByType(activity, target_type?.toInt() ?: 0, title, target_value)
                }
            }
        });
        //退出游戏手柄连接
        viewBinding?.exitGcpTv?.setOnClickListener(object  : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                onBackListener?.invoke()
            }
        });
        // Runs before the section image request, so the QR request or limit image is handled
        // first.
        updateConnectionState()
        GameApi.loadSectionImage(this, "tv_gamepad_connect_ad")
    }

    /**
     * A failure of the applyGamepad request runs resetQrCodeView a second later, which issues the
     * same request again, with no count between attempts.
     */
    override fun error(throwable: Throwable?, requestCode: Int) {
        super.error(throwable, requestCode)
        if (requestCode == RETRY_REQUEST_CODE) {
            handler.postDelayed({ resetQrCodeView() }, 1000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // HttpUtil.cancelCall receives null if no poll was made or the reference was cleared.
        HttpUtil.cancelCall(call = callRef?.get())
        // Passing null removes every pending runnable, including the retry from error() and the
        // poll task.
        handler.removeCallbacksAndMessages(null)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToParent: Boolean
    ): ConnectDevicePlayGameViewBinding {
        return ConnectDevicePlayGameViewBinding.inflate(
            inflater,
            container,
            attachToParent
        )
    }

    private fun onGamepadTabFocusChange(v: View?, hasFocus: Boolean) {
        // Focus alone switches tabs, so moving the remote onto a tab selects it without a click.
        if (selectedTab != 0 && hasFocus) selectedTab = 0
        updateFocusUi(hasFocus)
    }

    private fun onKeyboardMouseTabFocusChange(v: View?, hasFocus: Boolean) {
        if (selectedTab != 1 && hasFocus) selectedTab = 1
        updateFocusUi(hasFocus)
    }

    /**
     * hasFocus picks the selected or unselected drawable and black or white text only for the
     * selected tab; the other tab always gets a transparent background and white text.
     */
    fun updateFocusUi(hasFocus: Boolean) {
        if (selectedTab == 0) {
            viewBinding?.tipsTv?.text = "还未连接手柄，请连接实体或虚拟手柄后开始游戏"
            viewBinding?.gpTv?.setBackgroundResource(
                if (!hasFocus) R.drawable.gc_tab_sd else R.drawable.gc_tab_selected
            )
            viewBinding?.gpTv?.setTextColor(if (hasFocus) Color.parseColor("#000000") else Color.parseColor(
                "#FFFFFF"
            ))
            viewBinding?.kmTv?.setBackgroundResource(R.drawable.shape_transparent_bg)
            viewBinding?.kmTv?.setTextColor(Color.parseColor("#FFFFFF"))
            viewBinding?.gpFl?.visibility = VISIBLE
            viewBinding?.gpStFl?.visibility = VISIBLE
            viewBinding?.gpJsFl?.visibility = GONE
            viewBinding?.kmLl?.visibility = GONE
        } else {
            viewBinding?.tipsTv?.text = "还未连接设备，请连接后开始游戏"
            viewBinding?.gpTv?.setBackgroundResource(R.drawable.shape_transparent_bg)
            viewBinding?.gpTv?.setTextColor(Color.parseColor("#FFFFFF"))
            viewBinding?.kmTv?.setBackgroundResource(
                if (!hasFocus) R.drawable.gc_tab_sd else R.drawable.gc_tab_selected
            )
            viewBinding?.kmTv?.setTextColor(if (hasFocus) Color.parseColor("#000000") else Color.parseColor(
                "#FFFFFF"
            ))
            viewBinding?.gpFl?.visibility = GONE
            viewBinding?.gpStFl?.visibility = GONE
            viewBinding?.gpJsFl?.visibility = VISIBLE
            viewBinding?.kmLl?.visibility = VISIBLE
            // Same keyboard/mouse status text that updateGamepadStatus sets, refreshed here
            // because this panel is becoming visible.
            viewBinding?.kmStatusTv?.text =
                if (!ConnectGamePadManager.getInstance().keyboardOrMouseDevices.isEmpty()) "已连接键鼠" else "暂未连接键鼠"
        }

        viewBinding?.givePadFl?.let {
            // Up from the ad entry goes to the keyboard/mouse tab, else to the refresh button
            // while the QR panel is visible, else to the gamepad tab.
            it.nextFocusUpId = if (selectedTab == 1) {
                R.id.km_tv
            } else if (viewBinding?.qrCodeLl?.visibility == VISIBLE) {
                R.id.qr_code_refresh
            } else {
                R.id.gp_tv
            }
        }

    }

    fun updateConnectionState() {
        updateGamepadStatus();
        // With 4 or more gamepads the limit image is shown and no QR code is requested; with 3 the
        // request goes ahead.
        if (ConnectGamePadManager.getInstance().gamepads.size >= 4) {
            viewBinding?.limitImg?.visibility = VISIBLE
        } else {
            resetQrCodeView();
        }
    }

    /**
     * Hides both panels before issuing a new applyGamepad request through applyVirtualGamepad.
     */
    fun resetQrCodeView() {
        viewBinding?.limitImg?.visibility = GONE
        viewBinding?.qrCodeLl?.visibility = GONE
        applyVirtualGamepad()
    }

    /**
     * The request carries RETRY_REQUEST_CODE so that its failures are retried in error().
     */
    fun applyVirtualGamepad() {
        GameApi.applyGamepad(this, RETRY_REQUEST_CODE)
    }

    fun updateGamepadStatus() {
        viewBinding?.kmStatusTv?.text =
            if (!ConnectGamePadManager.getInstance().keyboardOrMouseDevices
                    .isEmpty()
            ) "已连接键鼠" else "暂未连接键鼠"

        // The tips row is toggled only at the guide position: visible while no gamepad is
        // connected and hidden once one is.
        if (showPosition == ShowPosition.GUIDE_CONNECT_DEVICE) {
            viewBinding?.tipsLl?.visibility =
                if (ConnectGamePadManager.getInstance().gamepads
                        .isEmpty()
                ) VISIBLE else GONE
        }
    }

    fun onVirtualGamepadConfig(response: ResponseItem<JsonObject>?) {
        // A null response or null data produces no request; otherwise the data JSON becomes the
        // content of a generated QR code.
        response?.data?.let { data ->
            HttpUtil.requestQrCodeGenerate(this, "virtualGamepadV2", data.toString())
        }
    }

    fun onSectionImageLoaded(response: ResponseItem<SectionImageBean>?) {
        // Only the first image is used; an empty or missing list hides the ad entry.
        val image = response?.data?.images?.firstOrNull()
        if (image != null) {
            currentImage = image
            viewBinding?.givePadFl?.visibility = VISIBLE
            ImageLoader.getInstance().loadWithDefaultPlaceholder(
                context,
                currentImage?.image,
                viewBinding?.givePadTv
            )
        } else {
            viewBinding?.givePadFl?.visibility = GONE
        }
    }

    fun onQrCodeTicket(response: ResponseItem<QRCodeTicket>?) {
        response?.data?.let { qrCodeTicket ->
            this.qrCodeTicket = qrCodeTicket
            // The ticket's qrcode string is drawn as a QR bitmap of size 480.
            viewBinding?.qrCodeImg?.setImageBitmap(CodeUtils.createQRCode(qrCodeTicket.qrcode, 480))
            viewBinding?.lottieAnimationView?.repeatCount = LottieDrawable.INFINITE
            viewBinding?.lottieAnimationView?.playAnimation()
            // Polling starts one second after the code is shown.
            scheduleRefresh(1000)
        }
    }

    fun scheduleRefresh(delayMillis: Long = 0) {
        // Removing first keeps at most one poll pending, so repeated calls do not stack polls.
        handler.removeCallbacks(qrCodeRefreshTask)
        handler.postDelayed(qrCodeRefreshTask, delayMillis)
    }

    private fun requestQrCode() {
        qrCodeTicket?.ticket?.let { ticket ->
            callRef = HttpUtil.requestQrCodePolling(ticket) { response: ResponseItem<JsonObject>? ->
                viewBinding?.root?.post {
                    // A null response becomes an ApiException with code 0, which falls to the else
                    // branch; with a null message it returns without a toast.
                    if (response == null || !response.isSuccess) {
                        handleConnectError(
                            ApiException(
                                response?.message,
                                response?.code ?: 0,
                                response?.data
                            )
                        )
                        return@post
                    }
                    ConnectGamePadManager.getInstance().syncInputDevices()
                    // Only the guide screen reports success to its owner; at other positions a new
                    // QR code is requested so another pad can connect.
                    if (showPosition == ShowPosition.GUIDE_CONNECT_DEVICE) {
                        onConnectGamePadSuccess?.invoke()
                    }else{
                        this.resetQrCodeView();
                    }
                    ToastHelper.show("虚拟手柄连接成功")
                }
            }
        }
    }



    /**
     * Anything that is not an ApiException is ignored. Among the listed codes only 20142 and 20143
     * schedule another poll, so 20140 and 20141 end polling until the refresh button or another
     * request restarts it.
     */
    fun handleConnectError(e: Throwable?) {
        if (e is ApiException) {
            when (e.errorCode) {
                // Shows the panel with the refresh button and an expired status text, and
                // schedules no further poll.
                20140 -> {
                    viewBinding?.qrCodeLl?.visibility = VISIBLE
                    viewBinding?.qrCodeRefresh?.visibility = VISIBLE
                    viewBinding?.qrCodeStatus?.text = "二维码已失效"
                }
                20141 -> {
                    viewBinding?.qrCodeLl?.visibility = VISIBLE
                    // Sets the cancelled status but leaves the refresh button's visibility as it
                    // was.
                    viewBinding?.qrCodeStatus?.text = "二维码已取消"
                }

                20142 -> {
                    // Hides the panel and polls again in one second.
                    viewBinding?.qrCodeLl?.visibility = GONE
                    scheduleRefresh(1000)
                }


                20143 -> {
                    viewBinding?.qrCodeLl?.visibility = VISIBLE
                    viewBinding?.qrCodeRefresh?.visibility = VISIBLE
                    // Shows the scanned status, asking the user to confirm on the phone, and keeps
                    // polling every second.
                    viewBinding?.qrCodeStatus?.text = "扫码成功\n请在手机上点击连接"
                    scheduleRefresh(1000)
                }
                else -> {
                    if (TextUtils.isEmpty(e.message)) {
                        return
                    }
                    ToastHelper.show(e.message)
                }
            }
        }
    }


}
