package com.valvavia.sly.android.sdk

import android.content.Context
import com.valvavia.sly.android.sdk.manager.SdkManager

/**
 * Sly SDK public facade.
 *
 * Provides a simple entry point for SDK configuration.
 */
object SlySdk {

    /**
     * Initializes the SDK.
     *
     * @param context      Android context.
     * @param environment  Runtime environment, "pro" by default.
     * @param wallpaper    "android" by default.
     * @param clientType   Client type string, "android" by default.
     */
    fun initialize(
        context: Context,
        environment: String = "pro",
        wallpaper: String = "android",
        clientType: String = "android"
    ) {
        // Passes every argument unchanged to SdkManager, so the defaults above are the only values
        // filled in here.
        SdkManager.initialize(context, environment, wallpaper, clientType)
    }
}
