/*
 * Shows an optional message with cancel and OK buttons, hiding the message view when the text is
 * null or empty.
 */
package com.valvavia.sly.androidtv.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.databinding.PopupMemberBinding
import com.valvavia.sly.tvtouch.popup.base.BaseCommonCenterPopup

/**
 * 成员信息弹窗
 *
 */
class MemberPopup(context: Context, private val content: String?) : BaseCommonCenterPopup(context) {
    private var binding: PopupMemberBinding? = null

    override fun getImplLayoutId() = R.layout.popup_member

    /**
     * Both buttons come here: focus is requested on the clicked view in a posted task, so it lands
     * after the click finishes, and then the click is passed on to onClickListener if one is set.
     */
    override fun onClick(v: View?) {
        v?.post {
            v.requestFocus()
        }
        onClickListener?.onClick(v)
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupMemberBinding.bind(popupImplView)

        binding?.run {
            contentText.visibility = if (!TextUtils.isEmpty(content)) View.VISIBLE else View.GONE
            contentText.text = content
            cancelText.setOnClickListener(this@MemberPopup)
            okText.setOnClickListener(this@MemberPopup)
        }
    }
}
