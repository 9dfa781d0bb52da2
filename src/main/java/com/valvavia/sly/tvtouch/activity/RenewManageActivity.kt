/*
 * Shows the user's current auto-renewal agreement and lets them cancel it. initViews requests the
 * agreement through HttpUtil, and onAgreementLoaded stores the result in paymentAgreement before
 * switching between the agreement layout and the no-agreement layout. Clicking the operation view
 * runs confirmCancelRenew, which reads that stored agreement. Apple pay methods only get a guide
 * popup, while other methods get a confirmation popup that calls requestUnsignAgreement.
 * onCancelRenewResult reports the outcome and closes the page on success.
 */
package com.valvavia.sly.tvtouch.activity

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.common.ImageLoaderHelp
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.bean.PaymentAgreementBean
import com.valvavia.sly.androidtv.databinding.ActivityRenewManageBinding
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.extension.showCommonCenterPopup
import app.event.PopupEvent

/**
 * 续费管理页：展示当前自动续费协议，并支持取消自动续费。
 */
class RenewManageActivity : BaseActivity<ActivityRenewManageBinding>() {

    companion object {
        const val TAG = "RenewManageActivity"

        // 支付方式
        const val PAY_METHOD_ALIPAY = "19"
        /**
         * Both "6" and "22" count as Apple payment: they share one label in payMethodText and send
         * cancellation to the guide popup instead of the unsign request.
         */
        const val PAY_METHOD_APPLE = "6"
        const val PAY_METHOD_APPLE_ALT = "22"

        fun start(context: Context) {
            // No extras are passed; all page data comes from the request made in initViews.
            val intent = Intent(context, RenewManageActivity::class.java)
            context.startActivity(intent)
        }
    }

    // 当前自动续费协议，取消续费时使用
    private var paymentAgreement: PaymentAgreementBean? = null

    override fun getTipImageRes(): Int = R.drawable.ab_tip

    override fun initViews() {
        HttpUtil.requestAgreementInfo(this)
    }

