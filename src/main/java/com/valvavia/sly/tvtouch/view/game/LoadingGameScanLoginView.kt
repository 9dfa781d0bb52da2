/*
 * Shows a login QR code and polls the server until the code is confirmed, expires or is cancelled.
 * requestQrCode asks HttpUtil for a code, and showQrCode draws it and starts polling through
 * requestPostQrCode. Each failed poll becomes an ApiException tagged QR_REQUEST_CODE and goes to
 * error, whose branches either poll again, show a status with the refresh button, or toast the
 * message. The pending poll call is held weakly and cancelled when the view leaves the window, and
 * pollCode is stored up front so it can be handed on when login succeeds.
 */
package com.valvavia.sly.tvtouch.view.game

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.bean.GetQrCode
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.databinding.LoadingGameScanLoginViewBinding
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.tvtouch.view.base.VbFrameLayout
import okhttp3.Call
import com.king.zxing.util.CodeUtils
import toast.ToastHelper
import java.lang.ref.WeakReference

class LoadingGameScanLoginView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : VbFrameLayout<LoadingGameScanLoginViewBinding>(context, attrs) {
    /**
     * Weak holder of the latest poll call; onDetachedFromWindow cancels whatever it still points
     * to, and a collected call yields null.
     */
    private var ticketCall: WeakReference<Call>? = null

    /**
     * Last code drawn by showQrCode; its ticket is what each poll sends, so a poll made before
     * showQrCode sends a null ticket.
     */
    private var qrCode: GetQrCode? = null


    companion object {
        /**
         * Tag passed with poll failures so that error handles them here instead of deferring to
         * the superclass.
         */
        const val QR_REQUEST_CODE = 4097

        const val CODE_NONE = -10
        const val CODE_CANCELLED = -11

    }

    override fun initView() {
        // Debounced so repeated presses don't start several code requests; a refresh hides the
        // status panel and re-requests with the stored pollCode.
        viewBinding?.qrCodeRefresh?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                viewBinding?.qrCodeLl?.visibility = GONE
                requestQrCode(pollCode)
            }

        })
    }

    private var pollCode = 0
    /**
     * Only ApiExceptions tagged QR_REQUEST_CODE are handled here, and everything else goes to the
     * superclass. The polling branches call requestPostQrCode again at once, so polling lasts as
     * long as the server keeps returning those codes.
     */
    override fun error(t: Throwable?, requestCode: Int) {
        if (t is ApiException) {
            if (QR_REQUEST_CODE == requestCode) {
                when (t.errorCode) {
                    // 二维码已失效
                    20140 -> {
                        viewBinding?.qrCodeLl?.visibility = VISIBLE
                        viewBinding?.qrCodeRefresh?.let { button ->
                            button.visibility = VISIBLE
                            button.requestFocus()
                        }
                        viewBinding?.qrCodeStatus?.text = "二维码已失效"
                    }

                    // 二维码已取消
                    20141 -> {
                        viewBinding?.qrCodeLl?.visibility = VISIBLE
                        viewBinding?.qrCodeStatus?.text = "二维码已取消"
                    }

                    // 继续轮询
                    20142 -> {
                        viewBinding?.qrCodeLl?.visibility = GONE
                        requestPostQrCode()
                    }

                    // 已扫码，等待手机确认，继续轮询
                    20143 -> {
                        viewBinding?.qrCodeLl?.visibility = VISIBLE
                        viewBinding?.qrCodeRefresh?.let { button ->
                            button.visibility = VISIBLE
                            button.requestFocus()
                        }
                        viewBinding?.qrCodeStatus?.text = "扫码成功\n请在手机上确认登录"
                        requestPostQrCode()
                    }

                    else -> {
                        // A poll with no response arrives here as code 0; with a null message
                        // nothing is shown and no further poll starts.
                        if (TextUtils.isEmpty(t.message)) {
                            return
                        }
                        ToastHelper.show(t.message)
                    }
                }
                return
            }
            super.error(t, requestCode)
            return
        }
        super.error(t, requestCode)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToParent: Boolean
    ) = LoadingGameScanLoginViewBinding.inflate(inflater, container, attachToParent)

    fun requestQrCode(pollCode: Int = 0) {
        // Kept so that a later successful poll passes the same value to updateLogin.
        this.pollCode = pollCode
        HttpUtil.requestLoginQrCodeData(this)
    }


    var showQrCodeSuccess: (() -> Unit)? = null

    fun requestPostQrCode() {
        val qrCode = qrCode
        ticketCall = HttpUtil.requestLoginQrCode(qrCode?.ticket) { res ->
            val topActivity = ActivityUtils.getTopActivity()
            // The result is applied on the UI thread of whichever activity is on top, and it is
            // dropped when there is none.
            topActivity?.runOnUiThread {
                if (res == null || !res.isSuccess) {
                    error(
                        ApiException(
                            res?.message,
                            res?.code ?: 0,
                            res?.data
                        ), QR_REQUEST_CODE

                    )
                    return@runOnUiThread
                }
                // On success the whole view hides before the result goes to the top activity, and
                // only if that activity is a BaseActivity.
                visibility = View.GONE
                (topActivity as? BaseActivity<*>)?.updateLogin(res, pollCode)
            }
        }
    }

    fun showQrCode(item: ResponseItem<GetQrCode>?) {
        // A null item or null data leaves the current code and any polling untouched.
        val qrCode = item?.data ?: return
        this.qrCode = qrCode
        val qrcode = qrCode.qrcode
        viewBinding?.qrCodeImg?.setImageBitmap(CodeUtils.createQRCode(qrcode, 1500))
        viewBinding?.lottieAnimationView?.let { lav ->
            //loop，无限重复
            lav.repeatCount = -1
            lav.playAnimation()
        }
        // Polling starts only after qrCode is stored, so the first poll carries this code's
        // ticket; the success callback runs afterwards.
        requestPostQrCode()
        showQrCodeSuccess?.invoke()
    }

    fun resetFocus() {
        // Pointing every D-pad direction at the button itself keeps focus from moving off it.
        viewBinding?.qrCodeRefresh?.let { focusView ->
            focusView.nextFocusUpId = focusView.id
            focusView.nextFocusDownId = focusView.id
            focusView.nextFocusRightId = focusView.id
            focusView.nextFocusLeftId = focusView.id
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the outstanding poll so its callback no longer drives this detached view.
        HttpUtil.cancelCall(call = ticketCall?.get())
    }
}
