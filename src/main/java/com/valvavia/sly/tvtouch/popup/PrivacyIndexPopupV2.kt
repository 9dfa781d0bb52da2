/*
 * Shows a centered popup asking the user to accept or decline the privacy terms before the app
 * goes on. onCreate binds the layout, routes clicks from the four buttons to onClick and focuses
 * the agree button; back keys are swallowed, so the popup cannot be closed by going back. Agreeing
 * stores consent and the app version code, starts the SDK and sends the manual app-start event,
 * then recreates HomeActivity or runs onAgreeAction. Declining closes every activity, and the two
 * document buttons open web pages whose URLs come from preferences.
 */
package com.valvavia.sly.tvtouch.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.valvavia.sly.androidtv.MainApplication
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.WebViewActivity
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.PopupPrivacyIndexV2Binding
import com.valvavia.sly.tvtouch.activity.HomeActivity
import com.valvavia.sly.tvtouch.popup.base.BaseCommonCenterPopup

@SuppressLint("ViewConstructor")
class PrivacyIndexPopupV2(context: Context, val onAgreeAction: (() -> Unit)? = null) :
    BaseCommonCenterPopup(context) {
    /**
     * Null until onCreate binds the layout, so every use goes through safe calls.
     */
    private var binding: PopupPrivacyIndexV2Binding? = null
    /**
     * Called just before dismiss so that no child of the closing popup can take focus.
     */
    fun blockDescendantFocus() {
        binding?.root?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }


    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        LogUtils.iTag("BaseCommonCenterPopup", "dispatchKeyEvent ${event?.action}, ${event?.keyCode}")
        // Back and gamepad B return true instead of reaching super, so they never close the popup;
        // they move focus back to the agree button.
        return when (event?.keyCode) {
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_BUTTON_B -> {
                binding?.okTv?.requestFocus()
                return true
            }

            else -> {
                super.dispatchKeyEvent(event)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupPrivacyIndexV2Binding.bind(popupImplView)

        binding?.okTv?.setOnClickListener(this)
        // D-pad navigation starts on the agree button.
        binding?.okTv?.requestFocus()
        binding?.cancelTv?.setOnClickListener(this)
        binding?.btnUserService?.setOnClickListener(this)
        binding?.btnPrivacy?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        try {
            when (v?.id) {
                R.id.ok_tv -> {
                    // 设置同意隐私授权
                    SharedPreferenceUtil.setPrivacyAuthorization(false)
                    // 设置当前同意版本号
                    SharedPreferenceUtil.setPrivacyCurrentVersionAlert(AppUtils.getAppVersionCode().toString())
                    // 启动SDK
                    (Utils.getApp() as MainApplication).initPrivacyTools()

                    ValvaviaDataAPI.sharedInstance().sendAppStartManual()
                    blockDescendantFocus()
                    dismiss()
                    // A HomeActivity host is recreated instead, so onAgreeAction only runs for
                    // other hosts.
                    if(context is HomeActivity){
                        (context as HomeActivity).recreate()
                    }else{
                        onAgreeAction?.invoke()
                    }

                }

                R.id.cancel_tv -> {
                    // 取消隐私授权，退出APP
                    blockDescendantFocus()
                    dismiss()
                    // Declining ends every activity, which leaves the app.
                    com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
                }

                R.id.btn_privacy -> {
                    // The context is cast to Activity; with any other context the cast throws, and
                    // the catch below only logs it.
                    WebViewActivity.start(
                        context as Activity,
                        SharedPreferenceUtil.getPrivacyAgreement(),
                        "隐私政策"
                    )
                }

                R.id.btn_user_service -> {
                    WebViewActivity.start(
                        context as Activity,
                        SharedPreferenceUtil.getUserAgreement(), "用户服务协议"
                    )
                }

                else -> {}
            }
        } catch (e: Exception) {
            // Exceptions are only logged, so a failure before dismiss leaves the popup on screen.
            LogUtils.iTag("PrivacyIndexPopupV2", "onClick ${e.message}")
        }

    }


    override fun getImplLayoutId(): Int {
        return R.layout.popup_privacy_index_v2
    }

}