    override fun updateTipImage() {
        super.updateTipImage()
        tag = TAG
        // TV版本不需要关闭按钮
        if (AppUtil.isTV) {
            // INVISIBLE rather than GONE keeps the button's space in the layout on TV.
            viewBinding.tvClose.visibility = View.INVISIBLE
        } else {
            viewBinding.tvClose.visibility = View.VISIBLE
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ActivityRenewManageBinding {
        // Passing true attaches the inflated layout to container directly.
        return ActivityRenewManageBinding.inflate(inflater, container, true)
    }

    private fun showUserInfo() {
        // Without a user, the header keeps its current visibility and nothing is filled in.
        val user = AppUtil.getUser ?: return
        viewBinding.userInfoBg.visibility = View.VISIBLE
        ImageLoaderHelp.instance.displayImage(this, user.avatar, viewBinding.ivAvatar)
        // Falls back to the phone number when the nickname is null or empty.
        viewBinding.tvNick.text = if (TextUtils.isEmpty(user.nickname)) user.cellphone else user.nickname
    }

    private fun confirmCancelRenew() {
        // Does nothing until onAgreementLoaded has stored an agreement.
        val agreement = paymentAgreement ?: return
        // A null pay method becomes empty, so it takes the non-Apple branch.
        val payMethod = agreement.pay_method ?: ""
        if (payMethod == PAY_METHOD_APPLE || payMethod == PAY_METHOD_APPLE_ALT) {
            // 苹果支付：只能走 App Store 取消，不调用退订接口
            showAppleCancelGuide()
        } else {
            showCommonCenterPopup(
                "取消自动续费",
                "取消自动续费，当前会员到期后将不再发起自动续费，确定要取消吗？",
                "依然取消续费",
                "保持自动续费",
                {
                    // A null agreement_id is sent as an empty string.
                    HttpUtil.requestUnsignAgreement(
                        this,
                        agreement.agreement_id ?: "",
                    )
                }
            )
        }
    }

    private fun showAgreement(bean: PaymentAgreementBean) {
        viewBinding.notOkLay.visibility = View.GONE
        viewBinding.passLay.visibility = View.VISIBLE
        viewBinding.tvOperationLay.visibility = View.VISIBLE
        showUserInfo()
        // Focus moves to the operation view, which registerNetworkListener wires to the cancel
        // flow.
        viewBinding.tvOperationLay.requestFocus()

        viewBinding.goodsName.text = bean.goods_title ?: ""

        val retailPrice = bean.retail_price ?: ""
        val crossedPrice = bean.crossed_price ?: ""
        // With retail "19.9" and crossed "30", the text is "19.9元（原价30元）", and both spans run from
        // "（原价" to the end, so only the original-price part is greyed and struck through.
        if (!TextUtils.isEmpty(crossedPrice)) {
            val priceStr = "${retailPrice}元（原价${crossedPrice}元）"
            val sp = SpannableString(priceStr)
            // The marker was just built into priceStr, so indexOf cannot return -1 here.
            val startIndex = priceStr.indexOf("（原价")
            val endIndex = priceStr.length
            // 中划线
            sp.setSpan(StrikethroughSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sp.setSpan(
                ForegroundColorSpan(0xff999999.toInt()),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewBinding.goodsPrice.text = sp
        } else {
            // With no crossed price only the retail price shows, and an empty retail price leaves
            // just "元".
            viewBinding.goodsPrice.text = "${retailPrice}元"
        }

        viewBinding.nextTime.text = bean.next_execute_time ?: ""
        viewBinding.payMethod.text = payMethodText(bean.pay_method)
    }

    private fun showAppleCancelGuide() {
        showCommonCenterPopup(
            "取消自动续费",
            "根据苹果公司规定，您需要到苹果设备上登录您开通自动续费服务的Apple ID来取消续费。\n\n" +
                    "取消方法：\n" +
                    "通过手机【设置】进入【iTunes Store与App Store】选择【Apple ID】\n" +
                    ">>点击【查看Apple ID】>>在账户设置页面点击【订阅管理】>>取消示例应用会员的订阅即可。",
            "",
            "我知道了"
        )
    }

    private fun showNoAgreement() {
        viewBinding.passLay.visibility = View.GONE
        viewBinding.notOkLay.visibility = View.VISIBLE
        // Hiding the operation view removes the only trigger for confirmCancelRenew.
        viewBinding.tvOperationLay.visibility = View.GONE
        showUserInfo()
    }

    fun onAgreementLoaded(item: ResponseItem<PaymentAgreementBean>?) {
        // The data is stored even when it lacks agreement_id; in that case showNoAgreement hides
        // the cancel trigger.
        paymentAgreement = item?.data
        val agreement = item?.data
        if (agreement == null || TextUtils.isEmpty(agreement.agreement_id)) {
            showNoAgreement()
        } else {
            showAgreement(agreement)
        }
    }

    fun onCancelRenewResult(item: ResponseItem<JsonObject>?) {
        // A null response or any non-zero code is treated as failure.
        if (item?.code == 0) {
            LogUtils.i(TAG, "取消续费成功")
            // The PopupEvent is posted on the default EventBus before the popup is shown, so
            // subscribers are told at once.
            EventBus.getDefault().post(PopupEvent())
            showCommonCenterPopup(
                "温馨提示",
                "已取消自动续费",
                "",
                "好的",
                onOk = {
                    // 取消成功后关闭续费管理页
                    finish()
                }
            )
        } else {
            // Shows the server's message when there is one, otherwise a fixed retry text.
            val msg = item?.message ?: "取消失败，请稍后重试"
            showCommonCenterPopup("温馨提示", msg, "", "好的")
        }
    }

    /**
     * Close and back both just finish the page, and the operation view starts the cancel flow.
     */
    override fun registerNetworkListener() {
        viewBinding.tvClose.setOnClickListener { onCloseClick(it) }
        viewBinding.tvBack.setOnClickListener { onBackClick(it) }
        viewBinding.tvOperationLay.setOnClickListener { onCancelClick(it) }
    }

    private fun onCloseClick(view: View?) {
        finish()
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onCancelClick(view: View?) {
        confirmCancelRenew()
    }

    private fun payMethodText(payMethod: String?): String {
        // The Alipay code and both Apple codes map to labels; any other code shows its raw value,
        // and null shows as empty.
        return when (payMethod) {
            PAY_METHOD_ALIPAY -> "支付宝支付"
            PAY_METHOD_APPLE, PAY_METHOD_APPLE_ALT  -> "苹果支付"
            else -> payMethod ?: ""
        }
    }
}
