/*
 * Decides for a WebView whether to take over a URL load: true means the WebView should not load
 * it, false means the page loads normally. An exact match in the one-entry list is always taken
 * over. Otherwise only URLs carrying the expected keywords stay in the WebView.
 */
package com.valvavia.sly.androidtv.util

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils

object WebUrlInterceptor {

    private const val TAG = "WebUrlInterceptor"
    private val BLACKLIST = listOf("https://www.gamehub.example/")

    fun shouldOverrideRequest(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request or URL reaches shouldOverrideUrl as null, which returns false.
        return shouldOverrideUrl(view, request?.url?.toString())
    }

    fun shouldOverrideUrl(view: WebView?, url: String?): Boolean {
        LogUtils.iTag(TAG, "shouldOverrideUrlLoading, url: $url")
        if (url == null) {
            return false
        }
        // Matches whole-string equality only, so a trailing path or query string does not hit.
        if (BLACKLIST.any { url == it }) {
            LogUtils.iTag(TAG, "hit blacklist, url: $url, return true")
            return true
        }
        // && binds tighter than ||: (first keyword and no "mailto") or second keyword. A
        // first-keyword page URL gives true, so the method returns false (load). A mailto link
        // gives true (override) unless it carries the second keyword.
        val needToWebPage = url.contains("gamehub") && url.contains("mailto").not() || url.contains("parentcorp")
        LogUtils.iTag(TAG, "return: ${needToWebPage.not()}")
        return !needToWebPage
    }
}
