package com.valvavia.sly.androidtv.util

import android.os.Build
import app.http.SslHelper
import com.valvavia.sly.android.sdk.util.SSLHelper
import okhttp3.OkHttpClient

/**
 * TLS 1.2 on systems below API 21, for an OkHttp client and for the platform's default sockets.
 */
object SslCompatHelper {

    @JvmStatic
    fun applyOkHttpSslCompat(builder: OkHttpClient.Builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) return
        val trustManager = SslHelper.getTrustManager()
        builder.sslSocketFactory(SslHelper.getSslSocketFactory(trustManager), trustManager)
    }

    @JvmStatic
    fun applyGlobalSslCompat() = SSLHelper.installIfNeeded()
}
