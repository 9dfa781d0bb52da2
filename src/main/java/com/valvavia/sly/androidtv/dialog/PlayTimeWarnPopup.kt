/*
 * Warns about remaining play time with cancel and OK buttons; both clicks keep focus on the
 * pressed view and are passed on to onClickListener, and showPopup displays the popup.
 */
package com.valvavia.sly.androidtv.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.enums.PopupAnimation
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.databinding.PopupPlayTimeWarnBinding
import com.valvavia.sly.tvtouch.popup.base.BaseCommonCenterPopup
import com.lxj.xpopup.XPopup

/**
 * 剩余时间提示弹窗
 *
 */
class PlayTimeWarnPopup(context: Context) : BaseCommonCenterPopup(context) {

    var binding: PopupPlayTimeWarnBinding? = null

    override fun getImplLayoutId() = R.layout.popup_play_time_warn

    override fun onClick(v: View?) {
        v?.post {
            v.requestFocus()
        }
        onClickListener?.onClick(v)
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupPlayTimeWarnBinding.bind(popupImplView)

        binding?.run {
            cancelTv.setOnClickListener(this@PlayTimeWarnPopup)
            okTv.setOnClickListener(this@PlayTimeWarnPopup)
        }
    }

    /**
     * Shows this popup with a scale-and-fade animation and without a status or navigation bar,
     * with back press and outside touch both set not to dismiss it.
     */
    fun showPopup() {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .asCustom(this)
            .show()
    }
}
