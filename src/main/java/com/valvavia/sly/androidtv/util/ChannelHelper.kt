/*
 * Picks the distribution channel the app reports and derives flags from it. resolveChannel reads
 * the channel packed into the APK and, the first time, saves it (or "tv" when none is packed) in
 * preferences. It returns the packaged channel as is when it matches one of two listed names, and
 * otherwise the saved value. Every check below calls resolveChannel again on each use instead of
 * caching its result.
 */
package com.valvavia.sly.androidtv.util

import android.content.Context
import android.os.Build
import android.text.TextUtils

import com.blankj.utilcode.util.Utils
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.tencent.vasdolly.helper.ChannelReaderUtil

object ChannelHelper {

    const val defaultChannel = "tv"
    const val secondaryPid = "PIDs1JHLzrS4"
    const val defaultPid = "PID8E2C3xB6g"


    /** 视听备案号列表 */
    private val CHANNEL_AUDIO_VISUAL = hashMapOf(
        "PIDthsfXayUc" to "视听备【2025】B6366",
        "PIDfbFuywZoF" to "视听备【2023】B0407",
        "PIDEKPeHWF59" to "视听备【2023】B0407",
        "PIDPEKbgxg8p" to "视听备【2023】B0407",
        "PIDc3uqxyq7z" to "视听备【2023】B0407",
        "PID0g64nsaT9" to "视听备【2023】B0407",
        "PIDYJTUFmXZK" to "视听备【2023】B0407",
    )

    /**
     * Built from a HashMap, so the order is unspecified; it is only used for membership tests.
     */
    val audioVisualChannelIds = CHANNEL_AUDIO_VISUAL.keys.toList()

    private val pidWhitelist = listOf(defaultPid)

    /**
     * True only when the resolved channel equals defaultPid.
     */
    fun isInPidList(context: Context?): Boolean {
        return pidWhitelist.contains(resolveChannel(context))
    }


    fun resolveChannel(context: Context?): String {
        val currentChannel = ChannelReaderUtil.getChannel(context)
        // The preference is written only while empty, so later calls keep the first value even if
        // the packaged channel changes.
        if (TextUtils.isEmpty(SharedPreferenceUtil.channel)) {
            SharedPreferenceUtil.channel = if (TextUtils.isEmpty(currentChannel)) {
                defaultChannel
            } else {
                currentChannel
            }

        }
        val channel = if (
            "Qualerix".equals(currentChannel, ignoreCase = true) ||
            "QualerixAR".equals(currentChannel, ignoreCase = true) ||
            "qualerix".equals("pro", ignoreCase = true)
        ) {
            when {
                ExtensionsHelper.isBlankOrNullString(currentChannel) || "tv".equals(
                    currentChannel,
                    ignoreCase = true
                ) -> "QualerixAR"

                ExtensionsHelper.isBlankOrNullString(currentChannel) -> null
                else -> currentChannel
            }

        } else {
            null
        }
        // A null from the branch above falls back to the saved preference channel, which the first
        // step has already filled.
        return channel
            ?: SharedPreferenceUtil.channel
    }


    /**
     * The default argument resolves the app's channel on each call; channels without a filing
     * number give null.
     */
    fun getAudioVisualLabel(channel: String = resolveChannel(Utils.getApp())) =
        CHANNEL_AUDIO_VISUAL[channel]


    /**
     * Both functions return exactly what resolveChannel returns.
     */
    fun getCurrentChannel(context: Context?) = resolveChannel(context)
    fun getChannelId(context: Context?) = resolveChannel(context)

    fun isInAudioVisualList(context: Context?): Boolean =
        audioVisualChannelIds.contains(resolveChannel(context))

    fun isDefaultChannel(): Boolean = TextUtils.equals(defaultPid, resolveChannel(Utils.getApp()))

    /** Mega-made devices send their own screen on/off broadcasts. */
    fun isMegaDevice(): Boolean = "mega".equals(Build.MANUFACTURER, ignoreCase = true)

    /** Only car head units run the app in split screen. */
    fun shouldCheckSplitScreen(): Boolean = !AppUtil.isTV
}
