/*
 * Runs a phone-number and SMS-code login screen driven by an on-screen digit keypad, with a
 * captcha step and a privacy-consent toggle. The screen has two modes, picked by whether
 * loginVcodeNumber is visible: phone entry (up to 11 digits, shown grouped) and code entry (six
 * boxes, submitted automatically once the sixth digit lands). requestSmsCode and onKeyPressed
 * start requests through HttpUtil tagged REQ_SEND_CODE or REQ_VERIFY_CODE, and the start and error
 * overrides branch on that id to run the 60-second countdown, show warnings or open the captcha
 * popup. The captcha listeners resend the code request carrying the captcha result fields. The
 * countdown messages are cleared on every reset and on destroy.
 */
package com.valvavia.sly.androidtv.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.geetest.captcha.GTCaptcha4Client
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.gt4.GTCaptcha4Bean
import com.valvavia.sly.androidtv.bean.gt4.GTCaptcha4FailureBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.databinding.ActivityLoginBinding
import com.valvavia.sly.androidtv.dialog.GTCaptchaPopup
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.CaptchaUtils
import com.valvavia.sly.androidtv.util.ExtensionsHelper
import com.valvavia.sly.androidtv.widget.DrawableText
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusButton

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Toggled only by the flPrivacy click; the get-code button refuses to send until it is true.
     */
    private var privacyAgreed = false
    /**
     * The field is assigned before formatPhoneDisplay runs, so the text watcher fired by setText
     * already sees the new length; the equality check skips redundant redraws.
     */
    var phoneNumber: String = ""
        set(value) {
            if (!TextUtils.equals(field, value)) {
                field = value
                formatPhoneDisplay(value)
            }
        }
    /**
     * Counts captcha popups shown since the last get-code click; showCaptcha compares it against
     * config.gt4TryCount.
     */
    private var captchaRetryCount = 0
    private var captchaPopup: GTCaptchaPopup? = null


    /**
     * Index in this array is the digit a button types, so order must stay 0 to 9.
     */
    val numberButtons: Array<AdaptiveFocusButton> by lazy {
        arrayOf(
            viewBinding.number0, viewBinding.number1, viewBinding.number2,
            viewBinding.number3, viewBinding.number4, viewBinding.number5,
            viewBinding.number6, viewBinding.number7, viewBinding.number8,
            viewBinding.number9
        )
    }

    /**
     * The six code boxes, filled left to right by onKeyPressed and emptied right to left by
     * onDeleteClick.
     */
    val codeBoxes: Array<DrawableText> by lazy {
        arrayOf(
            viewBinding.vcode1,
            viewBinding.vcode2,
            viewBinding.vcode3,
            viewBinding.vcode4,
            viewBinding.vcode5,
            viewBinding.vcode6
        )
    }

    private val numberClickListener = View.OnClickListener { onKeyPressed(it) }

    /** 极验验证码校验回调 */
    private val successListener: GTCaptcha4Client.OnSuccessListener by lazy {
        // On a valid result the JSON is parsed and the code is requested again with its fields; if
        // parsing throws, the bean is null and the request goes out without captcha fields. An
        // invalid result opens the captcha again, which uses up one retry.
        GTCaptcha4Client.OnSuccessListener { isValid: Boolean, msg: String ->
            val captchaResult: GTCaptcha4Bean? = if (isValid) {
                val bean: GTCaptcha4Bean? = try {
                    GsonUtils.fromJson(msg, GTCaptcha4Bean::class.java)
                } catch (e: Exception) {
                    null
                }
                requestSmsCode(bean)
                bean
            } else {
                showCaptcha()
                null
            }
            captchaPopup?.updateCaptchaState(captchaResult, null)
        }
    }
    private val failureListener: GTCaptcha4Client.OnFailureListener by lazy {
        GTCaptcha4Client.OnFailureListener {
            LogUtils.e(tag, "OnFailureListener $it")
            // A message that cannot be parsed gives null, so no toast is shown and the popup gets
            // a null failure.
            val failure = try {
                GsonUtils.fromJson(it, GTCaptcha4FailureBean::class.java)
            } catch (e: Exception) {
                null
            }
            if (!TextUtils.isEmpty(failure?.msg)) {
                showToast(failure?.msg.toString())
            }
            captchaPopup?.updateCaptchaState(null, failure)
        }
    }

    /**
     * Runs the resend countdown: each REQ_SEND_CODE message shows arg1 and posts arg1 - 1 one
     * second later, so a start of 60 shows 60 down to 1 and then restores the button at 0.
     */
    @SuppressLint("HandlerLeak")
    private val countdownHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == REQ_SEND_CODE) {
                // At zero only the button is re-enabled and relabelled; the entered number and
                // code stay.
                if (msg.arg1 <= 0) {
                    resetLoginForm(true)
                } else {
                    viewBinding.loginVcodeBtn.text =
                        String.format(resources.getString(R.string.count_down), msg.arg1)
                    sendMessageDelayed(this.obtainMessage(REQ_SEND_CODE, msg.arg1 - 1, 0), 1000)
                }
            }
        }
    }


    /**
     * The default text masks characters 3 to 6, so "13800001234" shows as "138****1234";
     * phoneNumber needs at least 7 characters here.
     */
    fun showMaskedPhoneTip(
        s: String = String.format(
            resources.getString(R.string.send_code_tip),
            phoneNumber.replaceRange(3, 7, "****")
        ), isError: Boolean = false
    ) {
        showTip(s, isError)
    }


    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onDeleteClick(view: View) {
        // In code mode the last filled box is emptied and the tip is redrawn in normal colour,
        // replacing any error text.
        if (isVcodeShown) {
            for (i in codeBoxes.indices.reversed()) {
                if (!TextUtils.isEmpty(codeBoxes[i].text)) {
                    codeBoxes[i].text = ""
                    break
                }
            }
            showMaskedPhoneTip()
        } else if (!TextUtils.isEmpty(phoneNumber.trim())) {
            // Drops the last character; the setter then reformats the display.
            phoneNumber = phoneNumber.let { number -> number.substring(0, number.length - 1) }
                .trim()
        }
    }

    private fun onClearClick(view: View) {
        if (isVcodeShown) {
            resetLoginForm()
        } else {
            phoneNumber = ""
        }
    }

    // 键盘按下
    private fun onKeyPressed(view: View) {
        // A view that is not one of the number buttons gives -1 and is rejected with a toast.
        val digit = numberButtons.indexOf(view)
        if (digit > 9 || digit < 0) {
            showToast("输入有误")
            return
        }

        if (isVcodeShown) {
            // Scans from the right for the last filled box and writes the digit after it. Filling
            // box index 5 this way (i = 4) joins all six boxes and sends the login request; when
            // all six are full, getOrNull(6) is null and the key does nothing.
            for (i in codeBoxes.indices.reversed()) {
                if (!TextUtils.isEmpty(codeBoxes[i].text)) {
                    codeBoxes.getOrNull(i + 1)?.text = digit.toString()
                    if (i + 1 == codeBoxes.size - 1) {
                        var result = ""
                        codeBoxes.indices.forEach {
                            result += codeBoxes[it].text.trim()
                        }
                        HttpUtil.requestPhoneLogin(
                            this,
                            phoneNumber,
                            result,
                            REQ_VERIFY_CODE
                        )
                    }
                    break
                }
                // Reached only when every box is empty, so the first digit goes into box 0.
                if (i == 0) {
                    codeBoxes.getOrNull(0)?.text = digit.toString()
                }
            }
        } else {
            // Phone mode accepts at most 11 digits; a further key press moves focus to the
            // get-code button instead.
            if (phoneNumber.length < 11) {
                phoneNumber = phoneNumber + digit
            } else {
                viewBinding.loginVcodeBtn.requestFocus()
            }
        }
    }

    fun showTip(s: String?, isError: Boolean) {
        viewBinding.loginVcodeTip.setTextColor(
            if (isError) {
                Color.RED
            } else {
                resources.getColor(R.color.white_60)
            }
        )
        viewBinding.loginVcodeTip.text = s
        viewBinding.loginVcodeTip.isSelected = true
    }

    /**
     * Puts a space before characters 3 and 7, so "13800001234" is shown as "138 0000 1234".
     */
    fun formatPhoneDisplay(s: String) {
        val builder = StringBuilder()
        for ((count, ch) in s.withIndex()) {
            if (count == 3 || count == 7) {
                builder.append(" " + ch)
            } else {
                builder.append(ch)
            }
        }
        viewBinding.loginPhoneNumber.setText(builder)
    }

    fun updateStepVisibility(position: Int) {
        // Re-enabled on every call so that only the isDeviceTypeB step-2 branch leaves the clear
        // key disabled.
        viewBinding.numberClear.isEnabled = true
        if (isDeviceTypeC() || isDeviceTypeD()) {
            if (position == 0) {//第一步，输入手机号
                viewBinding.qualerixLoginContainer.visibility = View.VISIBLE
                viewBinding.ivTitle.visibility = View.GONE
                viewBinding.loginVcode.visibility = View.GONE
            } else {//第二步，输入验证码
                viewBinding.qualerixLoginContainer.visibility = View.GONE
                viewBinding.ivTitle.visibility = View.VISIBLE
                viewBinding.loginVcode.visibility = View.VISIBLE
            }
        } else if (isDeviceTypeB()) {
            if (position == 2) {
                viewBinding.qualerixLoginContainer.visibility = View.GONE
                viewBinding.ivTitle.visibility = View.VISIBLE
                viewBinding.loginVcode.visibility = View.VISIBLE
                viewBinding.numberClear.isEnabled = false
            } else {
                viewBinding.qualerixLoginContainer.visibility = View.VISIBLE
                viewBinding.ivTitle.visibility = View.GONE
                viewBinding.loginVcode.visibility = View.GONE
                // For isDeviceTypeB, step 1 also sends a code request without captcha fields.
                if (position == 1) {
                    requestSmsCode(null)
                }
            }
        }
    }

    override fun getTipImageRes(): Int = R.drawable.ab_tip

    /**
     * Switches the screen to code entry: hides the phone field, shows the code boxes and the
     * masked-number tip.
     */
    fun onSendCodeSuccess(item: ResponseItem<JsonObject>?) {
        showMaskedPhoneTip()
        viewBinding.loginVcode.visibility = View.VISIBLE
        updateStepVisibility(2)
        viewBinding.loginPhoneNumber.visibility = View.GONE
        setVcodeVisibility(View.VISIBLE)
        showToast(resources.getString(R.string.send_code_success))
    }

    /**
     * The mode flag that onKeyPressed, onDeleteClick and onClearClick branch on.
     */
    val isVcodeShown: Boolean
        get() = viewBinding.loginVcodeNumber.visibility == View.VISIBLE

    override fun initViews() {
        if (!AppUtil.isQualerix) {
            viewBinding.scanLoginView.requestQrCode()
        }
        // Pre-fills the number from the "args" bundle that start3 attaches; the setter formats it.
        var phone = intent.getBundleExtra("args")?.getString("user_mobile")
        if (!ExtensionsHelper.isBlankOrNullString(phone)) {
            phoneNumber = phone!!
        }
    }

    override fun updateTipImage() {
        super.updateTipImage()
        tag = "LoginActivity"
        if (AppUtil.isQualerix) {
            viewBinding.scanLoginView.visibility = View.GONE
        }
        if (!AppUtil.isTV) {
            viewBinding.ivBack.visibility = View.VISIBLE
        }
    }

    /**
     * requestId is the id passed to HttpUtil by this class, which tells code-send failures from
     * login failures.
     */
    override fun error(e: Throwable?, requestId: Int) {
        if (e is ApiException) {
            when (requestId) {
                REQ_SEND_CODE -> {
                    when (e.errorCode) {
                        // For these codes a warning is shown and the code area is dimmed to 0.1
                        // alpha and disabled with forceSetEnable, so every child is disabled even
                        // if some already were.
                        10001, 20123 -> {
                            viewBinding.loginVcodeWarning.text =
                                e.message ?: getString(
                                    if (AppUtil.isQualerix) R.string.login_error_1 else R.string.login_error_0
                                )
                            viewBinding.loginVcodeWarning.visibility = View.VISIBLE
                            viewBinding.loginVcode.alpha = 0.1F
                            setViewEnabledRecursive(viewBinding.loginVcode, false, true)
                            updateStepVisibility(2)
                        }

                        // These codes ask for a captcha; 20128 also shows the server message
                        // first.
                        20125, 20128 -> {
                            if (e.errorCode == 20128 && !TextUtils.isEmpty(e.message)) {
                                showToast(e.message)
                            }
                            showCaptcha()
                        }

                        else -> {
                            showToast(e.message)
                        }
                    }
                }

                REQ_VERIFY_CODE -> {
                    // Code 10001 is shown as a red tip under the boxes; other errors become
                    // toasts.
                    if (e.errorCode == 10001) {
                        showTip(e.message ?: getString(R.string.login_error_3), true)
                    } else {
                        showToast(e.message)
                    }
                }

                else -> {
                    super.error(e, requestId)
                }
            }
        } else {
            super.error(e, requestId)
        }
    }


    override fun onDestroy() {
        // Pending countdown messages are removed first so the handler does not update views after
        // the activity is gone.
        countdownHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        CaptchaUtils.destroyCaptcha(successListener, failureListener)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(inflater, container, true)
    }

    private fun showCaptcha(isTipBtn: Boolean = false) {
        // Post-increment compares the old count: with gt4TryCount 3, calls at counts 0, 1 and 2
        // show the popup and the fourth call falls through.
        if (captchaRetryCount++ < config.gt4TryCount) {
            captchaPopup?.dismiss()
            captchaPopup = GTCaptchaPopup(this).apply {
                // Tapping captcha_des in the popup starts verification; results come back through
                // successListener and failureListener.
                mClickFastListener = object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        if (v != null && v.id == R.id.captcha_des) {
                            CaptchaUtils.verifyByCaptcha(
                                this@LoginActivity,
                                successListener,
                                failureListener
                            )
                        }
                    }
                }
            }.showCaptcha()
        } else {
            // With isTipBtn the popup is closed, the captcha cancelled and the retry count reset;
            // otherwise the popup closes with an error toast.
            if (isTipBtn) {
                captchaPopup?.dismiss()
                CaptchaUtils.cancelCaptcha()
                captchaRetryCount = 0
            } else {
                captchaPopup?.dismiss()
                showToast(getString(R.string.login_error_2))
            }
        }
    }

    override fun registerNetworkListener() {
        super.registerNetworkListener()

        viewBinding.ivBack.setOnClickListener { onBackClick(view = it) }
        viewBinding.loginPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads phoneNumber instead of s, since the displayed text contains spaces; 11
                // digits enables the button and moves focus to the privacy box while it is
                // visible, else to the button.
                val length = phoneNumber.length
                if (length >= 11) {
                    if (viewBinding.llPrivacyArea.visibility == View.VISIBLE) {
                        viewBinding.flPrivacy.requestFocus()
                    } else {
                        viewBinding.loginVcodeBtn.requestFocus()
                    }
                    viewBinding.loginVcodeBtn.isEnabled = true
                } else {
                    viewBinding.loginVcodeBtn.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        numberButtons.forEach { it.setOnClickListener(numberClickListener) }
        viewBinding.numberDelete.setOnClickListener { onDeleteClick(view = it) }
        viewBinding.numberClear.setOnClickListener { onClearClick(view = it) }
        viewBinding.loginVcodeBtn.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Privacy consent and a valid number are both required before any request is sent.
                if (!privacyAgreed) {
                    showToast("请先阅读并同意《隐私政策》")
                    return
                }
                if (!AppUtil.isValidPhone(phoneNumber)) {
                    showToast(resources.getString(R.string.input_phone_not_right))
                    return
                }
                // Fade out the main layout, then slide it back in
                if (viewBinding.llPrivacyArea.visibility == View.VISIBLE) {
                    // The first send hides the privacy area and takes it out of focus order while
                    // flMain fades out over 300 ms; SlideBackListener then slides it back in.
                    val container = viewBinding.flMain
                    val slideOut = ObjectAnimator.ofFloat(container, "alpha", 1f, 0f).apply {
                        duration = 300
                        addListener(SlideBackListener(container))
                    }
                    slideOut.start()
                    viewBinding.llPrivacyArea.visibility = View.INVISIBLE
                    viewBinding.flPrivacy.isFocusable = false
                    viewBinding.btnPrivacy.isFocusable = false
                }
                // Each manual send starts a fresh captcha retry budget.
                captchaRetryCount = 0
                requestSmsCode(null)
            }
        })
        viewBinding.btnPrivacy.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                showPrivacy()
            }
        })
        // Each click flips consent and the check icon; focus is posted so it moves after the
        // current click is handled.
        viewBinding.flPrivacy.setOnClickListener(object : DebouncedClickListener(100) {
            override fun onDebouncedClick(v: View?) {
                privacyAgreed = !privacyAgreed
                viewBinding.ivCheck.setImageResource(if (privacyAgreed) R.mipmap.login_chk_checked else R.mipmap.login_chk_unchecked)
                if (privacyAgreed && phoneNumber.length >= 11) {
                    LogUtils.i(tag, "loginVcodeBtn.requestFocus()")
                    viewBinding.loginVcodeBtn.isEnabled = true
                    viewBinding.loginVcodeBtn.post { viewBinding.loginVcodeBtn.requestFocus() }
                }
            }
        })
        viewBinding.qualerixLogin.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                processExtraData(Bundle().apply {
                    putInt("loginStatus", 1)
                })
            }
        })
    }

    override fun start(requestId: Int) {
        when (requestId) {
            REQ_SEND_CODE -> {
                viewBinding.numberClear.text = "返回"
                viewBinding.loginVcodeBtn.isEnabled = false
                // Any running countdown is cleared before a new 60-second one starts, so two
                // message chains never run at once.
                countdownHandler.removeMessages(REQ_SEND_CODE)
                countdownHandler.obtainMessage(REQ_SEND_CODE, 60, 0).sendToTarget()
            }

            else -> {
                super.start(requestId)
            }
        }
    }

    fun requestSmsCode(obj: GTCaptcha4Bean?) {
        if (AppUtil.isValidPhone(phoneNumber)) {
            // The captcha fields are null when obj is null; an invalid number sends nothing and
            // shows a toast.
            HttpUtil.requestPhoneSendCode(
                this,
                phoneNumber,
                obj?.lot_number,
                obj?.captcha_output,
                obj?.pass_token,
                obj?.gen_time,
                REQ_SEND_CODE
            )
        } else {
            showToast(resources.getString(R.string.input_phone_not_right))
        }

    }

    private fun resetLoginForm(onlyHideCode: Boolean = false) {
        countdownHandler.removeMessages(REQ_SEND_CODE)
        // A full reset returns to phone entry: clears the number, the code boxes and the tip, and
        // restores the privacy controls and their focusability.
        if (!onlyHideCode) {
            phoneNumber = ""
            viewBinding.numberClear.text = "清空"
            codeBoxes.forEach { it.text = "" }
            viewBinding.loginVcodeTip.text = ""
            setVcodeVisibility(View.GONE)
            viewBinding.loginPhoneNumber.visibility = View.VISIBLE
            viewBinding.llPrivacyArea.visibility = View.VISIBLE
            viewBinding.flPrivacy.isFocusable = true
            viewBinding.btnPrivacy.isFocusable = true
        } else {
            // The countdown-end path only makes the button usable again, keeping the code step on
            // screen.
            viewBinding.loginVcodeBtn.isEnabled = true
        }
        viewBinding.loginVcodeBtn.text = resources.getString(R.string.get_vcode)
    }

    /**
     * Sets enabled and focusable together down the view tree. The phone number view and its
     * subtree are skipped, and without forceSetEnable a view already in the wanted state is
     * skipped along with its children.
     */
    fun setViewEnabledRecursive(view: View?, enabled: Boolean = true, forceSetEnable: Boolean = false) {
        view?.let {
            if (forceSetEnable || it.isEnabled != enabled) {
                if (view != viewBinding.loginPhoneNumber) {
                    it.isEnabled = enabled
                    it.isFocusable = enabled
                    if (it is ViewGroup) {
                        it.children.forEach { child ->
                            setViewEnabledRecursive(child, enabled, forceSetEnable)
                        }
                    }
                }
            }
        }
    }

    fun setVcodeVisibility(visibilityValue: Int) {
        viewBinding.loginVcodeNumber.visibility = visibilityValue
        // When the boxes are gone the tip becomes INVISIBLE rather than GONE.
        if (visibilityValue == View.GONE) {
            viewBinding.loginVcodeTip.visibility = View.INVISIBLE
        } else {
            viewBinding.loginVcodeTip.visibility = visibilityValue
        }
    }

    companion object {
        const val TAG5 = "LoginActivity"
        const val REQ_SEND_CODE = 4098
        const val REQ_VERIFY_CODE = 4099

        /**
         * The bundle goes under "args", the key initViews reads the preset number from.
         */
        fun start3(activity: Activity, arg: Bundle? = null) {
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra("args", arg)
            activity.startActivity(intent)
        }
    }
}
