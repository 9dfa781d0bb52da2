package com.valvavia.sly.android.sdk.manager

import android.content.Context
import com.valvavia.sly.android.sdk.util.ClientHelper

/**
 * Keeps what SlySdk.initialize is given: the environment that picks the SDK's hosts and the client
 * type sent with every connect.
 */
object SdkManager {

    var wallpaper: String? = null
        private set

    fun initialize(context: Context, environment: String, wallpaper: String, clientType: String) {
        SharedPreferencesManager.instance.environment = environment
        SharedPreferencesManager.instance.clientType = clientType
        this.wallpaper = wallpaper
        ClientHelper.instance.init(clientType)
    }
}
