/*
 * Shows a centered captcha status popup that cannot be closed by touching outside it. Tapping the
 * description switches the view to the loading state and forwards the click to mClickFastListener.
 * updateCaptchaState turns the two result objects into an icon, a text and an activated flag, then
 * closes the popup 600 ms after a pass or failure.
 */
package com.valvavia.sly.androidtv.dialog

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.bean.gt4.GTCaptcha4Bean
import com.valvavia.sly.androidtv.bean.gt4.GTCaptcha4FailureBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.ImageLoader
import com.lxj.xpopup.XPopup

// 极验验证码弹窗
class GTCaptchaPopup(val hostActivity: BaseActivity<*>) : BaseCenterPopupView(hostActivity, false) {
    private var captchaIcon: ImageView? = null
    private var captchaDes: TextView? = null

    /**
     * Returns this so the caller can keep a reference; with outside-touch dismissal off, only code
     * closes the popup.
     */
    fun showCaptcha(): GTCaptchaPopup {
        XPopup.Builder(hostActivity)
            .dismissOnTouchOutside(false)
            .asCustom(this)
            .show()
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_gt_captcha
    }

    override fun onCreate() {
        super.onCreate()
        captchaIcon = findViewById(R.id.captcha_icon)
        captchaDes = findViewById<TextView?>(R.id.captcha_des)?.apply {
            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // Passing two nulls selects the loading state before the click is forwarded.
                    updateCaptchaState(null, null)
                    mClickFastListener?.onClick(v)
                }
            })
            // Starts deactivated; updateCaptchaState activates it in every state except the idle
            // one.
            setActivated(false)
        }
    }

    override fun doAfterShow() {
        super.doAfterShow()
        captchaDes?.requestFocus()
    }

    // 刷新UI
    fun updateCaptchaState(captcha: GTCaptcha4Bean?, failureCaptcha: GTCaptcha4FailureBean?) {
        // 验证中UI
        val loading = captcha == null && failureCaptcha == null
        // The checks run in order loading, pass, failure: a captcha with both pass_token and
        // captchaId counts as passed, because passToken wins.
        val passToken = !TextUtils.isEmpty(captcha?.pass_token)
        val failure = !TextUtils.isEmpty(captcha?.captchaId) || !TextUtils.isEmpty(failureCaptcha?.code)
        ImageLoader.getInstance().loadResource(
            context, when {
                loading -> R.raw.ic_captcha_loading
                passToken -> R.drawable.ic_captcha_success
                failure -> R.drawable.ic_captcha_failure
                else -> R.drawable.ic_captcha_start
            }, captchaIcon
        )
        captchaDes?.text = when {
            loading -> "验证中…"
            passToken -> "验证通过"
            failure -> "验证失败"
            else -> "点击按钮开始验证"
        }
        captchaDes?.setActivated(loading || passToken || failure)
        // 验证通过或者失败, 自动关闭验证码弹窗
        if (passToken || failure) {
            // Shows the result for 600 ms before closing; the loading and idle states never
            // auto-close.
            postDelayed({ dismiss() }, 600L)
        }
    }
}
