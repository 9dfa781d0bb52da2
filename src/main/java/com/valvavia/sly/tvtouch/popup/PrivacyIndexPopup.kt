/*
 * Centre popup that loads a privacy page from the given url in an AgentWeb view and keeps the
 * agree button disabled until a four-second countdown ends. onCreate binds the layout, greys out
 * okTv, wires both buttons to the popup's click handler and calls setupAgentWeb. onShow then
 * starts the countdown, which relabels okTv on each tick and, if the popup is still showing at the
 * end, enables and focuses it. Back and B key presses are consumed and only move focus to okTv, so
 * these keys never close the popup. onDestroy lets AgentWeb tear down its web view before the base
 * class runs.
 */
package com.valvavia.sly.tvtouch.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.http.SslError
import android.os.Build
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import app.webview.WebViewJsBridge
import com.blankj.utilcode.util.LogUtils
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebViewClient
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.databinding.PopupPrivacyIndexBinding
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.WebUrlInterceptor
import com.valvavia.sly.androidtv.util.WebViewGuard
import com.valvavia.sly.tvtouch.popup.base.BaseCommonCenterPopup

@SuppressLint("ViewConstructor")
class PrivacyIndexPopup(context: Context, private val url: String): BaseCommonCenterPopup(context) {
    private var binding: PopupPrivacyIndexBinding? = null
    /**
     * Created in setupAgentWeb and used again by onDestroy; it stays null if onCreate never ran.
     */
    private var agentWeb: AgentWeb? = null
    private val agentWebSettings = UserAgentWebSettings()
    /**
     * Passed to AgentWeb in setupAgentWeb. Both shouldOverrideUrlLoading overloads leave the
     * decision to WebUrlInterceptor: one receives the request form and the other the plain string
     * form.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Reject pages with certificate errors
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Below Lollipop the load is cancelled here; from Lollipop on, the AgentWeb
                // superclass handles the error.
                handler?.cancel()
            } else {
                super.onReceivedSslError(view, handler, error)
            }
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            return WebUrlInterceptor.shouldOverrideRequest(view, request)
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return WebUrlInterceptor.shouldOverrideUrl(view, url)
        }
    }

    /**
     * Appends AppUtil.buildUserAgent directly to the WebView's default user agent with no separator. A
     * default "X" and suffix "Y" give "XY".
     */
    private class UserAgentWebSettings : AbsAgentWebSettings() {
        /**
         * Left empty, so this hook binds nothing to the AgentWeb instance.
         */
        public override fun bindAgentWebSupport(web: AgentWeb?) {}

        override fun toSetting(webView: WebView?): IAgentWebSettings<*>? {
            val iAgentWebSettings = super.toSetting(webView)
            var userAgent = iAgentWebSettings.getWebSettings().getUserAgentString()
            userAgent = "$userAgent${AppUtil.buildUserAgent}"
            iAgentWebSettings.getWebSettings().setUserAgentString(userAgent)
            return iAgentWebSettings
        }
    }

    /**
     * Matches on keyCode only, so both the down and the up press of back or B are consumed.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        LogUtils.iTag("BaseCommonCenterPopup","dispatchKeyEvent ${event?.action}, ${event?.keyCode}")

        when(event?.keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_BUTTON_B -> {
                binding?.okTv?.requestFocus()
                return true
            }
        }

        return super.dispatchKeyEvent(event)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_privacy_index
    }

    private fun setupAgentWeb() {
        // The web view fills webContainer and uses the custom settings and client. Every
        // permission request is answered by denyPermission, strict security checks are on, and the
        // chain ends by loading url.
        agentWeb = AgentWeb.with(activity)
            .setAgentWebParent(binding?.webContainer, FrameLayout.LayoutParams(-1, -1))
            .closeIndicator()
            .setAgentWebWebSettings(agentWebSettings)
            .setWebViewClient(webViewClient)
            .setPermissionInterceptor { _: String?, _: Array<String?>?, _: String? -> denyPermission() }
            .setMainFrameErrorView(R.layout.load_error_view, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK) //打开其他应用时，弹窗咨询用户是否前往其他应用
            .interceptUnkownUrl() //拦截找不到相关页面的Scheme
            .createAgentWeb()
            .ready()
            .go(url)

        (activity as? BaseActivity<*>)?.apply {
            // Adds a WebViewJsBridge under the name "android" only when the host activity is a
            // BaseActivity; otherwise the page gets no bridge.
            agentWeb?.jsInterfaceHolder?.addJavaObject("android", WebViewJsBridge(this))
        }

        agentWeb?.webCreator?.webView?.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            // Turns off geolocation and makes both the web view and its parent fully transparent,
            // so the popup background shows through.
            agentWeb?.webCreator?.webView?.settings?.setGeolocationEnabled(false)
            agentWeb?.webCreator?.webView?.setBackgroundColor(Color.argb(0, 0, 0, 0));
            (parent as? View)?.setBackgroundColor(0);
        }
        // Hands the web view to WebViewGuard to turn off long presses.
        WebViewGuard.disableLongPress(agentWeb?.webCreator?.webView)
    }


    override fun onCreate() {
        super.onCreate()

        binding = PopupPrivacyIndexBinding.bind(popupImplView)

        binding?.okTv?.apply {
            // Stays disabled and half transparent until the countdown in onShow finishes.
            isEnabled = false
            alpha = 0.5f

            setOnClickListener(this@PrivacyIndexPopup)
        }

        binding?.cancelTv?.apply {
            setOnClickListener(this@PrivacyIndexPopup)
        }

        setupAgentWeb()
    }

    override fun onDestroy() {
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    override fun onShow() {
        // Counts down 4000 ms in 1000 ms steps. The label shows whole seconds left, so a tick with
        // 2500 ms remaining shows 2. If the popup is hidden during the count, the timer cancels
        // itself and okTv stays disabled.
        object: CountDownTimer(4000,1000){
            override fun onTick(mills: Long) {
                if (isShow()) {
                    val okContent = "同意" + "（" + mills / 1000 + "S)"
                    binding?.okTv?.text = okContent
                }else{
                    cancel()
                }
            }



            /**
             * The button is enabled and focused only if the popup is still showing when the count
             * ends.
             */
            override fun onFinish() {
                if (isShow()) {
                    binding?.okTv?.apply {
                        text = "同意"
                        isEnabled = true
                        alpha = 1f
                        requestFocus()
                    }
                }
            }
        }.start()
    }

    companion object {
        /**
         * Returns false for every permission request it is given.
         */
        private fun denyPermission(): Boolean { return false }
    }

}
