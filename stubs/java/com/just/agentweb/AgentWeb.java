// Stand-in for AgentWeb (com.just.agentweb), which Maven Central does not serve: creates a
// WebView in the given parent, applies the settings, loads the URL, passes the page events to the
// caller's WebViewClient, shows the main-frame error layout on a failed page (a click on it
// reloads), asks before a link opens another app, drops links nothing can open, lets the
// PermissionInterceptor turn page permission requests down, gives access to the WebView, its
// JavaScript interfaces and JavaScript calls, and pauses, resumes and destroys the WebView.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public class AgentWeb {

    public enum SecurityType {
        /** Only @JavascriptInterface methods reach page scripts, which the WebView enforces since API 17. */
        STRICT_CHECK
    }

    public interface PermissionInterceptor {
        /** true: the request is turned down. */
        boolean intercept(String url, String[] permissions, String action);
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface JsInterfaceHolder {
        JsInterfaceHolder addJavaObject(String name, Object object);
    }

    public interface JsAccessEntrace {
        void quickCallJs(String method, ValueCallback<String> callback, String... params);
    }

    public interface WebLifeCycle {
        void onPause();

        void onResume();

        void onDestroy();
    }

    private final AgentBuilder builder;
    private final WebView webView;
    private View errorView;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    private AgentWeb(AgentBuilder builder) {
        this.builder = builder;
        webView = new WebView(builder.activity);
        builder.parent.addView(webView, builder.layoutParams);
        if (builder.settings != null) {
            builder.settings.toSetting(webView);
            builder.settings.bindAgentWebSupport(this);
        }
        webView.setWebViewClient(new Client());
        // Only page and geolocation permission prompts are handled here, so file inputs get no
        // chooser, where AgentWeb opens a file chooser for uploads.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (intercepted(request.getResources(), "onPermissionRequest")) request.deny();
                else request.grant(request.getResources());
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Geolocation is answered at once, without the runtime request for the Android
                // location permission that AgentWeb makes first.
                callback.invoke(origin, !intercepted(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, "onGeolocationPermissionsShowPrompt"), false);
            }
        });
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                webView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    /** Calls window.method(params...) with the params as JavaScript strings. */
    public JsAccessEntrace getJsAccessEntrace() {
        return (method, callback, params) -> {
            StringBuilder js = new StringBuilder(method).append('(');
            for (int i = 0; i < params.length; i++) {
                js.append(i > 0 ? "," : "").append('\'').append(params[i].replace("\\", "\\\\").replace("'", "\\'")).append('\'');
            }
            webView.evaluateJavascript(js.append(')').toString(), callback);
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onDestroy() {
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
            }
        };
    }

    public void clearWebCache() {
        webView.clearCache(true);
        AgentWebConfig.clearDiskCache(builder.activity);
    }

    private boolean intercepted(String[] permissions, String action) {
        return builder.permissionInterceptor != null
                && builder.permissionInterceptor.intercept(webView.getUrl(), permissions, action);
    }

    private void showErrorView() {
        if (errorView != null || builder.errorLayout == 0) return;
        errorView = LayoutInflater.from(builder.activity).inflate(builder.errorLayout, builder.parent, false);
        View clickView = builder.errorClickId == -1 ? errorView : errorView.findViewById(builder.errorClickId);
        if (clickView != null) clickView.setOnClickListener(v -> webView.reload());
        builder.parent.addView(errorView, builder.layoutParams);
    }

    /** Links to other apps: asked about first, and dropped when nothing can open them. */
    private boolean openOtherApp(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme();
        if (scheme.matches("https?|file|about|data|javascript|blob")) return false;
        // intent: links are viewed as plain URIs here, not parsed with Intent.parseUri as
        // AgentWeb's own client does, so the intent they carry is not used.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(builder.activity.getPackageManager()) == null) return builder.interceptUnknownUrl;
        if (builder.openOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(builder.activity).setMessage(url)
                    .setPositiveButton(android.R.string.ok, (d, w) -> builder.activity.startActivity(intent))
                    .setNegativeButton(android.R.string.cancel, null).show();
        } else {
            builder.activity.startActivity(intent);
        }
        return true;
    }

    /** Passes every event on to the caller's client, after AgentWeb's own handling. */
    private class Client extends android.webkit.WebViewClient {
        private android.webkit.WebViewClient client() {
            return builder.webViewClient != null ? builder.webViewClient : new android.webkit.WebViewClient();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (errorView != null) builder.parent.removeView(errorView);
            errorView = null;
            client().onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            client().onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) showErrorView();
            client().onReceivedError(view, request, error);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showErrorView();
            client().onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            if (request.isForMainFrame()) showErrorView();
            client().onReceivedHttpError(view, request, response);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            client().onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return client().shouldOverrideUrlLoading(view, request) || openOtherApp(request.getUrl().toString());
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return client().shouldOverrideUrlLoading(view, url) || openOtherApp(url);
        }
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private AbsAgentWebSettings settings;
        private WebViewClient webViewClient;
        private PermissionInterceptor permissionInterceptor;
        private int errorLayout;
        private int errorClickId = -1;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** No progress indicator is drawn here, so there is none to close. */
        public AgentBuilder closeIndicator() {
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setPermissionInterceptor(PermissionInterceptor interceptor) {
            this.permissionInterceptor = interceptor;
            return this;
        }

        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        /**
         * The type is ignored in this stub; in strict mode, AgentWeb itself declines to add Java
         * objects to the page below Android 4.2.
         */
        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
