/*
 * Shows a full-screen popup that a back press cannot close. Its cancel and OK views both send
 * clicks through onClick to the inherited onClickListener. applySpan must be set before onCreate,
 * because it runs once there on the bound countdown view.
 */
package com.valvavia.sly.androidtv.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.databinding.PopupTimeNotEnoughtBinding
import com.valvavia.sly.tvtouch.popup.base.BaseCommonFullScreenPopup

class TimeNoEnoughPopup(context: Context) : BaseCommonFullScreenPopup(context) {


    var applySpan: ((TextView?) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_time_not_enought
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    private var binding: PopupTimeNotEnoughtBinding? = null
    override fun onCreate() {
        super.onCreate()
        binding = PopupTimeNotEnoughtBinding.bind(popupImplView).apply {
            cancelTv?.setOnClickListener(this@TimeNoEnoughPopup)
            okTv?.setOnClickListener(this@TimeNoEnoughPopup)
        }
        applySpan?.invoke(binding?.countDownTv)
    }

    override fun onClick(v: View?) {
        // Clicks from both cancelTv and okTv arrive here and are passed on with their view. If no
        // onClickListener is set, nothing happens.
        onClickListener?.onClick(v)
    }
}
