/*
 * Shows a full-screen QR-code login that back cannot close. onCreate shows the hint image on TV
 * and the back button elsewhere, then requests a code tagged -11. A RequestCodeEvent with that id
 * runs scanLoginSuccess and dismisses the popup. applySpan lets the caller style the countdown
 * text.
 */
package com.valvavia.sly.tvtouch.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.databinding.PopupScanLoginBinding
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.popup.base.BaseCommonFullScreenPopup
import app.event.BaseEvent
import app.event.RequestCodeEvent

class ScanLoginPopup(
    context: Context,
) : BaseCommonFullScreenPopup(context) {

    private var binding: PopupScanLoginBinding? = null
    var applySpan: ((view: TextView?) -> Unit)? = null
    var scanLoginSuccess: (() -> Unit)? = null


    /**
     * Returning true consumes back, so the popup stays until login succeeds or the back button is
     * clicked.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        // Clicks, including on the back button, go to the listener held by the base class.
        onClickListener?.onClick(v)
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupScanLoginBinding.bind(popupImplView)

        if (AppUtil.isTV) {
            binding?.bTipImg?.visibility = View.VISIBLE
            binding?.backFl?.visibility = View.GONE
        } else {
            binding?.bTipImg?.visibility = View.GONE
            binding?.backFl?.visibility = View.VISIBLE
        }

        // The -11 tag is matched in onMessageEvent, so events for other requests are ignored.
        binding?.scanLoginView?.requestQrCode(-11)
        binding?.backFl?.setOnClickListener(this)

        // Only takes effect if applySpan was assigned before onCreate runs.
        applySpan?.invoke(binding?.countDownTv)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_scan_login
    }

    override fun onMessageEvent(messageEvent: BaseEvent) {
        // 扫码登陆成功
        if (messageEvent is RequestCodeEvent && messageEvent.requestId == -11) {
            scanLoginSuccess?.invoke()
            dismiss()
        }
    }
}
