/*
 * Shows a centered popup that sells one goods item by QR code and tracks the payment until it
 * succeeds, is cancelled or expires. onCreate fills the goods views and asks
 * HttpUtil.requestQrCodeGenerate for a ticket; once onQrTicketReceived gets that ticket, it draws
 * the QR image and starts a polling loop on the main-looper handler. Each poll result goes to
 * updateQrCodeStatus on success or to error, which turns known API codes into a Bundle for the
 * shared callback, the one place that changes the QR state views. A separate order path renders a
 * PaymentBean in onPaymentCreated, arms a ten-minute timeout and repeats order queries through
 * onPaymentStatus until payState records success or timeout. onDestroy clears all handler work and
 * cancels the last polling call.
 */
package com.valvavia.sly.androidtv.dialog

import android.app.Activity
import android.graphics.Color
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
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BasePopupView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.MainActivity
import com.valvavia.sly.androidtv.bean.PaymentBean
import com.valvavia.sly.androidtv.bean.QRCodeTicket
import com.valvavia.sly.androidtv.bean.SectionGoodBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.http.Constant
import com.valvavia.sly.androidtv.http.RequestLoadingView
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.widget.DrawableText
import app.event.DismissActivityEvent
import app.event.ActivityTypeEvent
import java.lang.ref.WeakReference
import java.util.HashMap
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import com.lxj.xpopup.XPopup

