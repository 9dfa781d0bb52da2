/*
 * Shows a payment QR code for one goods item, polls the order until it succeeds or times out, and
 * switches to a real-name QR flow when the server requires it. Network calls go through HttpUtil
 * with this popup as the RequestLoadingView. Every server result and timer outcome goes through
 * resultCallback to updateResultView on the UI thread, which picks the layout by the result's
 * type. One main-thread Handler carries all timers: order checks, the payment timeout, ticket
 * expiry and real-name status checks. The static sharedBundle holds the real-name QR data across
 * calls and across instances.
 */
package com.valvavia.sly.androidtv.dialog

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.util.Consumer
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.google.gson.JsonObject
import com.lxj.xpopup.core.BasePopupView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.MainActivity
import com.valvavia.sly.androidtv.bean.PaymentBean
import com.valvavia.sly.androidtv.bean.QRCodeTicket
import com.valvavia.sly.androidtv.bean.SectionGoodBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.http.RequestLoadingView
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.widget.DrawableText
import app.event.ActivityTypeEvent
import com.lxj.xpopup.XPopup
import com.king.zxing.util.CodeUtils

/**
 * Errors from HttpUtil requests made with this popup arrive in error, where some ApiException
 * codes are turned into view updates instead of the default handling.
 */
class QrCodePayPopup(
    val hostActivity: Activity,
    val goods: SectionGoodBean.GoodsBean
) : BaseCenterPopupView(hostActivity), RequestLoadingView {
    /**
     * 0 while a payment is open, 1 after success, Integer.MAX_VALUE after the payment timeout;
     * isPaymentFinished treats the last two as final.
     */
    private var paymentStatus = 0
    /**
     * 0 after onShow, 1 after onDismiss, Integer.MAX_VALUE when the real-name ticket expires.
     */
    private var showState = 0
    private var selectedGoods: SectionGoodBean.GoodsBean? = null
    /**
     * Makes pollTicket send at most one polling request per ticket until resetTicketRequest clears
     * it.
     */
    private var ticketRequested = false
    /**
     * Posts the result to the root view so updateResultView runs on the UI thread; if there is no
     * root view yet, the result is dropped.
     */
    private val resultCallback: Consumer<Any?> = Consumer { result ->
        val contentView = getRootView() ?: return@Consumer
        contentView.post { updateResultView(result) }
    }

    var qrCodeStatus //二维码状态
            : TextView? = null
    var qrCodeInfo //二维码说明
            : TextView? = null
    var stRealNameTip //实名认证提示
            : TextView? = null
    var stQrDes //二维码时金额
            : TextView? = null
    var stMinorTip //未成年提示文字
            : TextView? = null

    var stRealNameHint //实名认证说明文字
            : DrawableText? = null
    var qrCodeRefresh //刷新二维码按钮
            : Button? = null
    var qrCodeLl //二维码区域布局
            : LinearLayout? = null

    var stMinorHint: LinearLayoutCompat? = null //未成年提示布局
    var stQrDesContainer: LinearLayoutCompat? = null //二维码区域默认布局
    var stPayMarkContainer: LinearLayoutCompat? = null //二维码区域正在支付布局

    var qrCodeImg //二维码图片
            : ImageView? = null
    var stMinorIcon: ImageView? = null //未成年图标

    override fun getImplLayoutId(): Int {
        return R.layout.popup_qr_code_pay
    }

    override fun onCreate() {
        super.onCreate()
        qrCodeStatus = findViewById<TextView>(R.id.qr_code_status)
        qrCodeInfo = findViewById<TextView>(R.id.qr_code_info)
        stRealNameTip = findViewById<TextView>(R.id.st_real_name_tip)
        stQrDes = findViewById<TextView>(R.id.st_qr_des)
        stMinorTip = findViewById<TextView>(R.id.st_minor_tip)

        qrCodeLl = findViewById<LinearLayout>(R.id.qr_code_ll)

        stMinorHint = findViewById<LinearLayoutCompat>(R.id.st_minor_hint)
        stQrDesContainer = findViewById<LinearLayoutCompat>(R.id.st_qr_des_container)
        stPayMarkContainer = findViewById<LinearLayoutCompat>(R.id.st_pay_mark_container)
        stRealNameHint = findViewById<DrawableText>(R.id.st_real_name_hint)
        qrCodeImg = findViewById<ImageView>(R.id.qr_code_img)
        stMinorIcon = findViewById<ImageView>(R.id.st_minor_icon)

        qrCodeInfo?.setVisibility(View.GONE)
        qrCodeRefresh = findViewById<Button>(R.id.qr_code_refresh)
        // Hides the status area and requests the same goods again, which gives a new order and a
        // new QR code.
        qrCodeRefresh!!.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                qrCodeLl?.setVisibility(View.GONE)
                reloadSelectedGoods()
            }
        })
        // Starts the first payment request; selectedGoods must match the goods later passed to
        // updatePaymentGoods, or that response is ignored.
        HttpUtil.requestPaymentGoods(this, goods, "1")
        selectedGoods = goods
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every pending message and poll callback so no timer fires after the popup is
        // gone.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onShow() {
        super.onShow()
        showState = 0
        // Moves focus to the QR image one second after showing.
        postDelayed(
            { focusQrCode() },
            1000
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops only the real-name status checks; order checks and timeouts stay queued until
        // onDestroy.
        mainHandler.removeMessages(MSG_REAL_NAME_STATUS)
        showState = 1
    }

    val pollRunnable = Runnable { pollTicket() }

    /**
     * All scheduling uses this main-looper Handler, so message handling and view updates share the
     * UI thread.
     */
    private val mainHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_ORDER_CHECK -> {
                    // An order check without a String order id is skipped and not rescheduled.
                    val pendingOrderId = if (msg.obj is String) msg.obj as String else null
                    if (pendingOrderId != null) {
                        HttpUtil.requestPaymentQuery(
                            this@QrCodePayPopup,
                            pendingOrderId
                        )
                    }
                }

                MSG_PAY_TIMEOUT -> {
                    // Marks the payment finished so handleOrderStatus stops rescheduling; a null
                    // result shows the expired state.
                    paymentStatus = Integer.MAX_VALUE
                    resultCallback.accept(null)
                }

                MSG_TICKET_EXPIRED -> {
                    // A null result shows the expired view with the refresh button.
                    showState = Integer.MAX_VALUE
                    resultCallback.accept(null)
                }

                MSG_REAL_NAME_STATUS -> HttpUtil.requestIdAuth(this@QrCodePayPopup)
                else -> {}
            }
        }
    }

    fun updatePaymentGoods(response: ResponseItem<PaymentBean?>?, goodsBean: SectionGoodBean.GoodsBean) {
        val payment = response?.data
        if (payment != null) {
            // Drops responses for goods other than the current selection, for example a late reply
            // after a refresh picked other goods.
            if (goodsBean != selectedGoods) {
                Log.i("QrCodePayPopup", "updatePaymentGoods ignore unselected")
                return
            }
            resultCallback.accept(payment)
            paymentStatus = 0
            // Clears every earlier timer, including old order checks and real-name polling, before
            // arming new ones for this order.
            mainHandler.removeCallbacksAndMessages(null)
            // Payment expires after 10 * 60 * 1000 = 600000 ms, that is 10 minutes.
            mainHandler.sendEmptyMessageDelayed(MSG_PAY_TIMEOUT, PAY_TIMEOUT_MS)
            selectedGoods?.orderId = payment.depositOrderId
            // First status check comes after 5 s; later ones use ORDER_CHECK_DELAY_MS (1.5 s).
            scheduleOrderCheck(payment.depositOrderId, 5000)
            Log.i(
                "QrCodePayPopup",
                "updatePaymentGoods " + payment.depositOrderId + ", " + selectedGoods?.giveGoodsName
            )
        } else {
            (hostActivity as? BaseActivity<*>)?.showToast("请求异常，请稍后重试")
        }
    }

    fun handleOrderStatus(orderId: String, response: ResponseItem<JsonObject?>?) {
        val status =
            response?.data?.get("status")?.asString?.trim()
        // The paymentStatus guard keeps a repeated success from showing the toast and posting the
        // event twice.
        if ("success".equals(status, ignoreCase = true) && paymentStatus != 1) {
            paymentStatus = 1
            resultCallback.accept(1)
            val prize = response?.data?.get("comment")?.asString ?: ""
            (hostActivity as? BaseActivity<*>)?.showStToast(
                "支付成功，已成功购买$prize",
                prize
            )
            // Timers are cleared only when the reply is for the current order; a success for an
            // older order leaves the current order's timers running.
            if (TextUtils.equals(orderId, selectedGoods?.orderId)) {
                mainHandler.removeCallbacksAndMessages(null)
            }
            EventBus.getDefault().post(ActivityTypeEvent(MainActivity::class.java))
        } else if ("pending".equals(status, ignoreCase = true)) {
            Log.i("QrCodePayPopup", "payment pending")
        } else {
            Log.i("QrCodePayPopup", "unknown payment status $response")
        }
        // Pending and unknown statuses are checked again every 1.5 s while the popup is shown,
        // until success or the 10-minute timeout.
        if (!isPaymentFinished && isShow) {
            scheduleOrderCheck(orderId)
        }
    }

    fun handleTicketResponse(response: ResponseItem<QRCodeTicket?>?) {
        // A response without data changes nothing and schedules nothing.
        val ticket = response?.data ?: return
        // Adds to the bundle startRealNameAuth filled, so its TAG and ACTION "realName" make
        // updateResultView draw this qrcode.
        sharedBundle.putString("qrcode", ticket.qrcode)
        sharedBundle.putString("ticket", ticket.ticket)
        resultCallback.accept(sharedBundle)
        mainHandler.removeMessages(MSG_TICKET_EXPIRED)
        mainHandler.removeMessages(MSG_REAL_NAME_STATUS)
        // Real-name status is first checked after 5 s, polling starts after 1 s, and the ticket
        // expires after 15 * 60 * 1000 = 900000 ms.
        scheduleRealNameCheck(5000)
        schedulePoll(1000)
        mainHandler.sendEmptyMessageDelayed(MSG_TICKET_EXPIRED, TICKET_EXPIRY_MS)
    }

    fun resetTicketRequest() {
        ticketRequested = false
    }

    fun handleRealNameResult(response: ResponseItem<JsonObject?>?, requestId: Int) {
        if (SharedPreferenceUtil.isRealNameAuthStatus()) {
            // The success toast shows only when a real-name flow filled sharedBundle.
            if (!sharedBundle.isEmpty) {
                (hostActivity as? BaseActivity<*>)?.showStToast("实名认证成功")
            }
            sharedBundle.clear()
            mainHandler.removeMessages(MSG_TICKET_EXPIRED)
            mainHandler.removeMessages(MSG_REAL_NAME_STATUS)
            val bundle = Bundle()
            // A bundle with this TAG and no ACTION reaches the last branch of updateResultView,
            // which removes the realNameQrCode cache flag.
            bundle.putString("TAG", "ShoppingCenter2")
            resultCallback.accept(bundle)
        } else if (isShow) {
            // While the popup is shown and the user is not yet verified, checks again after the
            // default 2 s.
            scheduleRealNameCheck()
        }
    }

    fun onSectionKey(sectionKey: String) {
    }

    fun showPopup(): BasePopupView {
        XPopup.Builder(hostActivity).asCustom(this).show()
        return this
    }

    private fun reloadSelectedGoods() {
        selectedGoods?.let { selectGoods(it) }
    }

    private fun selectGoods(goodsBean: SectionGoodBean.GoodsBean?) {
        selectedGoods = goodsBean
        // A non-null title is a String, which matches no branch in updateResultView; a null title
        // shows the expired state.
        resultCallback.accept(goodsBean?.title)
        goodsBean?.let { HttpUtil.requestPaymentGoods(this, it, "1") }
    }

    override fun end(id: Int) {
        super.end(id)
    }

    override fun error(throwable: Throwable?, id: Int) {
        if (throwable is ApiException) {
            when (throwable.getErrorCode()) {
                // These four codes go to the view as a realNameQRCode bundle carrying the code as
                // STATUS.
                20140, 20141, 20142, 20143 -> {
                    val bundle = Bundle()
                    bundle.putString("TAG", "ShoppingCenter2")
                    bundle.putString("ACTION", "realNameQRCode")
                    bundle.putInt("STATUS", throwable.getErrorCode())
                    resultCallback.accept(bundle)
                    return
                }

                // The exception itself goes to the view, which shows its message in the minor-hint
                // area.
                20151, 20152, 20153 -> {
                    resultCallback.accept(throwable)
                    return
                }
                20150 -> {
                    // Starts a real-name QR flow using the server's message as the description.
                    startRealNameAuth(throwable.message)
                    return
                }

                20160 -> {
                    resultCallback.accept(throwable)
                    return
                }
            }
        }
        // Any other error, or a non-ApiException, gets the default handling.
        super.error(throwable, id)
    }

    override fun isLoadingEnable(id: Int): Boolean {
        return super.isLoadingEnable(id)
    }

    private fun updateResultView(result: Any?) {
        // Results that arrive while the popup is not shown are ignored.
        if (!this.isShow) return
        Log.i("ShoppingCenter2", "callback $result")
        if (result == null) {
            qrCodeRefresh?.setVisibility(View.VISIBLE)
            qrCodeRefresh?.requestFocus()
            qrCodeStatus?.setText("二维码已失效")
            qrCodeLl?.setVisibility(View.VISIBLE)
            CacheMemoryStaticUtils.put("realNameQrCode", false)
        } else if (result == 1) {
            qrCodeRefresh?.setVisibility(View.VISIBLE)
            qrCodeRefresh?.requestFocus()
            qrCodeStatus?.setText("支付成功")
            qrCodeLl?.setVisibility(View.VISIBLE)
        } else if (result is PaymentBean) {
            stMinorHint?.setVisibility(View.GONE)
            qrCodeLl?.setVisibility(View.GONE)
            stQrDesContainer?.setVisibility(View.VISIBLE)
            stPayMarkContainer?.setVisibility(View.VISIBLE)
            stRealNameTip?.setVisibility(View.GONE)
            stRealNameHint?.setVisibility(View.GONE)
            // The QR image is drawn from the payment body at the w_339 dimension size.
            stQrDes?.setText(result.payable)
            qrCodeImg?.setImageBitmap(
                CodeUtils.createQRCode(
                    result.body,
                    resources.getDimensionPixelSize(R.dimen.w_339)
                )
            )
        } else if (result is ApiException) {
            stMinorHint?.setVisibility(View.VISIBLE)
            stMinorTip?.setText(result.message)
            val msg = result.message
            // The icon depends on whether the message contains the substring "限额".
            stMinorIcon?.setImageResource(if (msg != null && msg.contains("限额")) R.drawable.st_ic_minor_pay else R.drawable.st_ic_minor_model)
        } else if (result is Bundle) {
            // Bundles with any other TAG are ignored.
            if (TextUtils.equals("ShoppingCenter2", result.getString("TAG", ""))) {
                val action = result.getString("ACTION", "")
                if (action == "realName") {
                    stMinorHint?.setVisibility(View.GONE)
                    qrCodeLl?.setVisibility(View.GONE)
                    stQrDesContainer?.setVisibility(View.INVISIBLE)
                    stRealNameTip?.setVisibility(View.VISIBLE)
                    stPayMarkContainer?.setVisibility(View.GONE)
                    stRealNameHint?.setVisibility(View.VISIBLE)
                    stRealNameTip?.setText(result.getString("DES", ""))
                    qrCodeStatus?.setText("")
                    val qrCodeUrl = result.getString("qrcode", "")
                    if (!TextUtils.isEmpty(qrCodeUrl)) {
                        qrCodeImg?.setImageBitmap(
                            CodeUtils.createQRCode(
                                qrCodeUrl,
                                resources.getDimensionPixelSize(R.dimen.w_339)
                            )
                        )
                        // Set only after a real-name QR is drawn; startRealNameAuth reads it to
                        // avoid asking for a second code.
                        CacheMemoryStaticUtils.put("realNameQrCode", true)
                    }
                } else if (action == "realNameQRCode") {
                    val status = result.getInt("STATUS")
                    when (status) {
                        20140 -> {
                            // Shows the expired state only once, and not after the user is
                            // verified.
                            if (!TextUtils.equals(
                                    qrCodeStatus?.getText(),
                                    "二维码已失效"
                                ) && !SharedPreferenceUtil.isRealNameAuthStatus()
                            ) {
                                qrCodeLl?.setVisibility(View.VISIBLE)
                                qrCodeRefresh?.setVisibility(View.VISIBLE)
                                qrCodeRefresh?.requestFocus()
                                qrCodeStatus?.setText("二维码已失效")
                                qrCodeInfo?.setVisibility(View.GONE)
                                CacheMemoryStaticUtils.put("realNameQrCode", false)
                            }
                        }

                        20141 -> {
                            // Returns early so a repeated cancel status does not redraw the view.
                            if (TextUtils.equals(qrCodeStatus?.getText(), "二维码已取消")) return
                            qrCodeLl?.setVisibility(View.VISIBLE)
                            qrCodeStatus?.setText("二维码已取消")
                            qrCodeInfo?.setVisibility(View.GONE)
                        }

                        20142 -> {
                            qrCodeLl?.setVisibility(View.GONE)
                        }

                        20143 -> {
                            qrCodeLl?.setVisibility(View.VISIBLE)
                            qrCodeRefresh?.setVisibility(View.VISIBLE)
                            qrCodeRefresh?.requestFocus()
                            qrCodeStatus?.setText("扫码成功")
                        }

                        else -> {}
                    }
                } else {
                    Log.i("ShoppingCenter2", "action=$action")
                    // Clearing the flag lets a later startRealNameAuth request a new real-name
                    // code.
                    CacheMemoryStaticUtils.remove("realNameQrCode")
                }
            }
        }
    }

    private fun focusQrCode() {
        qrCodeImg?.requestFocus()
    }

    private fun pollTicket() {
        val ticket = sharedBundle.getString("ticket")
        // Without a ticket, no polling request is sent, but the real-name check below is still
        // scheduled.
        if (ticket != null && !ticketRequested) {
            ticketRequested = true
            HttpUtil.requestQrCodePollingLegacy(this, ticket)
        }
        // pollTicket runs once per schedulePoll; ongoing polling comes from the real-name check
        // and handleRealNameResult rescheduling it.
        scheduleRealNameCheck()
    }

    private fun schedulePoll(delayMillis: Long = 0) {
        // Removing first keeps at most one poll pending.
        mainHandler.removeCallbacks(pollRunnable)
        mainHandler.postDelayed(pollRunnable, delayMillis)
    }

    private fun scheduleRealNameCheck(delayMillis: Long = 2000) {
        // Removing first keeps at most one real-name check pending, so a new call restarts the
        // delay.
        mainHandler.removeMessages(MSG_REAL_NAME_STATUS)
        val message = mainHandler.obtainMessage(MSG_REAL_NAME_STATUS)
        mainHandler.sendMessageDelayed(message, delayMillis)
    }

    private fun scheduleOrderCheck(orderId: String?, delayMillis: Long = ORDER_CHECK_DELAY_MS) {
        // Only one order check is pending at a time; a new call replaces the old one and its order
        // id.
        mainHandler.removeMessages(MSG_ORDER_CHECK)
        val message = Message.obtain()
        message.what = MSG_ORDER_CHECK
        message.obj = orderId
        mainHandler.sendMessageDelayed(message, delayMillis)
    }

    private val isDismissed: Boolean
        get() = showState == Integer.MAX_VALUE || showState == 1
    private val isPaymentFinished: Boolean
        get() = paymentStatus == 1 || paymentStatus == Integer.MAX_VALUE

    private fun startRealNameAuth(message: String? = "") {
        if (!SharedPreferenceUtil.isRealNameAuthStatus()) {
            // The cache flag defaults to false, so a missing entry allows a new request.
            val started: Boolean = CacheMemoryStaticUtils.get<Boolean>("realNameQrCode", false)
            if (!started) {
                sharedBundle.clear()
                sharedBundle.putString("TAG", "ShoppingCenter2")
                sharedBundle.putString("ACTION", "realName")
                // The bundle is reset before the request so handleTicketResponse adds qrcode and
                // ticket to a fresh realName bundle.
                sharedBundle.putString("DES", message)
                HttpUtil.requestQrCodeGenerate(
                    this,
                    "idauth"
                )
            }
        }
    }

    companion object {
        const val TAG = "QrCodePayPopup"
        /**
         * Distinct bit values: 524288, 262144, 131072 and 65536 for the four message types.
         */
        const val MSG_TICKET_EXPIRED = 2 shl 18
        const val MSG_REAL_NAME_STATUS = 2 shl 17
        const val MSG_PAY_TIMEOUT = 2 shl 16
        const val MSG_ORDER_CHECK = 2 shl 15
        const val PAY_TIMEOUT_MS = 10 * 60 * 1000L
        const val ORDER_CHECK_DELAY_MS = 1500L
        const val TICKET_EXPIRY_MS = 15 * 60 * 1000L
        /**
         * Held in the companion object, so every popup instance reads and clears the same bundle,
         * and it outlives a dismissed popup.
         */
        val sharedBundle: Bundle = Bundle()
    }
}
