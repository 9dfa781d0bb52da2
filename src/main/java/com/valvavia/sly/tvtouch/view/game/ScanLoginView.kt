/*
 * Renders a server-issued login QR code and keeps polling its ticket until a final answer arrives.
 * The flow runs from requestQrCode, which fetches a code, to showQrCode, which draws it and calls
 * requestPostQrCode. A failed poll is wrapped as an ApiException with QR_REQUEST_CODE and passed
 * to error: some codes re-poll immediately, others show a status text and focus the refresh
 * button, and unknown codes toast their message. A successful poll hides the view and forwards the
 * response with the remembered pollCode to the top activity, while detaching cancels the poll
 * still in flight.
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
import com.valvavia.sly.androidtv.databinding.ScanLoginViewBinding
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.tvtouch.view.base.VbFrameLayout
import okhttp3.Call
import com.king.zxing.util.CodeUtils
import toast.ToastHelper
import java.lang.ref.WeakReference

class ScanLoginView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : VbFrameLayout<ScanLoginViewBinding>(context, attrs) {
    /**
     * The poll call is held only weakly; if it has been collected, the cancel on detach receives
     * null.
     */
    private var ticketCall: WeakReference<Call>? = null

    /**
     * Holds the code whose ticket requestPostQrCode sends; it stays null until showQrCode gets a
     * non-null payload.
     */
    private var qrCode: GetQrCode? = null


    companion object {
        /**
         * Marks failures coming from the poll so that error takes its own branch for them.
         */
        const val QR_REQUEST_CODE = 4097

        const val CODE_NONE = -10
        const val CODE_CANCELLED = -11

    }

    override fun initView() {
        // A debounced press hides the status layout and fetches a fresh code, reusing the pollCode
        // from the last requestQrCode call.
        viewBinding?.qrCodeRefresh?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                viewBinding?.qrCodeLayout?.visibility = GONE
                requestQrCode(pollCode)
            }

        })
    }

    private var pollCode = 0
    /**
     * Handles only ApiExceptions tagged QR_REQUEST_CODE and passes every other failure to the
     * superclass. Two branches start the next poll right away, which keeps the loop going until
     * another code or a success stops it.
     */
    override fun error(t: Throwable?, requestCode: Int) {
        if (t is ApiException) {
            if (QR_REQUEST_CODE == requestCode) {
                when (t.errorCode) {
                    // 二维码已失效
                    20140 -> {
                        viewBinding?.qrCodeLayout?.visibility = VISIBLE
                        viewBinding?.qrCodeRefresh?.let { button ->
                            button.visibility = VISIBLE
                            button.requestFocus()
                        }
                        viewBinding?.qrCodeStatus?.text = "二维码已失效"
                    }

                    // 二维码已取消
                    20141 -> {
                        viewBinding?.qrCodeLayout?.visibility = VISIBLE
                        viewBinding?.qrCodeStatus?.text = "二维码已取消"
                    }

                    // 继续轮询
                    20142 -> {
                        viewBinding?.qrCodeLayout?.visibility = GONE
                        requestPostQrCode()
                    }

                    // 已扫码，等待手机确认，继续轮询
                    20143 -> {
                        viewBinding?.qrCodeLayout?.visibility = VISIBLE
                        viewBinding?.qrCodeRefresh?.let { button ->
                            button.visibility = VISIBLE
                            button.requestFocus()
                        }
                        viewBinding?.qrCodeStatus?.text = "扫码成功\n请在手机上确认登录"
                        requestPostQrCode()
                    }

                    else -> {
                        // A missing response becomes code 0 with a null message, so this branch
                        // returns quietly and polling ends.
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
    ) = ScanLoginViewBinding.inflate(inflater, container, attachToParent)

    fun requestQrCode(pollCode: Int = 0) {
        // Stored before the request so that the success path in requestPostQrCode forwards it to
        // updateLogin.
        this.pollCode = pollCode
        HttpUtil.requestLoginQrCodeData(this)
    }


    var showQrCodeSuccess: (() -> Unit)? = null

    fun requestPostQrCode() {
        val qrCode = qrCode
        ticketCall = HttpUtil.requestLoginQrCode(qrCode?.ticket) { res ->
            val topActivity = ActivityUtils.getTopActivity()
            // Work is posted to the top activity's UI thread; without a top activity the poll
            // result is ignored.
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
                // The view hides itself first, then the response goes to updateLogin only when the
                // top activity is a BaseActivity.
                visibility = View.GONE
                (topActivity as? BaseActivity<*>)?.updateLogin(res, pollCode)
            }
        }
    }

    fun showQrCode(item: ResponseItem<GetQrCode>?) {
        // Returns early on a null item or null data, keeping the previous code and state.
        val qrCode = item?.data ?: return
        this.qrCode = qrCode
        val qrcode = qrCode.qrcode
        viewBinding?.qrCodeImage?.setImageBitmap(CodeUtils.createQRCode(qrcode, 1500))
        viewBinding?.lottieAnimationView?.let { lav ->
            //loop，无限重复
            lav.repeatCount = -1
            lav.playAnimation()
        }
        // The ticket is stored above before this first poll; showQrCodeSuccess fires after the
        // poll is started.
        requestPostQrCode()
        showQrCodeSuccess?.invoke()
    }

    fun resetFocus() {
        // Each direction points back to the refresh button, so D-pad navigation can't move focus
        // away from it.
        viewBinding?.qrCodeRefresh?.let { focusView ->
            focusView.nextFocusUpId = focusView.id
            focusView.nextFocusDownId = focusView.id
            focusView.nextFocusRightId = focusView.id
            focusView.nextFocusLeftId = focusView.id
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the poll in flight once the view is detached, so its result no longer updates
        // this view.
        HttpUtil.cancelCall(call = ticketCall?.get())
    }
}
