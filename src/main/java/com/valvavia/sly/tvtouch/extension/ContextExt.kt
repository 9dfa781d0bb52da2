/*
 * Context extensions that show popups: a two-button dialog that routes its button clicks to
 * callbacks, and a privacy popup that is shown or skipped according to a stored preference.
 */
package com.valvavia.sly.tvtouch.extension

import android.content.Context
import android.view.View
import android.widget.TextView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.tvtouch.popup.CommonCenterPopup
import com.valvavia.sly.tvtouch.popup.PrivacyIndexPopupV2
import com.valvavia.sly.tvtouch.popup.base.BaseCommonCenterPopup
import com.lxj.xpopup.interfaces.XPopupCallback

fun Context.showCommonCenterPopup(
    title: String,
    message: String,
    cancelText: String? = "取消",
    okText: String? = "确定",
    onCancel: (() -> Unit)? = null,
    onOk: (() -> Unit)? = null,
    applySpan: ((TextView?, CommonCenterPopup) -> Unit)? = null,
    popupCallback: XPopupCallback? = null
){
    // Clicks are debounced and dispatched by view id; ids other than ok_tv and cancel_tv are
    // ignored, and a null callback leaves its button with no action here.
    CommonCenterPopup(this, title, message, cancelText, okText).apply {
        setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                when (v?.id) {
                    R.id.ok_tv -> {
                        onOk?.invoke()
                    }
                    R.id.cancel_tv -> {
                        onCancel?.invoke()
                    }
                }
            }
        })
        // Wraps the caller's span hook so that it also receives this popup.
        this.applySpan = {
            applySpan?.invoke(it, this)
        }
        showPopup(popupCallback)
    }
}

fun Context.showPrivacyPopup(onAgreeAction: (() -> Unit)? = null){
    // When the stored check returns true, the popup is shown and given the action; otherwise the
    // action runs at once with no popup.
    if (SharedPreferenceUtil.isPrivacyAuthorization()){
        PrivacyIndexPopupV2(this, onAgreeAction).showPopup()
    }else{
        onAgreeAction?.invoke()
    }
}
