/*
 * Centre popup that shows up to two optional message lines and an OK text. Every time it is
 * dismissed it posts a StartActivityEvent, which GameLoadingScanLoginPopup handles by dismissing
 * itself.
 */
package com.valvavia.sly.tvtouch.popup

import android.content.Context
import android.text.TextUtils
import app.event.StartActivityEvent
import org.greenrobot.eventbus.EventBus
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.databinding.PopupMinorBinding
import com.valvavia.sly.tvtouch.popup.base.BaseCommonCenterPopup

class MinorPopup(context: Context, private val messageOne: String?, private val messageTwo: String?): BaseCommonCenterPopup(context) {
    private var binding: PopupMinorBinding? = null

    /**
     * Runs on every dismissal, so a new StartActivityEvent is handed to EventBus.getDefault().post however the
     * popup is closed.
     */
    override fun beforeDismiss() {
        super.beforeDismiss()

        EventBus.getDefault().post(StartActivityEvent())
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_minor
    }

    override fun onCreate() {
        super.onCreate()

        binding = PopupMinorBinding.bind(popupImplView)

        binding?.minorMessageText01?.apply {
            // A line is GONE when its message is null or empty, so a single message leaves no
            // blank row for the missing one.
            visibility = if (TextUtils.isEmpty(messageOne)) GONE else VISIBLE
            text = messageOne
        }

        binding?.minorMessageText02?.apply {
            visibility = if (TextUtils.isEmpty(messageTwo)) GONE else VISIBLE
            text = messageTwo
        }

        // The popup itself is the click listener, and the OK text is the only view wired here.
        binding?.minorOkText?.setOnClickListener(this)

    }
}
