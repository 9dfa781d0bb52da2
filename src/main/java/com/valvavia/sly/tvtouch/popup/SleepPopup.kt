/*
 * Shows a full-screen sleep screen whose only wired view is an exit-app button.
 */
package com.valvavia.sly.tvtouch.popup

import android.content.Context
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.databinding.PopupSleepBinding
import com.valvavia.sly.tvtouch.popup.base.BaseCommonFullScreenPopup

class SleepPopup(context: Context) : BaseCommonFullScreenPopup(context) {
    private var binding: PopupSleepBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = PopupSleepBinding.bind(popupImplView)

        // Exit clicks go to this popup's own onClick, which comes from the base class.
        binding?.exitAppTv?.setOnClickListener(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_sleep
    }
}
