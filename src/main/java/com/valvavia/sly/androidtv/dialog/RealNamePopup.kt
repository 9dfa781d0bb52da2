/*
 * Runs a QR-code identity check in a centered popup. onCreate binds the views and requests a code.
 * onQrCodeLoaded draws the code and starts polling with request id 110, and error reacts to
 * ApiException codes from that poll: it shows expiry, cancellation or a scan, or it polls again
 * after a delay. The ticket field and pollRunnable carry the ticket between polls. A successful
 * ticket response calls HttpUtil.requestIdAuth, and onRealNameAuthResult dismisses only when the
 * stored real-name status is also set.
 */
package com.valvavia.sly.androidtv.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.QRCodeTicket
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.tvtouch.extension.showCommonCenterPopup
import com.valvavia.sly.tvtouch.popup.base.BaseCommonCenterPopup
import app.event.ActivityCreatedEvent
import app.event.StartActivityEvent
import app.http.LoadingListener
import org.greenrobot.eventbus.EventBus
import com.king.zxing.util.CodeUtils
import toast.ToastHelper

class RealNamePopup(context: Context) : BaseCommonCenterPopup(context), LoadingListener {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_real_name
    }

    var qrCodeLl: LinearLayout? = null
    var qrCode: ImageView? = null
    var qrCodeRefresh: Button? = null
    var qrCodeStatus: TextView? = null
    var qrCodeInfo: TextView? = null

    override fun onCreate() {
        super.onCreate()
        qrCode = findViewById(R.id.qr_code_img)
        qrCodeLl = findViewById(R.id.qr_code_ll)
        qrCodeRefresh = findViewById<Button?>(R.id.qr_code_refresh)?.apply {
            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    qrCodeLl?.visibility = View.GONE
                    // This drops any queued poll, so the old ticket is not polled again once a new
                    // code is requested.
                    this@RealNamePopup.removeCallbacks(pollRunnable)
                    requestIdAuth()
                }
            })
        }
        qrCodeStatus = findViewById(R.id.qr_code_status)
        qrCodeInfo = findViewById(R.id.qr_code_info)
        findViewById<Button>(R.id.close_btn)?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // The lambda posts StartActivityEvent and then dismisses this popup. The other
                // arguments are the title, message and two button texts passed to
                // showCommonCenterPopup.
                context.showCommonCenterPopup("温馨提示", "放弃认证会退出游戏，确定要放弃吗？",
                    "取消", "继续认证", {
                        EventBus.getDefault().post(StartActivityEvent())
                        this@RealNamePopup.dismiss()
                    }
                )
            }
        })
        requestIdAuth()
    }

    private fun requestIdAuth() {
        HttpUtil.requestQrCodeGenerate(this, "idauth")
    }

    private fun pollTicket(ticket: String) {
        // Storing the ticket lets pollRunnable repeat the poll later without needing an argument.
        this.ticket = ticket
        // 110 is the request id that error() checks to tell poll failures apart from other
        // requests.
        HttpUtil.requestQrCodePollingLegacy(this, ticket, 110)
    }

    var ticket: String? = null
    private val pollRunnable = Runnable { ticket?.apply { pollTicket(this) } }
    override fun error(e: Throwable?, requestId: Int) {
        LogUtils.i("RealNamePopup", "requestId $requestId", e)
        // Only ApiException failures from the poll are acted on. Any other error, or any other
        // request id, is only logged.
        if (requestId == 110 && e is ApiException) {
            when (e.errorCode) {
                20140 -> {
                    qrCodeLl?.visibility = View.VISIBLE
                    qrCodeRefresh?.visibility = View.VISIBLE
                    // Focus is requested 100 ms later, after the refresh button has been made
                    // visible.
                    postDelayed({
                        qrCodeRefresh?.requestFocus()
                    }, 100)
                    qrCodeStatus?.text = "二维码已失效"
                    qrCodeInfo?.visibility = View.GONE
                }

                20141 -> {
                    qrCodeLl?.visibility = View.VISIBLE
                    qrCodeStatus?.text = "二维码已取消"
                    qrCodeInfo?.visibility = View.GONE
                }

                20142 -> {
                    // The code area stays hidden while the server keeps answering with this code.
                    qrCodeLl?.visibility = View.GONE
                    // 1秒后继续轮询
                    postDelayed(pollRunnable, 1000)
                }

                20143 -> {
                    qrCodeLl?.visibility = View.VISIBLE
                    qrCodeRefresh?.visibility = View.VISIBLE
                    postDelayed({
                        qrCodeRefresh?.requestFocus()
                    }, 100)
                    qrCodeStatus?.text = "扫码成功"
                    // After a scan, the status is shown and the next poll waits 5 seconds instead
                    // of 1.
                    postDelayed(pollRunnable, 5000)
                }

                else -> {
                    // Unknown codes end polling and show the exception message as a toast.
                    ToastHelper.show(e.message)
                }
            }
        }
    }

    override fun start(requestId: Int) {

    }

    override fun end(requestId: Int) {

    }

    override fun isLoadingEnable(requestId: Int): Boolean {
        return false
    }

    fun onQrCodeLoaded(item: ResponseItem<QRCodeTicket>?) {
        item?.data?.apply {
            qrCode?.setImageBitmap(CodeUtils.createQRCode(this.qrcode, 1000))
            // Inside apply, names resolve against the QRCodeTicket first, so ticket reads its
            // property if it has one and otherwise this popup's field. A null ticket means no
            // polling starts.
            ticket?.apply { pollTicket(this) }
        }
    }

    fun onTicketResponse(item: ResponseItem<JsonObject?>?) {
        LogUtils.i("RealNamePopup", "response = $item")
        // Only a successful ticket response moves on to the auth request; any other response
        // leaves the popup as it is.
        if (item?.isSuccess() == true) {
            HttpUtil.requestIdAuth(this)
        }
    }

    fun onRealNameAuthResult(item: ResponseItem<JsonObject?>?, requestId: Int) {
        // Both the response and SharedPreferenceUtil.isRealNameAuthStatus() must be true.
        // Otherwise nothing is shown and the popup stays open.
        if (item?.isSuccess() == true && SharedPreferenceUtil.isRealNameAuthStatus()) {
            EventBus.getDefault().post(ActivityCreatedEvent())
            ToastHelper.show("实名认证成功")
            dismiss()
        }
    }
}
