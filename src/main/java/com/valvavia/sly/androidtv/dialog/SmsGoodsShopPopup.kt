/*
 * Shows one goods item for purchase by SMS payment, sends the purchase request, then polls the
 * payment status for the returned ticket while a resend countdown runs on the button. A
 * send-button click posts the goods code. onSmsSendSuccess stores the ticket, starts a poll and
 * starts the countdown on the main-thread handler. Poll results go to handleQrCodeStatus or error:
 * error codes 20142 and 20143 poll again, and a success status dismisses the popup. onDismiss
 * stops the countdown, drops any pending poll and cancels the in-flight polling call.
 */
package com.valvavia.sly.androidtv.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.CenterPopupView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.MainActivity
import com.valvavia.sly.androidtv.bean.SectionGoodBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.databinding.PopupSmsGoodsShopBinding
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.http.Constant
import com.valvavia.sly.androidtv.http.RequestLoadingView
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import app.event.DismissActivityEvent
import app.event.ActivityTypeEvent
import java.lang.ref.WeakReference
import java.util.HashMap
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

class SmsGoodsShopPopup(
    context: Context,
    private val goodsBean: SectionGoodBean.GoodsBean,
) : CenterPopupView(context), RequestLoadingView {
    /**
     * Null until onCreate binds the inflated layout, so every view access is null-safe and does
     * nothing before then.
     */
    private var binding: PopupSmsGoodsShopBinding? = null
    /**
     * Only the latest polling call is kept, weakly, so onDismiss can cancel it if it is still
     * reachable; the send request is not stored.
     */
    private var requestCall: WeakReference<Call>? = null
    private var ticket: String? = null
    /**
     * The 45 is replaced by 60 in onSmsSendSuccess before the first tick, so it never appears on
     * the button.
     */
    private var countdownSeconds = 45

    override fun beforeShow() {
        super.beforeShow()
        // The send button takes focus when the popup opens, so a D-pad user can press it at once;
        // focusable in touch mode lets requestFocus succeed in touch mode as well.
        binding?.sendSmsButton?.setFocusable(true)
        binding?.sendSmsButton?.setFocusableInTouchMode(true)
        binding?.sendSmsButton?.requestFocus()

    }

    override fun error(throwable: Throwable?, type: Int) {
        // Only an ApiException with code 20142 or 20143 schedules another poll. Any other failure
        // ends polling silently until a new SMS is sent.
        if (throwable is ApiException) {
            when (throwable.errorCode) {
                20142, 20143 -> scheduleCountdown()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_sms_goods_shop
    }

    private fun scheduleCountdown(delay: Long = 0L) {
        // Removing first keeps at most one poll queued, even if error and onSmsSendSuccess both
        // schedule one.
        countdownHandler.removeCallbacks(countdownRunnable)
        countdownHandler.postDelayed(countdownRunnable, delay)
    }

    private val countdownMessageWhat = 0x1001

    // Queries the payment status for the ticket issued with the SMS
    private val countdownRunnable = Runnable {
        // Without a ticket nothing is requested, so a poll scheduled before any successful send is
        // a no-op.
        ticket?.let {
            requestCall =
                HttpUtil.requestQrCodePolling(it) {
                    // Results are handled on the UI thread, because dismiss and the view updates
                    // must run there.
                    activity.runOnUiThread {
                        if (it?.isSuccess == true) {
                            handleQrCodeStatus(it)
                        } else {
                            // A failed response is turned into an ApiException so error decides
                            // whether to poll again. A missing code becomes 0, which does not
                            // match a retry code.
                            error(ApiException(it?.message, it?.code ?: 0, it?.data), 0)
                        }
                    }
                }
        }
    }

    @SuppressLint("HandlerLeak")
    private val countdownHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == countdownMessageWhat) {
                // Starting from 60, the button shows 60 down to 1, one per second, then re-enables
                // on the next tick, about 61 seconds in all.
                if (countdownSeconds == 0) {
                    binding?.sendSmsButton?.isEnabled = true
                    binding?.sendSmsButton?.alpha = 1f
                    binding?.sendSmsButton?.text = "获取短信"
                } else {
                    binding?.sendSmsButton?.text = "还剩${countdownSeconds}秒"
                    countdownSeconds--
                    sendEmptyMessageDelayed(countdownMessageWhat, 1000)
                }
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupSmsGoodsShopBinding.bind(popupImplView)
        binding?.closeButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                dismiss()
            }
        })

        binding?.sendSmsButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                when (v?.id) {
                    // Only the send-SMS button sends the request.
                    binding?.sendSmsButton?.id -> {
                        // The body is a JSON map with a single goods_code entry.
                        val params = hashMapOf("goods_code" to goodsBean.code)
                        val json = try {
                            Gson().toJson(params, object : TypeToken<HashMap<String, String>>() {}.type)
                        } catch (e: Exception) {
                            Log.e("ExtensionsHelper", "objectToJson", e)
                            // If serialization fails, the request is still sent with a null body.
                            null
                        }
                        HttpUtil.requestQrCodeSend(this@SmsGoodsShopPopup, Constant.smsShoppingCenter, json)
                    }
                }
            }

        })
        val user = AppUtil.getUser
        val phoneNumber = user?.cellphone ?: ""
        binding?.phoneTip?.setText("确认购买后，你的手机号${phoneNumber}" + "会收到订单支付短信，" + "请注意查收手机短信并支付订单")
        ImageLoader.getInstance().loadWithDefaultPlaceholder(context, goodsBean.image, binding?.goodsImage)
        binding?.titleText?.setText(goodsBean.title)
        binding?.retailPrice?.setText(goodsBean.retailPrice)
        binding?.crossedPrice?.apply {
            // Assigning the flags replaces the paint's existing flags, leaving only strike-through
            // and anti-aliasing.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            text = "¥${goodsBean.crossedPrice}"
            // The struck-through price is hidden when it equals the retail price, so no discount
            // is shown.
            visibility = if (TextUtils.equals(goodsBean.crossedPrice, goodsBean.retailPrice)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    fun onSmsSendSuccess(item: ResponseItem<JsonObject>?) {
        if (item?.code == 0) {
            (activity as? BaseActivity<*>)?.showToast("已发送短信")
            val data = item.data
            val ticket = data?.get("ticket")?.asString
            this@SmsGoodsShopPopup.ticket = ticket
            // This queues a poll with no delay. The countdown uses messages, so removeCallbacks in
            // scheduleCountdown does not affect it.
            scheduleCountdown()
            // Set before the first tick message, so the first label reads 60.
            countdownSeconds = 60
            binding?.sendSmsButton?.isEnabled = false
            binding?.sendSmsButton?.alpha = 0.5f
            countdownHandler.sendEmptyMessage(countdownMessageWhat)
        }
    }

    fun handleQrCodeStatus(item: ResponseItem<JsonObject>?) {
        if (item?.isSuccess == true) {
            val data = item.data
            val statusElem = data?.get("status")
            if (TextUtils.equals(
                    if (statusElem is JsonArray || statusElem is JsonPrimitive) statusElem?.asString else null,
                    "success"
                )
            ) {
                dismiss()
                (activity as? BaseActivity<*>)?.showToast("支付成功")
                EventBus.getDefault().post(ActivityTypeEvent(MainActivity::class.java))
                EventBus.getDefault().post(DismissActivityEvent(ShoppingCenterPopup2::class.java))
                LogUtils.iTag("sly_tv", "updateQrCodeStatus post PaymentSuccessfully")
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clears both the countdown messages and any queued poll.
        countdownHandler.removeCallbacksAndMessages(null)
        val call = requestCall?.get()
        HttpUtil.cancelCall(call = call)
    }

    fun showPopup() {
        com.lxj.xpopup.XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .asCustom(this)
            .show()
    }
}
