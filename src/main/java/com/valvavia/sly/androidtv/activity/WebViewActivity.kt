/*
 * Loads the page given in the "url" extra into an AgentWeb view inside web_container. The WebView
 * gets an extended user agent, a JavaScript bridge named "android" and a transparent background.
 * On TV the back label is hidden and the web view fills the screen from the top. A loading
 * indicator is started in onCreate and ended by webViewClient when the page finishes or the main
 * frame fails. Back first walks the WebView history, then asks the page via goBackPage, and only
 * then falls back to the default back.
 */
package com.valvavia.sly.androidtv.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebViewClient
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.databinding.ActivityWebViewBinding
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.WebUrlInterceptor
import com.valvavia.sly.androidtv.util.WebViewGuard
import app.webview.WebViewJsBridge

/**
 * Shows the page passed in the "url" extra inside an AgentWeb view.
 */
class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    /**
     * Read from the intent in initViews; a missing extra is passed to go as null.
     */
    private var url: String? = null
    /**
     * Null until initViews builds it, so every later use is null-safe, and with a null value back
     * presses do nothing.
     */
    var agentWeb: AgentWeb? = null
    /**
     * Built when the activity is constructed and handed to AgentWeb; see UserAgentWebSettings.
     */
    val webSettings: AbsAgentWebSettings = UserAgentWebSettings()

    companion object {
        const val TAG8 = "WebViewActivity"
        const val URL_KEY = "url"
        const val TITLE_KEY = "title"

        // The title extra is added only when non-null, so getStringExtra(TITLE_KEY) returns null
        // otherwise.
        fun start(activity: Activity, url: String?, title: String? = null) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra(URL_KEY, url)
            title?.let {
                intent.putExtra(TITLE_KEY, it)
            }
            activity.startActivity(intent)
        }
    }

    override fun getTipImageRes(): Int {
        return R.drawable.ab_tip
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(inflater, container, true)
    }

    override fun initViews() {
        // On TV the back label is hidden. topToBottom = -1 (ConstraintLayout's UNSET) drops the
        // container's link below the label, pinning it to the parent top with no margin.
        if (AppUtil.isTV) {
            viewBinding.backTv.visibility = View.GONE
            val params = viewBinding.webContainer.layoutParams as ConstraintLayout.LayoutParams
            params.topToBottom = -1
            params.topToTop = ConstraintSet.PARENT_ID
            params.topMargin = 0
            viewBinding.webContainer.layoutParams = params
        } else {
            // Off TV, the back label is shown only when a non-empty title extra was passed.
            val title = intent.getStringExtra(TITLE_KEY)
            if (!title.isNullOrEmpty()) {
                viewBinding.backTv.visibility = View.VISIBLE
                viewBinding.backTv.text = ""
            } else {
                viewBinding.backTv.visibility = View.GONE
            }
        }
        url = intent.getStringExtra(URL_KEY)
        LogUtils.d(TAG8, "mUrl = $url")

        // go(url) starts loading at once, so the settings, client and interceptors must be set on
        // the builder before it.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(findViewById(R.id.web_container), FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .closeIndicator()
            .setAgentWebWebSettings(webSettings)
            .setWebViewClient(webViewClient)
            .setPermissionInterceptor { _, _, _ ->
                // Permission requests are not intercepted
                return@setPermissionInterceptor false
            }
            .setMainFrameErrorView(R.layout.load_error_view, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(url)

        // Gives the page's JavaScript access to WebViewJsBridge under the name "android".
        agentWeb?.jsInterfaceHolder?.addJavaObject("android", WebViewJsBridge(this))

        // These lines remove the overscroll glow and turn off geolocation.
        agentWeb?.webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER

        agentWeb?.webCreator?.webView?.settings?.setGeolocationEnabled(false)

        // Both the WebView and its parent are made fully transparent, so the activity background
        // shows through.
        agentWeb?.webCreator?.webView?.setBackgroundColor(Color.argb(0, 0, 0, 0))
        (agentWeb?.webCreator?.webView?.parent as? View)?.setBackgroundColor(Color.argb(0, 0, 0, 0))
        val webView = agentWeb?.webCreator?.webView
        WebViewGuard.disableLongPress(webView)
        // Works around adjustResize not resizing in full-screen mode, which initImmersionBar turns
        // on.
        KeyboardUtils.fixAndroidBug5497(this)
    }

    override fun processExtraData(bundle: Bundle?) {
    }

    /**
     * Hides the status and navigation bars and draws full screen.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with end(REQUEST_ID_LOADING) in webViewClient, which runs when the page finishes
        // or the main frame fails.
        start(REQUEST_ID_LOADING)
    }

    /**
     * The pause, resume and destroy overrides pass the lifecycle to AgentWeb before calling super,
     * so the WebView follows the activity.
     */
    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    /**
     * Runs Activity's own back behaviour, bypassing the override below; it is used when the page
     * declines to handle back.
     */
    fun goBackDefault() {
        super.onBackPressed()
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // With no WebView history left, the page's goBackPage is called. evaluateJavascript
        // delivers its result JSON-encoded, so only a returned string "1" keeps the activity. Any
        // other result, such as "null" when the function is absent, goes back by default.
        if (agentWeb?.webCreator?.webView?.canGoBack() == true) {
            agentWeb?.webCreator?.webView?.goBack()
        } else {
            agentWeb?.jsAccessEntrace?.quickCallJs("goBackPage", ValueCallback<String> {
                Log.i(TAG8, "goBackPage:$it")
                if (it != "\"1\"") {
                    goBackDefault()
                }
            })
        }
    }

    /**
     * Ends the loading indicator on page finish, on main-frame errors (API 21+) and on the legacy
     * error callback. Sub-resource failures leave it running until onPageFinished.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            end(REQUEST_ID_LOADING)
        }

        @RequiresApi(21)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            if (request?.isForMainFrame == true) {
                end(REQUEST_ID_LOADING)
            }
        }

        @RequiresApi(21)
        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
            if (request?.isForMainFrame == true) {
                end(REQUEST_ID_LOADING)
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Below Lollipop the load is cancelled outright; otherwise the superclass decides.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                handler?.cancel()
            } else {
                super.onReceivedSslError(view, handler, error)
            }
        }

        @TargetApi(21)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            return WebUrlInterceptor.shouldOverrideRequest(view, request)
        }

        @Deprecated("Deprecated in Java", ReplaceWith("true"))
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A string-URL variant for older platform versions, also routed through
            // WebUrlInterceptor.
            return WebUrlInterceptor.shouldOverrideUrl(view, url)
        }

        @Suppress("DEPRECATION")
        @Deprecated("Deprecated in Java")
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // The legacy callback gives no frame information, so any error ends loading.
            end(REQUEST_ID_LOADING)
        }

    }

    override fun registerNetworkListener() {
        // On TV the back label is hidden, so no listener is attached.
        if (AppUtil.isTV) {
            return
        }

        viewBinding.backTv.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // A debounced tap takes the same path as the hardware back key.
                onBackPressed()
            }
        })
    }

    /**
     * Keeps the AgentWeb default settings but extends the user agent.
     */
    class UserAgentWebSettings : AbsAgentWebSettings() {

        /**
         * Left empty, so nothing is bound to the AgentWeb instance here.
         */
        override fun bindAgentWebSupport(agentWeb: AgentWeb?) {

        }

        override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
            // The parent's settings are applied first; the default user agent is then read from
            // them, and AppUtil.buildUserAgent is appended with no separator.
            val finalWebSetting = super.toSetting(webView)
            val userAgentBuilder = StringBuilder()
            userAgentBuilder.append(finalWebSetting.webSettings.userAgentString).append(AppUtil.buildUserAgent)
            finalWebSetting.webSettings.userAgentString = userAgentBuilder.toString()
            return finalWebSetting
        }

    }
}
