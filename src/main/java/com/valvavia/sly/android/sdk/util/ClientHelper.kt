/*
 * Keeps a process-wide record of the client type and whether it counts as a TV client, which gates
 * SDK-side handle detection. The type is either set by init or reloaded from SharedPreferences
 * through isTV(true), and both paths apply the same tv/tv_car test.
 */
package com.valvavia.sly.android.sdk.util

import android.text.TextUtils
import com.valvavia.sly.android.sdk.manager.SharedPreferencesManager
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class ClientHelper private constructor() {
    val CLIENT_TYPE_TV = "tv"
    val CLIENT_TYPE_CAR = "tv_car"
    private var mEnableHandleDetectOnSdk = true
    private var mTv = false
    var mClientType = ""
        private set

    fun enableHandleDetectOnSdk(enable: Boolean) {
        mEnableHandleDetectOnSdk = enable
    }

    fun init(clientType: String) {
        mClientType = clientType
        mTv = (TextUtils.equals(mClientType, CLIENT_TYPE_TV)
                || TextUtils.equals(mClientType, CLIENT_TYPE_CAR))
    }

    /**
     * Both flags must hold, so detection stays off for non-TV clients even when it is enabled.
     */
    fun isHandleDetectEnable(): Boolean {
        return mEnableHandleDetectOnSdk && mTv
    }

    fun isTV(force: Boolean = false): Boolean {
        if (force) {
            // A missing stored type becomes empty, which counts as not TV.
            mClientType = SharedPreferencesManager.instance.clientType ?: ""
            mTv = (TextUtils.equals(mClientType, CLIENT_TYPE_TV)
                    || TextUtils.equals(mClientType, CLIENT_TYPE_CAR))
        }
        return mTv
    }

    companion object {

        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ClientHelper()
        }
    }
}
