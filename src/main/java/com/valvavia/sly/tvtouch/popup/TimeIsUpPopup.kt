/*
 * Shows a centered time-is-up popup with exit and recharge buttons whose clicks go to the caller's
 * onClickListener; applySpan lets the caller style the content text.
 */
package com.valvavia.sly.tvtouch.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.databinding.PopupTimeIsUpBinding
import com.valvavia.sly.tvtouch.popup.base.BaseCommonCenterPopup

class TimeIsUpPopup(context: Context) : BaseCommonCenterPopup(context) {
    private var binding: PopupTimeIsUpBinding? = null
    var applySpan: ((view: TextView?) -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        binding = PopupTimeIsUpBinding.bind(popupImplView)
        binding?.exitGameTv?.setOnClickListener(this)
        binding?.rechargeTv?.setOnClickListener(this)
        applySpan?.invoke(binding?.contentTv)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_time_is_up
    }

    override fun onClick(v: View?) {
        if (v != null) {
            // Focus is requested again in a later pass of the view's message queue, so the clicked
            // button keeps focus after the click is handled.
            v.post {
                v.requestFocus()
            }
        }

        onClickListener?.onClick(v)
    }
}
