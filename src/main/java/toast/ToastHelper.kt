package toast

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.databinding.ToastViewBinding

/** App-wide toasts in the app's own look, shown centred from any thread. */
object ToastHelper {

    /** An empty or null text shows nothing. */
    fun show(text: CharSequence?) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        val toastView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.st_gaming_toast_view, null) as TextView
        toastView.text = text
        showView(toastView)
    }

    /** Shows text with the first occurrence of highlight in the highlight colour. */
    fun showHighlightToast(text: String, highlight: String?) {
        val start = if (highlight.isNullOrEmpty()) -1 else text.indexOf(highlight)
        if (start < 0) {
            show(text)
            return
        }
        val color = Utils.getApp().resources.getColor(R.color.button_center_color)
        show(SpannableString(text).apply {
            setSpan(ForegroundColorSpan(color), start, start + highlight!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
    }

    /** Shows text with an icon above it. */
    fun showImageToast(text: String?, @DrawableRes iconRes: Int) {
        val binding = ToastViewBinding.inflate(LayoutInflater.from(Utils.getApp()))
        binding.toastIcon.setImageResource(iconRes)
        binding.toastText.text = text
        showView(binding.root)
    }

    private fun showView(view: View) {
        ToastUtils.make().setNotUseSystemToast().setGravity(Gravity.CENTER, 0, 0).show(view)
    }
}
