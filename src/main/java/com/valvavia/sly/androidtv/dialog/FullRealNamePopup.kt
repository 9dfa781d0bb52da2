/*
 * Runs a full-screen real-name verification step around a QR code and hides the back button on TV
 * builds. onCreate requests a QR code, showQrCode draws it and starts polling with its ticket, and
 * every poll uses request id 110. error() handles ApiException codes from those polls: it either
 * schedules pollRunnable again or shows the status panel with a refresh button. The ticket field
 * is shared state: pollTicket writes it and pollRunnable reads it when it fires. handleAuthResult
 * closes the popup only when the response succeeds and the stored real-name flag is set.
 */
package com.valvavia.sly.androidtv.dialog

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.bean.QRCodeTicket
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.popup.base.BaseCommonFullScreenPopup
import app.event.ActivityCreatedEvent
import app.http.LoadingListener
import toast.ToastHelper

class FullRealNamePopup(context: Context) :
    BaseCommonFullScreenPopup(context), LoadingListener {

    /**
     * Holds the last ticket given to pollTicket; a pending pollRunnable polls whatever value is
     * here when it fires, not the value at the time it was posted.
     */
    var ticket: String? = null
    /**
     * A single shared instance, so removeCallbacks in the refresh handler can cancel any pending
     * poll; it does nothing while ticket is null.
     */
    private val pollRunnable = Runnable { ticket?.let { pollTicket(it) } }
    var qrCodeStatus: TextView? = null
    var qrCodeInfo: TextView? = null
    var qrCodeRefresh: Button? = null
    var qrCode: ImageView? = null
    var qrCodeLl: LinearLayout? = null
    /**
     * Invoked by the back button; the popup does not dismiss itself on that path.
     */
    var abandonAuth: (() -> Unit)? = null

    /**
     * Only read in onCreate, so it must be assigned before the popup is created to have any
     * effect.
     */
    var applySpan: ((TextView) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_full_real_name
    }

    override fun onClick(v: View?) {
        onClickListener?.onClick(v)
    }

    override fun onCreate() {
        super.onCreate()
        if (AppUtil.isTV) {
            findViewById<View>(R.id.b_tip_img)?.visibility = View.VISIBLE
            // Uses a non-null lookup unlike b_tip_img, so the layout must contain back_fl.
            findViewById<View>(R.id.back_fl).visibility = View.GONE
        } else {
            findViewById<View>(R.id.b_tip_img)?.visibility = View.GONE
            findViewById<View>(R.id.back_fl).visibility = View.VISIBLE
        }
        qrCode = findViewById(R.id.qr_code_img)
        qrCodeLl = findViewById(R.id.qr_code_ll)
        qrCodeRefresh = findViewById(R.id.qr_code_refresh)
        qrCodeRefresh?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                qrCodeLl?.visibility = View.GONE
                // Cancels the pending poll for the old ticket before a new code is requested, so
                // no delayed poll for the old ticket runs after the refresh.
                this@FullRealNamePopup.removeCallbacks(pollRunnable)
                requestIdAuth()
            }
        })
        qrCodeStatus = findViewById(R.id.qr_code_status)
        qrCodeInfo = findViewById(R.id.qr_code_info)
        findViewById<View>(R.id.back_fl)
            .setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    abandonAuth?.invoke()
                }
            })
        applySpan?.invoke(findViewById(R.id.count_down_tv))
        requestIdAuth()
    }

    fun requestIdAuth() {
        // Passes this popup as the listener, so isLoadingEnable, error, start and end receive this
        // request's callbacks.
        HttpUtil.requestQrCodeGenerate(this, "idauth")
    }

    fun pollTicket(ticket: String) {
        this.ticket = ticket
        // Id 110 is the value error() checks; errors from any other request id are only logged.
        HttpUtil.requestQrCodePollingLegacy(this, ticket, 110)
    }

    /**
     * 处理二维码数据, 用于实名认证.
     */
    fun showQrCode(response: ResponseItem<QRCodeTicket>?) {
        val data = response?.data
        // A null response or null data leaves the old image in place and starts no polling.
        if (data != null) {
            qrCode?.setImageBitmap(
                com.king.zxing.util.CodeUtils.createQRCode(
                    data.qrcode,
                    1000
                )
            )
            val ticket = data.ticket
            // Without a ticket the code is shown but never polled.
            if (ticket != null) {
                pollTicket(ticket)
            }
        }
    }

    fun handleIdAuthResponse(response: ResponseItem<JsonObject>?) {
        Log.i("RealNamePopup", "response = $response")
        // A failed or null response ends the flow here with only the log line.
        if (response?.isSuccess == true) {
            HttpUtil.requestIdAuth(this)
        }
    }

    fun handleAuthResult(response: ResponseItem<JsonObject>?, requestId: Int) {
        if (response?.isSuccess == true) {
            // Success alone is not enough: without the stored flag the popup stays open and
            // nothing further is requested.
            if (SharedPreferenceUtil.isRealNameAuthStatus()) {
                ToastHelper.show("实名认证成功")
                EventBus.getDefault().post(ActivityCreatedEvent())
                dismiss()
            }
        }
    }

    override fun isLoadingEnable(requestId: Int): Boolean {
        // Returns false for every request id, so no loading indicator is requested for any call.
        return false
    }

    /**
     * 实名认证关于错误的处理.
     */
    override fun error(e: Throwable?, requestId: Int) {
        Log.i("RealNamePopup", "requestId $requestId", e)
        // Only ApiExceptions from the polling request are handled; every other error is just
        // logged.
        if (requestId == 110
            && e is ApiException
        ) {
            when (e.errorCode) {
                20140 -> {
                    qrCodeLl?.visibility = View.VISIBLE
                    qrCodeRefresh?.visibility = View.VISIBLE
                    // Focus is requested 100 ms later, after the refresh button has been made
                    // visible.
                    postDelayed({ qrCodeRefresh?.requestFocus() }, 100L)
                    qrCodeStatus?.text = "二维码已失效"
                    qrCodeInfo?.visibility = View.GONE
                }
                20141 -> {
                    qrCodeLl?.visibility = View.VISIBLE
                    qrCodeStatus?.text = "二维码已取消"
                    qrCodeInfo?.visibility = View.GONE
                }
                20142 -> {
                    qrCodeLl?.visibility = View.GONE
                    // Schedules the next poll in 1000 ms and keeps the panel hidden, so polling
                    // repeats once per second while this code keeps coming back.
                    postDelayed(pollRunnable, 1000)
                }
                20143 -> {
                    qrCodeLl?.visibility = View.VISIBLE
                    qrCodeRefresh?.visibility = View.VISIBLE
                    postDelayed({ qrCodeRefresh?.requestFocus() }, 100L)
                    qrCodeStatus?.text = "扫码成功"
                    // Shows a status and polls again after 5000 ms, while the refresh button stays
                    // available.
                    postDelayed(pollRunnable, 5_000L)
                }
                else -> {
                    (com.blankj.utilcode.util.ActivityUtils.getTopActivity() as? BaseActivity<*>)
                        ?.showToast(e.message)
                }
            }
        }
    }

    override fun start(requestId: Int) {
    }

    override fun end(requestId: Int) {
    }
}
