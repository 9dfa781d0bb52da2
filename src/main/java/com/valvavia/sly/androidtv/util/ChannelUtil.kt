/*
 * Resolves the app's channel once, stores it in SharedPreferenceUtil, and derives the channel used
 * for updates from it.
 */
package com.valvavia.sly.androidtv.util

import android.content.Context
import android.text.TextUtils
import com.leon.channel.helper.ChannelReaderUtil
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil

object ChannelUtil {

    private const val TEST = "test"
    const val DEFAULT_CHANNEL = "tv"

    fun getChannel(context: Context): String {
        if (TextUtils.isEmpty(SharedPreferenceUtil.channel)) {
            // Only an empty stored value triggers a read from ChannelReaderUtil, and an empty read
            // falls back to "tv".
            SharedPreferenceUtil.channel = if (TextUtils.isEmpty(ChannelReaderUtil.getChannel(context)))
                DEFAULT_CHANNEL
            else
                ChannelReaderUtil.getChannel(context)
        }
        return SharedPreferenceUtil.channel
    }

    fun getDsspChannel(context: Context): String {
        return getChannel(context)
    }

    fun getUpdateChannel(context: Context): String {
        // Only "test" passes through; any other channel, for example "abc", maps to "tv".
        return if (TextUtils.equals(getDsspChannel(context), TEST))
            getDsspChannel(context)
        else
            DEFAULT_CHANNEL
    }

}
