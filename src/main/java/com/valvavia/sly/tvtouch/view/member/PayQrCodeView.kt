/*
 * Shows a payment QR code for one goods item and polls the server until the payment completes or
 * the code stops being valid. loadGoods resets the view, updates the price and agreement links,
 * and asks HttpUtil.requestQrCodeGenerate for a ticket, passing this view. updatePayQrCode then
 * draws the QR bitmap, starts the loading animation and schedules the first poll one second later.
 * Each poll runs statusRunnable on this view's message queue, and the result goes either to
 * updateQrCodeStatus or, on failure, to error. Several of these paths schedule the next poll.
 * cancelStatusCheck clears pending polls and the in-flight call, and it runs on every load and on
 * detach.
 */
package com.valvavia.sly.tvtouch.view.member

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.WebViewActivity
import com.valvavia.sly.androidtv.bean.QRCodeTicket
import com.valvavia.sly.androidtv.bean.SectionGoodBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.ViewPayQrcodeBinding
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.http.Constant
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.view.base.VbFrameLayout
import app.event.ActivityTypeEvent
import okhttp3.Call
import com.king.zxing.util.CodeUtils
import toast.ToastHelper
import java.lang.ref.WeakReference

/**
 * 支付二维码视图
 */
class PayQrCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : VbFrameLayout<ViewPayQrcodeBinding>(context, attrs) {

    /**
     * Set by loadGoods from goods.external?.cycleable; it decides which payment icons show and
     * which agreement the second link opens.
     */
    private var autoRenew = false
    /**
     * Replaced only by updatePayQrCode; statusRunnable does nothing while it is null.
     */
    private var ticket: QRCodeTicket? = null
    /**
     * Kept so the refresh button can reload it and loadGoods can skip a repeated item.
     */
    private var goods: SectionGoodBean.GoodsBean? = null
    /**
     * Invoked by the refresh button's click before the status layout is hidden and the goods
     * reloaded.
     */
    var onRefreshFallbackFocus: (() -> Unit)? = null

    /**
     * cancelStatusCheck passes get() to HttpUtil.cancelCall, so it passes null once the reference
     * has been cleared.
     */
    private var statusCall: WeakReference<Call>? = null

    // 轮询二维码支付状态
    private val statusRunnable = Runnable {
        // Without a ticket the runnable returns, and it schedules no further poll.
        val ticket = ticket?.ticket ?: return@Runnable
        statusCall = HttpUtil.requestQrCodePolling(ticket) { response ->
            ActivityUtils.getTopActivity()?.runOnUiThread {
                if (response == null || !response.isSuccess) {
                    // A null response becomes an ApiException with code 0. That code falls to
                    // super.error, which ends polling here.
                    error(
                        ApiException(
                            response?.message,
                            response?.code ?: 0,
                            response?.data
                        ), ERROR_QR_CODE
                    )
                } else {
                    updateQrCodeStatus(response)
                }
            }
        }
    }

    companion object {
        const val TAG = "PayQrCodeView"
        /**
         * Request id that error uses to recognise polling failures.
         */
        const val ERROR_QR_CODE = 0x2001
    }

