/*
 * Stops long presses on a WebView from doing anything. It clears long-click and haptic flags, then
 * installs a listener that reports each long press as handled.
 */
package com.valvavia.sly.androidtv.util

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView

object WebViewGuard {
    private const val TAG = "WebViewGuard"

    @SuppressLint("ClickableViewAccessibility")
    fun disableLongPress(webView: WebView?) {
        if (webView == null) return
        webView.isLongClickable = false
        webView.isHapticFeedbackEnabled = false
        webView.setOnLongClickListener { view ->
            consumeLongClick(view)
        }
    }

    /**
     * Returns true for any view, including null, which marks the long click as consumed.
     */
    fun consumeLongClick(view: View?): Boolean {
        return true
    }


}
