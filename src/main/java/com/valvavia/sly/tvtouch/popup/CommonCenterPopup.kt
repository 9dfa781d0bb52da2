/*
 * Shows a centered dialog with an optional title, message and up to two buttons, and hides each
 * part whose text is null or empty. The message is parsed as HTML only when it contains something
 * shaped like a tag.
 */
package com.valvavia.sly.tvtouch.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.databinding.PopupCommonCenterBinding
import com.valvavia.sly.tvtouch.popup.base.BaseCommonCenterPopup

@SuppressLint("ViewConstructor")
class CommonCenterPopup(
    context: Context,
    private val title: String? = null,
    private val content: String? = null,
    private val cancelText: String? = null,
    private val okText: String? = null
) : BaseCommonCenterPopup(context) {

    /**
     * Optional hook that receives the message view after its text is set, so it can restyle that
     * text. It must be assigned before onCreate runs to have any effect.
     */
    var applySpan:((TextView?)->Unit)? = null

    private var binding: PopupCommonCenterBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.popup_common_center
    }

    private fun containsHtmlTag(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        // Any '<' followed by one or more characters other than '>' and then a '>' counts as a
        // tag: "a <b>x</b>" matches, while "3 > 2" does not.
        val htmlTagPattern = "<[^>]+>".toRegex()
        return htmlTagPattern.containsMatchIn(text)
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupCommonCenterBinding.bind(popupImplView)
        binding?.titleTv?.apply {
            visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
            text = title
        }
        binding?.contentTv?.apply {
            visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
            // Only text with a tag goes through Html.fromHtml. Plain text is set as it is, so a
            // literal "&amp;" stays unconverted.
            text = if(containsHtmlTag(content)) Html.fromHtml(content) else content
        }
        binding?.cancelTv?.apply {
            visibility = if (TextUtils.isEmpty(cancelText)) View.GONE else View.VISIBLE
            text = cancelText
            // Both buttons send their clicks to this popup's own click handling.
            setOnClickListener(this@CommonCenterPopup)
        }
        binding?.okTv?.apply {
            visibility = if (TextUtils.isEmpty(okText)) View.GONE else View.VISIBLE
            text = okText
            setOnClickListener(this@CommonCenterPopup)
        }

        applySpan?.invoke(binding?.contentTv)
    }

}
