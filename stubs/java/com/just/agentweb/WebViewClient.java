// Stand-in for AgentWeb (com.just.agentweb), which Maven Central does not serve:
// the page client that callers give AgentWeb; AgentWeb passes the WebView's events on to it.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
