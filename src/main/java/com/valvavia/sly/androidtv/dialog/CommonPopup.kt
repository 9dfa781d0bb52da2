/*
 * Builds a centered confirm dialog with an optional title, message, cancel and OK buttons, and an
 * optional countdown that closes it. onCreate fills in or hides views from the constructor values.
 * beforeShow then moves focus to OK, or to cancel when OK is hidden. showPopup hands this view to
 * XPopup with outside touches and XPopup's back-press dismissal turned off, so closing relies on
 * the buttons, the base key handling or the countdown. mPopCallback runs when the view is
 * detached.
 */
package com.valvavia.sly.androidtv.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.common.RefreshCallback
import com.lxj.xpopup.XPopup

class CommonPopup constructor(private val hostActivity: Activity,
                              private val title: String?,
                              private val message: CharSequence?,
                              private val cancelText: String?,
                              private val okText: String?,
                              private val countDownSeconds: Long = 0,
                              private val countDownMessage: String = "",
                              val args: Bundle? = null,
                              dispatchKeyEvent: Boolean = true) : BaseCenterPopupView(hostActivity, dispatchKeyEvent = dispatchKeyEvent) {

    interface OnCountDownListener {
        fun onCountDownFinished()
    }

    /**
     * Read only in onCreate, so it must be set before the popup is first shown to render the
     * message as HTML; it is ignored when args is given.
     */
    var mHtml = false

    private var mOkTv: TextView? = null

    private var mCancelTv: TextView? = null

    private var mOnCountDownListener: OnCountDownListener? = null

    var mPopCallback: RefreshCallback? = null

    override fun beforeShow() {
        super.beforeShow()
        val okTv = mOkTv
        // Focus set here is picked up by the base focus listener, so gamepad A clicks this button.
        if (okTv != null && okTv.visibility == View.VISIBLE) {
            okTv.isFocusable = true
            okTv.isFocusableInTouchMode = true

            okTv.requestFocus()
        } else {
            val cancelTv = mCancelTv
            cancelTv?.isFocusable = true
            cancelTv?.isFocusableInTouchMode = true

            cancelTv?.requestFocus()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_common
    }

    override fun getMaxWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.w_640)
    }

    fun setMessageText(msg: String?) {
        findViewById<TextView>(R.id.message_tv).text = msg
    }

    fun setOnCountDownListener(onCountDownListener: OnCountDownListener) {
        mOnCountDownListener = onCountDownListener
    }

    override fun onCreate() {
        super.onCreate()
        val titleTv: TextView = findViewById(R.id.title_tv)
        val messageTv: TextView = findViewById(R.id.message_tv)
        mCancelTv = findViewById(R.id.cancel_tv)
        mOkTv = findViewById(R.id.ok_tv)
        val countDownTv: TextView = findViewById(R.id.countdown_tv)
        if (TextUtils.isEmpty(title)) {
            titleTv.visibility = View.GONE
        } else {
            titleTv.visibility = View.VISIBLE
            titleTv.text = title
        }
        if (TextUtils.isEmpty(message)) {
            messageTv.visibility = View.GONE
        } else {
            messageTv.visibility = View.VISIBLE
            // With args, only the first occurrence of colorText inside the message is colored with
            // textColor; e.g. message "Press OK now" with colorText "OK" gives start 6 and a span
            // over [6, 8).
            if (args == null) {
                messageTv.text = if (mHtml) Html.fromHtml(message.toString()) else message
            } else {
                val colorText = args.getString("colorText", "")
                val color = args.getInt("textColor")
                // message is non-null here because the empty check above failed.
                val start = message!!.indexOf(colorText)
                val foregroundColorSpan = ForegroundColorSpan(color)
                val spanString = SpannableString(message)
                //区间左闭右开
                if (start >= 0) {
                    spanString.setSpan(foregroundColorSpan, start, start + colorText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                messageTv.text = spanString
            }
        }

        //如果不为空则显示,false隐藏
        if (TextUtils.isEmpty(cancelText)) {
            mCancelTv?.visibility = View.GONE
        } else {
            mCancelTv?.visibility = View.VISIBLE
            mCancelTv?.text = cancelText
        }

        //如果不为空则显示,false隐藏
        if (TextUtils.isEmpty(okText)) {
            mOkTv?.visibility = View.GONE
        } else {
            mOkTv?.visibility = View.VISIBLE
            mOkTv?.text = okText
        }

        // Both buttons share the base onClick, so either one notifies the click listener and then
        // closes the dialog.
        mCancelTv?.setOnClickListener(this)
        mOkTv?.setOnClickListener(this)

        if (countDownSeconds > 0) {
            countDownTv.visibility = View.VISIBLE
            // Ticks once a second for countDownSeconds; the timer is not kept in a field, so it
            // stops only through its own isShow checks or by finishing.
            val countDownTimer: CountDownTimer = object : CountDownTimer(countDownSeconds * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    if (isShow) {
                        val spanUtils: SpanUtils = SpanUtils.with(countDownTv)
                        // Remaining seconds are rounded up: with 4,998 ms left, 4998 / 1000 + 1
                        // shows 5.
                        spanUtils.append(String.format("%d ", millisUntilFinished / 1000 + 1)).setForegroundColor(Color.parseColor("#F2BF25")).append(countDownMessage).create()
                    } else {
                        cancel()
                    }
                }

                override fun onFinish() {
                    // A popup already closed by other means skips both the listener and the
                    // dismiss.
                    if (isShow) {
                        mOnCountDownListener?.onCountDownFinished()
                        dismiss()
                    }
                }
            }
            countDownTimer.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs on every detach, whatever closed the dialog.
        mPopCallback?.execute()
    }

    fun showPopup() {
        val framePopup = XPopup.Builder(hostActivity)
                .isRequestFocus(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasNavigationBar(false)
                .hasStatusBar(false)
                .asCustom(this)
        framePopup.show()
    }
}
