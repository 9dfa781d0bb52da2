/*
 * Feedback settings page. initViews sends two HttpUtil requests, passing the fragment, and the
 * page provides two display methods that take ResponseItem results. One builds a QR code locally
 * from the customer-service URL; the other loads the qq_tv image into a second view. Either method
 * does nothing when the item, its data or the needed field is null, leaving the image view as it
 * was.
 */
package com.valvavia.sly.androidtv.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.FeedbackInfoBean
import com.valvavia.sly.androidtv.bean.settings.HelpKFBean
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.databinding.FragmentSettingsFeedbackBinding
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import java.util.EnumMap

class SettingsFeedbackFragment : SettingsBaseFragment<FragmentSettingsFeedbackBinding>() {
    override fun initViews() {
        HttpUtil.requestFeedbackConfig(this)
        HttpUtil.requestCustomerService(this)
    }

    fun showKfQrCode(item: ResponseItem<HelpKFBean>?) {
        val kfUrl = item?.data?.kfUrl
        if (null != kfUrl) {
            // QR options: UTF-8 text, the lowest error correction level L and zero margin, with
            // the size taken in pixels from the w_256 dimension.
            val hints: MutableMap<EncodeHintType, Any> = EnumMap(EncodeHintType::class.java)
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L
            hints[EncodeHintType.MARGIN] = 0
            val bitmap = com.king.zxing.util.CodeUtils.createQRCode(kfUrl,
                    resources.getDimensionPixelSize(R.dimen.w_256), null, 0.2f, hints)
            nonNullBinding.stSettingsFeedback.setImageBitmap(bitmap)
        }
    }

    fun showQqQrCode(item: ResponseItem<FeedbackInfoBean>?) {
        val data = item?.data
        if (null != data) {
            // Skipped when the fragment has no context.
            context?.let {
                val imageLoader = ImageLoader.getInstance()
                imageLoader.loadWithDefaultPlaceholder(it, data.qq_tv, nonNullBinding.stSettingsFeedbackQq)
            }
        }
    }

    override fun inflateContent(
            inflater: LayoutInflater,
            container: ViewGroup,
            attachToRoot: Boolean,
    ): FragmentSettingsFeedbackBinding {
        return FragmentSettingsFeedbackBinding.inflate(inflater, container, attachToRoot)
    }

    companion object {
        const val TAG = "SettingsActivity"

        fun create() = SettingsFeedbackFragment()
    }
}
