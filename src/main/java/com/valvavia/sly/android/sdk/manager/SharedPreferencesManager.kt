package com.valvavia.sly.android.sdk.manager

import com.blankj.utilcode.util.SPUtils

/**
 * The SDK's own preferences file: environment and client type given to SdkManager.initialize, the
 * server's quality-report settings and the cached game configs.
 */
class SharedPreferencesManager private constructor() {

    private val sp = SPUtils.getInstance("sly_sdk")

    var environment: String?
        get() = sp.getString("environment", "pro")
        set(value) = sp.put("environment", value)

    var clientType: String?
        get() = sp.getString("client_type")
        set(value) = sp.put("client_type", value)

    /** The list stored by saveSdkQuality, as JSON; an empty list until the server sent one. */
    val sdkQuality: String
        get() = sp.getString("sdk_quality", "[]")

    fun saveSdkQuality(json: String?) = sp.put("sdk_quality", json)

    fun getString(key: String): String = sp.getString(key)

    fun putString(key: String, value: String?) = sp.put(key, value)

    companion object {
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SharedPreferencesManager() }
    }
}