class SimpleQrCodePayPopup(
    val hostActivity: Activity,
    val goods: SectionGoodBean.GoodsBean,
    val which: String? = ""
) : BaseCenterPopupView(hostActivity), RequestLoadingView {
    var stPayGoodsImg: ImageView? = null
    var stPayGoodsName: TextView? = null
    var stGoodsPrice: TextView? = null
    var stGoodsPriceOld: TextView? = null
    var stGoodsPriceMember: DrawableText? = null
    var stPayGoodsDes: TextView? = null
    var payPriceTv: TextView? = null

    /**
     * isPaymentDone reads this value. onPaymentCreated resets it to 0, the handler's timeout sets
     * Int.MAX_VALUE, and onPaymentStatus sets 1 only for the selected order's id.
     */
    private var payState = 0 // 0 未支付，1 支付成功，Int.MAX_VALUE 超时
    /**
     * Holds the goods being paid for. onPaymentCreated drops results for any other goods, and its
     * orderId is the only order whose status queries keep repeating.
     */
    private var selectedGoods: SectionGoodBean.GoodsBean? = null

    // QR code state
    private var qrCodeTicket: QRCodeTicket? = null
    /**
     * This is held only so onDestroy can cancel the latest polling request. Each poll replaces it.
     */
    private var statusCall: WeakReference<Call>? = null
    var qrCodeStatus: TextView? = null
    var qrCodeInfo: TextView? = null
    var stRealNameTip: TextView? = null
    var stQrDes: TextView? = null
    var stMinorTip: TextView? = null
    var stRealNameHint: DrawableText? = null
    var qrCodeRefresh: Button? = null
    var qrCodeLl: LinearLayout? = null
    var stMinorHint: LinearLayoutCompat? = null
    var stQrDesContainer: LinearLayoutCompat? = null
    var stPayMarkContainer: LinearLayoutCompat? = null
    var qrCodeImg: ImageView? = null
    var stMinorIcon: ImageView? = null

    /**
     * This is the single UI dispatcher for every state change. It takes null for a timeout, 1 for
     * success, a PaymentBean for a new order, or a Bundle built by error. Any other value, such as
     * the title String sent by requestPayment, matches no branch and is only logged. Posting to
     * rootView keeps the work on the UI thread, and the isShow check drops updates that arrive
     * after the popup is hidden.
     */
    private val callback: Consumer<Any?> = Consumer { data ->
        rootView?.post {
            if (!isShow) {
                return@post
            }
            Log.i(TAG, "callback $data")
            if (data == null) { // 支付超时
                qrCodeRefresh?.visibility = View.VISIBLE
                qrCodeRefresh?.requestFocus()
                qrCodeStatus?.text = "二维码已失效"
                qrCodeLl?.visibility = View.VISIBLE
            } else if (data == 1) { // 支付成功
                qrCodeRefresh?.visibility = View.VISIBLE
                qrCodeRefresh?.requestFocus()
                qrCodeStatus?.text = "支付成功"
                qrCodeLl?.visibility = View.VISIBLE
            } else if (data is PaymentBean) { // 提交订单后返回付款信息
                stMinorHint?.visibility = View.GONE
                qrCodeLl?.visibility = View.GONE
                stQrDesContainer?.visibility = View.VISIBLE
                stPayMarkContainer?.visibility = View.VISIBLE
                stRealNameTip?.visibility = View.GONE
                stRealNameHint?.visibility = View.GONE
                stQrDes?.text = data.payable
                qrCodeImg?.setImageBitmap(
                    com.king.zxing.util.CodeUtils.createQRCode(
                        data.body,
                        resources.getDimensionPixelSize(R.dimen.w_339)
                    )
                )
            } else if (data is Bundle) { // 二维码状态更改
                // Only Bundles tagged by error are handled. A status code outside these four is
                // ignored.
                if (data.getString("ACTION", "") == "QRCodeStatus") {
                    when (data.getInt("STATUS")) {
                        20140 -> { // 二维码过期
                            // If the same expiry status arrives again, this returns early so focus
                            // is not pulled back to the refresh button a second time.
                            if (TextUtils.equals(qrCodeStatus?.text, "二维码已失效")) return@post
                            qrCodeLl?.visibility = View.VISIBLE
                            qrCodeRefresh?.visibility = View.VISIBLE
                            qrCodeRefresh?.requestFocus()
                            qrCodeStatus?.text = "二维码已失效"
                            qrCodeInfo?.visibility = View.GONE
                        }

                        20141 -> { // 二维码被取消
                            if (TextUtils.equals(qrCodeStatus?.text, "二维码已取消")) return@post
                            qrCodeLl?.visibility = View.VISIBLE
                            qrCodeStatus?.text = "二维码已取消"
                            qrCodeInfo?.visibility = View.GONE
                        }

                        20143 -> { // 扫码成功
                            qrCodeLl?.visibility = View.VISIBLE
                            qrCodeRefresh?.visibility = View.VISIBLE
                            // Because this status re-polls, it can arrive many times. Focus moves
                            // only on the first arrival, so repeated polls do not steal focus.
                            if (!TextUtils.equals(qrCodeStatus?.text, "扫码成功")) {
                                qrCodeRefresh?.requestFocus()
                            }
                            qrCodeStatus?.text = "扫码成功"
                            scheduleQrStatusPoll()
                        }

                        // scheduleQrStatusPoll is called with its default delay of 0, so a pending
                        // ticket is polled again at once. The loop is paced only by how long each
                        // request takes.
                        20142 -> { // 继续轮询
                            qrCodeLl?.visibility = View.GONE
                            scheduleQrStatusPoll()
                        }
                    }
                }
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.popup_simple_qr_code_pay

    override fun onCreate() {
        super.onCreate()
        // QR code views
        qrCodeStatus = findViewById(R.id.qr_code_status)
        qrCodeInfo = findViewById(R.id.qr_code_info)
        stRealNameTip = findViewById(R.id.st_real_name_tip)
        stQrDes = findViewById(R.id.st_qr_des)
        stMinorTip = findViewById(R.id.st_minor_tip)
        qrCodeLl = findViewById(R.id.qr_code_ll)
        stMinorHint = findViewById(R.id.st_minor_hint)
        stQrDesContainer = findViewById(R.id.st_qr_des_container)
        stPayMarkContainer = findViewById(R.id.st_pay_mark_container)
        stRealNameHint = findViewById(R.id.st_real_name_hint)
        qrCodeImg = findViewById(R.id.qr_code_img)
        stMinorIcon = findViewById(R.id.st_minor_icon)

        // Payment UI
        stPayGoodsImg = findViewById<ImageView>(R.id.st_pay_goods_img)
        stPayGoodsName = findViewById<TextView>(R.id.st_pay_goods_name)
        stGoodsPrice = findViewById<TextView>(R.id.st_goods_price)
        stGoodsPriceOld = findViewById<TextView>(R.id.st_goods_price_old)
        stGoodsPriceMember = findViewById<DrawableText>(R.id.st_goods_price_member)
        stPayGoodsDes = findViewById<TextView>(R.id.st_pay_goods_des)
        payPriceTv = findViewById<TextView>(R.id.pay_price_tv)

        qrCodeInfo?.visibility = View.GONE

        // The debounced refresh asks for a fresh QR ticket for selectedGoods and hides the status
        // overlay.
        val button = findViewById<Button>(R.id.qr_code_refresh)
        button.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                reloadSelectedGoods()
                qrCodeLl?.visibility = View.GONE
            }
        })
        qrCodeRefresh = button

        // The request body is {"goods_code": code}. If Gson throws, json becomes null and the
        // request is still sent.
        val params = HashMap<String, String?>()
        params["goods_code"] = goods.code
        val json = try {
            Gson().toJson(params, GoodsCodeTypeToken().type)
        } catch (e: Exception) {
            Log.e("ExtensionsHelper", "objectToJson", e)
            null
        }
        HttpUtil.requestQrCodeGenerate(this, Constant.smsShoppingCenter, json)
        selectedGoods = goods

        stPayGoodsName?.text = goods.title
        // The crossed-out price is hidden only when its string equals the retail price. For
        // example, "9.9" against "9.90" still shows it.
        stGoodsPriceOld?.let {
            it.paint.flags = 17
            it.text = formatPrice(goods.crossedPrice)
            it.visibility = if (TextUtils.equals(goods.crossedPrice, goods.retailPrice)) View.GONE else View.VISIBLE
        }
        stGoodsPrice?.text = goods.retailPrice
        payPriceTv?.text = goods.retailPrice
        stPayGoodsDes?.text = goods.introduction

        // 根据所在分类选择商品图标
        when (which) {
            context.getString(R.string.st_shopping_tab_member) -> stPayGoodsImg?.setImageResource(
                if (goods.type == 5 || goods.itemDes.contains("vvip")) R.drawable.vip_height_img
                else R.drawable.vip_normal_img
            )

            context.getString(R.string.st_shopping_tab_yoodo) -> stPayGoodsImg?.setImageResource(R.drawable.yd_img)

            context.getString(R.string.st_shopping_tab_fastin) -> stPayGoodsImg?.setImageResource(R.drawable.sjsx_img)

            context.getString(R.string.st_shopping_tab_sort_up) -> when (goods.type) {
                1, 12 -> stPayGoodsImg?.setImageResource(R.drawable.yd_img)
                2, 3 -> stPayGoodsImg?.setImageResource(R.drawable.sjsx_img)
                4, 7, 8 -> stPayGoodsImg?.setImageResource(R.drawable.vip_normal_img)
                5 -> stPayGoodsImg?.setImageResource(R.drawable.vip_height_img)
                else -> stPayGoodsImg?.setImageResource(R.drawable.sjsx_img)
            }
        }

        // The label shows for VIP goods (itemDes containing "vip", which also matches "vvip", or
        // type 4 or 5). It also shows when the member price parses above 0 and differs from the
        // retail string. An unparsable memberPrice counts as 0. INVISIBLE rather than GONE keeps
        // the label's space in the layout.
        stGoodsPriceMember?.let { text ->
            val isVipGoods = goods.itemDes.contains("vip") || goods.type == 4 || goods.type == 5
            val memberPrice = goods.memberPrice?.toFloatOrNull() ?: 0.0f
            text.visibility =
                if ((memberPrice > 0.0f && !TextUtils.equals(goods.memberPrice, goods.retailPrice)) || isVipGoods) View.VISIBLE
                else View.INVISIBLE
            // VIP goods show a monthly equivalent. Other goods show the member price with a label
            // drawable.
            text.text = if (isVipGoods) "折合" + formatPrice(goods.monthPrice) + "/月"
            else formatPrice(goods.memberPrice)
            if (!isVipGoods) {
                text.applyDrawableState(text.getDrawableHolder(16)?.apply {
                    setVisible(true)
                    setDrawable(ContextCompat.getDrawable(text.context, R.drawable.st_ic_member_price_label))
                    text.setBackgroundResource(R.drawable.st_item_goods_member_price_bg)
                })
                text.setTextColor(Color.parseColor("#3C2F27"))
                text.setPadding(0, 0, 4, 0)
            } else {
                text.setCompoundDrawables(null, null, null, null)
                text.setBackgroundResource(R.drawable.shape_white_22_8)
                text.setTextColor(text.resources.getColor(R.color.white_60))
                text.setPadding(19, 5, 19, 5)
            }
        }

        // 会员显示会员价
        val user = AppUtil.getUser
        // VIP and VVIP users pay memberPrice unless it is null or exactly "0". For example, "0.00"
        // is not equal to "0", so it would be shown as the price.
        if (TextUtils.equals(user?.member_info?.using, "vvip") || TextUtils.equals(user?.member_info?.using, "vip")) {
            payPriceTv?.text = if (goods.memberPrice == null || TextUtils.equals(goods.memberPrice, "0")) goods.retailPrice
            else goods.memberPrice
        } else {
            payPriceTv?.text = goods.retailPrice
        }
    }

    fun onSectionSelected(sectionKey: String) {
    }

    /**
     * A null result shows a toast only if the host is a BaseActivity; otherwise the method returns
     * silently. Goods are compared with equals against selectedGoods, so a late response for
     * earlier goods changes nothing.
     */
    fun onPaymentCreated(
        result: ResponseItem<PaymentBean>?,
        goodsBean: SectionGoodBean.GoodsBean
    ) {
        if (result?.data == null) {
            val base = hostActivity as? BaseActivity<*> ?: return
            base.showToast("请求异常，请稍后重试")
            return
        }
        val data = result.data ?: return
        if (goodsBean != selectedGoods) {
            Log.i(TAG, "updatePaymentGoods ignore unselected")
            return
        }

        callback.accept(data)

        payState = 0
        // Clearing everything here also removes a pending qrStatusPollTask, so the ticket polling
        // stops once an order exists. The timeout fires after 600000 ms, and the first order query
        // runs after 5000 ms.
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessageDelayed(MSG_PAYMENT_TIMEOUT, PAYMENT_TIMEOUT_MS)
        selectedGoods?.orderId = data.depositOrderId
        scheduleStatusQuery(data.depositOrderId, 5000)
        Log.i(TAG, "updatePaymentGoods ${data.depositOrderId}, ${selectedGoods?.giveGoodsName}")
    }

    fun onQrTicketReceived(result: ResponseItem<QRCodeTicket?>?, action: String) {
        // Tickets for other actions are ignored.
        if (action != Constant.smsShoppingCenter) return
        if (result?.data == null) return
        val ticket = result.data ?: return
        stMinorHint?.visibility = View.GONE
        qrCodeLl?.visibility = View.GONE
        stQrDes?.visibility = View.GONE
        stRealNameTip?.visibility = View.VISIBLE
        stRealNameHint?.visibility = View.VISIBLE
        ticket.action = Constant.smsShoppingCenter
        qrCodeTicket = ticket
        // Clearing the status text resets the duplicate checks in callback, so the next expiry or
        // cancel is treated as new. The first poll runs after 1000 ms.
        qrCodeStatus?.text = ""
        if (!ticket.qrcode.isNullOrEmpty()) {
            qrCodeImg?.setImageBitmap(
                com.king.zxing.util.CodeUtils.createQRCode(
                    ticket.qrcode,
                    resources.getDimensionPixelSize(R.dimen.w_339)
                )
            )
        }
        scheduleQrStatusPoll(1000)
    }

    /**
     * Replaces selectedGoods, even with null; in that case goods_code is sent as null. The title
     * passed to callback matches none of its branches.
     */
    fun requestPayment(good: SectionGoodBean.GoodsBean?) {
        selectedGoods = good
        callback.accept(selectedGoods?.title)
        val params = HashMap<String, String?>()
        params["goods_code"] = selectedGoods?.code
        val json = try {
            Gson().toJson(params, GoodsCodeDetailTypeToken().type)
        } catch (e: Exception) {
            Log.e("ExtensionsHelper", "objectToJson", e)
            null
        }
        HttpUtil.requestQrCodeGenerate(this, Constant.smsShoppingCenter, json)
    }

    fun reloadSelectedGoods() {
        // Does nothing when no goods are selected.
        selectedGoods?.let { requestPayment(it) }
    }

    /**
     * This handler is on the main looper, so queries, timeouts and qrStatusPollTask all run on the UI
     * thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_QUERY_ORDER -> {
                    // The order id travels in msg.obj. A non-String obj drops the query, and the
                    // query loop ends there.
                    val orderId = msg.obj as? String ?: return
                    HttpUtil.requestPaymentQuery(this@SimpleQrCodePayPopup, orderId)
                }

                MSG_PAYMENT_TIMEOUT -> {
                    // Marking the timeout makes isPaymentDone true, so onPaymentStatus stops
                    // scheduling further queries.
                    payState = Int.MAX_VALUE
                    callback.accept(null)
                }
            }
        }
    }

    fun onPaymentStatus(orderId: String, result: ResponseItem<JsonObject?>?) {
        // The status is read from the "status" field, trimmed and compared ignoring case. A
        // missing field gives null, which falls through to the unknown branch.
        val status = result?.data?.get("status")?.asString?.trim()
        if (status.equals("success", true) && payState != 1) {
            // payState becomes 1, and pending work is cleared, only for the selected order's id.
            // The callback and toast still run for any successful order while payState is not 1.
            if (TextUtils.equals(orderId, selectedGoods?.orderId)) payState = 1
            callback.accept(1)
            val comment = result?.data?.get("comment")?.asString.orEmpty()
            (hostActivity as? BaseActivity<*>)?.showToast("支付成功，已成功购买$comment")
            if (TextUtils.equals(orderId, selectedGoods?.orderId)) handler.removeCallbacksAndMessages(null)
            EventBus.getDefault().post(ActivityTypeEvent(MainActivity::class.java))
            LogUtils.iTag("sly_tv", "updatePaymentStatus post PaymentSuccessfully")
        } else if (status.equals("pending", true)) {
            Log.i(TAG, "payment pending")
        } else {
            Log.i(TAG, "unknown payment status $result")
        }
        // Querying continues for the selected order while its payment is neither paid nor timed
        // out and the popup is shown. Success or timeout ends the loop.
        if (!isPaymentDone() && isShow && TextUtils.equals(orderId, selectedGoods?.orderId)) {
            scheduleStatusQuery(orderId)
        }
    }

    private fun scheduleStatusQuery(orderId: String?, delay: Long = QUERY_DELAY_MS) {
        // Removing the earlier query first keeps at most one order query queued. The default
        // spacing is 1500 ms.
        handler.removeMessages(MSG_QUERY_ORDER)
        handler.sendMessageDelayed(Message.obtain().apply {
            what = MSG_QUERY_ORDER; obj = orderId
        }, delay)
    }

    fun isPaymentDone(): Boolean = payState == 1 || payState == Int.MAX_VALUE

    fun showPopup(): BasePopupView {
        // Shows the popup without a status bar or navigation bar, and returns the same view for
        // the caller.
        XPopup.Builder(hostActivity).hasStatusBar(false).hasNavigationBar(false).asCustom(this).show()
        return this
    }

    override fun onShow() {
        super.onShow()
        // The one-second delay gives the popup time to show before focus moves to the QR image.
        postDelayed({ qrCodeImg?.requestFocus() }, 1000)
    }

    override fun error(throwable: Throwable?, requestId: Int) {
        var handled = false
        if (throwable is ApiException) {
            // The four QR status codes are routed to callback as a Bundle. Any other code, or a
            // non-ApiException error, shows its message as a toast when the host is a
            // BaseActivity.
            when (throwable.errorCode) {
                20140, 20141, 20142, 20143 -> {
                    handled = true
                    val bundle = Bundle()
                    bundle.putString("ACTION", "QRCodeStatus")
                    bundle.putInt("STATUS", throwable.errorCode)
                    callback.accept(bundle)
                }
            }
        }
        if (!handled) (hostActivity as? BaseActivity<*>)?.showToast(throwable?.message)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending queries, the timeout and qrStatusPollTask are removed so that none fires after the
        // popup is gone.
        handler.removeCallbacksAndMessages(null)
        // Cancels with null if no poll ever ran or if the weak reference has been cleared.
        HttpUtil.cancelCall(call = statusCall?.get())
    }

    private fun formatPrice(price: String?, currency: String? = "CNY"): String =
        String.format(context.getString(R.string.rmb_price_shown), price)

    // ------- QR code helpers -------
    private fun pollQrCodeStatus() {
        // Without a ticket the method returns without rescheduling, which ends the loop. A failed
        // result is wrapped in an ApiException with code 0 if none is given. That wrapper is how
        // statuses 20140 to 20143 reach callback through error.
        val ticket = qrCodeTicket?.ticket ?: return
        statusCall = HttpUtil.requestQrCodePolling(ticket) { result ->
            this@SimpleQrCodePayPopup.hostActivity.runOnUiThread {
                if (result?.isSuccess != true) {
                    error(
                        ApiException(result?.message, result?.code ?: 0, result?.data),
                        0
                    )
                } else {
                    updateQrCodeStatus(result as ResponseItem<JsonObject?>?)
                }
            }
        }
    }

    /**
     * Only a "success" status acts here: it dismisses the popup, shows a toast and posts both
     * events. Any other successful result does not reschedule a poll, so polling continues only
     * through the error codes that call scheduleQrStatusPoll.
     */
    fun updateQrCodeStatus(result: ResponseItem<JsonObject?>?) {
        if (result?.isSuccess != true) return
        val node = result.data?.get("status")
        val statusText = when (node) {
            is JsonArray -> node.asString
            is JsonPrimitive -> node.asString
            else -> null
        }
        if (TextUtils.equals(statusText, "success")) {
            dismiss()
            qrCodeStatus?.text = "支付成功"
            (this@SimpleQrCodePayPopup.hostActivity as? BaseActivity<*>)?.showToast("支付成功")
            EventBus.getDefault().post(ActivityTypeEvent(MainActivity::class.java))
            EventBus.getDefault().post(DismissActivityEvent(ShoppingCenterPopup2::class.java))
            LogUtils.iTag("sly_tv", "updateQrCodeStatus post PaymentSuccessfully")
        }
    }

    private fun scheduleQrStatusPoll(delay: Long = 0) {
        // Removing the task first keeps at most one poll pending on the handler.
        handler.removeCallbacks(qrStatusPollTask)
        handler.postDelayed(qrStatusPollTask, delay)
    }

    private val qrStatusPollTask = Runnable {
        pollQrCodeStatus()
    }

    /**
     * Both tokens describe the same HashMap<String, String> type that Gson uses to serialize the
     * goods_code map.
     */
    private class GoodsCodeTypeToken : TypeToken<HashMap<String, String>>()

    private class GoodsCodeDetailTypeToken : TypeToken<HashMap<String, String>>()

    companion object {
        const val TAG = "QrCodePayPopup"
        /**
         * 1 shl 16 is 65536 and 2 shl 16 is 131072. The two values differ, so removeMessages can
         * target the query alone.
         */
        const val MSG_QUERY_ORDER = 1 shl 16
        const val MSG_PAYMENT_TIMEOUT = 2 shl 16
        const val QUERY_DELAY_MS = 1500L
        /**
         * 600000 ms is ten minutes from the time the order is created.
         */
        const val PAYMENT_TIMEOUT_MS = 600_000L
    }
}