    override fun initView() {
        // Forces loadGoods even for the same goods, which generates a new ticket.
        viewBinding?.qrCodeRefresh?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                onRefreshFallbackFocus?.invoke()
                viewBinding?.qrCodeLl?.isVisible = false
                goods?.let { loadGoods(it, true) }
            }


        })
        // 会员服务协议
        viewBinding?.tvAgreementMember?.setOnClickListener {
            val activity = ActivityUtils.getTopActivity() ?: return@setOnClickListener
            WebViewActivity.start(activity, SharedPreferenceUtil.getVipAgreement(), "会员服务协议")
        }
        viewBinding?.tvAgreementSecond?.setOnClickListener {
            val activity = ActivityUtils.getTopActivity() ?: return@setOnClickListener
            // Follows autoRenew as last set by loadGoods.
            if (autoRenew) {
                WebViewActivity.start(activity, SharedPreferenceUtil.getRenewalAgreement(), "自动续费服务协议")
            } else {
                WebViewActivity.start(activity, SharedPreferenceUtil.getUserAgreement(), "用户服务协议")
            }
        }
    }

    override fun error(e: Throwable?, requestId: Int) {
        // Only ApiExceptions from polling are handled here; everything else goes to the base
        // handler.
        if (e is ApiException && requestId == ERROR_QR_CODE) {
            LogUtils.i("PayQrCodeView", "error errorCode: ${e.errorCode}")
            when (e.errorCode) {
                // Expired: no poll is scheduled, so polling ends until a refresh. The early return
                // means a repeat of this code, while the label already shows the expired text,
                // changes nothing.
                20140 -> {
                    if (TextUtils.equals(viewBinding?.qrCodeStatus?.text, "二维码已失效")) {
                        return
                    }
                    viewBinding?.lottieAnimationView?.cancelAnimation()
                    viewBinding?.qrCodeLl?.isVisible = true
                    viewBinding?.qrCodeRefresh?.isVisible = true
                    viewBinding?.qrCodeRefresh?.requestFocus()
                    viewBinding?.qrCodeStatus?.text = "二维码已失效"
                }

                // Cancelled: polling ends, and unlike 20140 the refresh button is not shown or
                // focused.
                20141 -> {
                    if (TextUtils.equals(viewBinding?.qrCodeStatus?.text, "二维码已取消")) {
                        return
                    }
                    viewBinding?.lottieAnimationView?.cancelAnimation()
                    viewBinding?.qrCodeLl?.isVisible = true
                    viewBinding?.qrCodeStatus?.text = "二维码已取消"
                }

                // Polls again at once, with no delay.
                20142 -> {
                    // 立即重新查询
                    viewBinding?.qrCodeLl?.isVisible = false
                    postStatusCheck()
                }

                // Scanned: the animation keeps running and polling continues every second. Focus
                // moves to refresh only on the first switch into this state.
                20143 -> {
                    viewBinding?.qrCodeLl?.isVisible = true
                    viewBinding?.qrCodeRefresh?.isVisible = true
                    if (!TextUtils.equals(viewBinding?.qrCodeStatus?.text, "扫码成功")) {
                        viewBinding?.qrCodeRefresh?.requestFocus()
                    }
                    viewBinding?.qrCodeStatus?.text = "扫码成功"
                    postStatusCheck(1000)
                }

                else -> {
                    super.error(e, requestId)
                }
            }
        } else {
            super.error(e, requestId)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup, attachToParent: Boolean
    ): ViewPayQrcodeBinding {
        return ViewPayQrcodeBinding.inflate(inflater, container, attachToParent)
    }

    fun loadGoods(goods: SectionGoodBean.GoodsBean, force: Boolean = false) {
        // Equal goods are ignored unless forced, and the refresh button always forces.
        if (!force && this.goods == goods) return
        this.goods = goods
        this.autoRenew = goods.external?.cycleable == true
        updateAgreementText()
        viewBinding?.qrCodeImg?.setImageBitmap(null)
        viewBinding?.qrCodeLl?.isVisible = false
        viewBinding?.payPriceTv?.text = AppUtil.getGoodsDisplayPrice(goods)
        // Stops polling for the previous ticket. The ticket field itself keeps the old value until
        // updatePayQrCode replaces it.
        cancelStatusCheck()
        val action = Constant.smsShoppingCenter
        var params: String? = null
        // If serialization throws, params stays null and the generate request is still sent.
        try {
            params = Gson().toJson(
                hashMapOf("goods_code" to goods.code),
                object : TypeToken<HashMap<String, String>>() {}.type
            )
        } catch (e: Exception) {
            LogUtils.e("ExtensionsHelper", "objectToJson", e)
        }
        HttpUtil.requestQrCodeGenerate(this, action, params)
    }

    private fun updateAgreementText() {
        // With any of these views missing, nothing changes until the next loadGoods.
        if (viewBinding?.ivWechatPay == null || viewBinding?.ivAlipay == null || viewBinding?.tvAgreementSecond == null) return
        // Auto-renew hides ivWechatPay and drops ivAlipay's start margin to 0; otherwise the icon
        // is shown again and the margin is restored to w_36.
        if (autoRenew) {
            viewBinding?.ivWechatPay?.isVisible = false
            viewBinding?.ivAlipay?.updateLayoutParams {
                if (this is LinearLayout.LayoutParams) {
                    marginStart = 0
                }
            }
            viewBinding?.tvAgreementSecond?.text = "自动续费服务协议"
        } else {
            viewBinding?.ivWechatPay?.isVisible = true
            viewBinding?.ivAlipay?.updateLayoutParams {
                if (this is LinearLayout.LayoutParams) {
                    marginStart = resources.getDimensionPixelSize(R.dimen.w_36)
                }
            }
            viewBinding?.tvAgreementSecond?.text = "用户服务协议"
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Re-attaching does not restart polling; a new ticket or refresh is needed.
        cancelStatusCheck()
    }

    private fun postStatusCheck(delayMillis: Long = 0) {
        // Removing first keeps at most one poll pending, so error and status paths that both
        // reschedule cannot stack polls.
        removeCallbacks(statusRunnable)
        postDelayed(statusRunnable, delayMillis)
    }

    private fun cancelStatusCheck() {
        removeCallbacks(statusRunnable)
        HttpUtil.cancelCall(call = statusCall?.get())
        viewBinding?.lottieAnimationView?.cancelAnimation()
    }

    fun updatePayQrCode(response: ResponseItem<QRCodeTicket>?) {
        LogUtils.i(TAG, "updatePayQrCode response: $response")
        if (response == null) return
        val qrCodeTicket = response.data ?: return
        // Tags the ticket with the same action that was used to generate it.
        qrCodeTicket.action = Constant.smsShoppingCenter
        ticket = qrCodeTicket
        viewBinding?.qrCodeStatus?.text = ""
        viewBinding?.qrCodeLl?.isVisible = false
        viewBinding?.qrCodeRefresh?.isVisible = false

        // An empty qrcode leaves the image blank, since loadGoods already cleared it.
        if (qrCodeTicket.qrcode.isNullOrEmpty().not()) {
            val size = resources.getDimensionPixelSize(R.dimen.w_200)
            viewBinding?.qrCodeImg?.setImageBitmap(CodeUtils.createQRCode(qrCodeTicket.qrcode, size))
        }

        viewBinding?.lottieAnimationView?.apply {
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
        // The first status poll runs one second after the code is shown.
        postStatusCheck(1000)
    }

    private fun updateQrCodeStatus(response: ResponseItem<JsonObject>?) {
        if (response == null || response.isSuccess.not()) {
            postStatusCheck(1000)
            return
        }
        val statusElement = response.data?.get("status")
        // A status that is a JSON object, null or missing gives null here, which falls to the else
        // branch and keeps polling.
        val status = if (statusElement is JsonArray || statusElement is JsonPrimitive) statusElement?.asString else null
        // For example, data {"status":"success","comment":"X"} shows a toast containing X, stops
        // the animation, hides the status layout and posts the event, with no further poll. Any
        // other status polls again one second later.
        if (TextUtils.equals(status, "success")) {
            LogUtils.iTag("sly_tv", "PayQrCodeView updateQrCodeStatus:success")
            val comment = response.data?.get("comment")?.asString ?: ""
            ToastHelper.showHighlightToast("支付成功，已成功购买$comment", comment)
            viewBinding?.lottieAnimationView?.cancelAnimation()
            viewBinding?.qrCodeLl?.isVisible = false
            viewBinding?.qrCodeRefresh?.isVisible = false
            // Posted on the default EventBus with type 1 after the UI has been reset.
            EventBus.getDefault().post(ActivityTypeEvent(type = 1))
            LogUtils.iTag("sly_tv", "PayQrCodeView updateQrCodeStatus post PaymentSuccessfully")
        } else {
            postStatusCheck(1000)
        }
    }
}
