/*
 * Collects stateless helpers for a cloud game streaming client. Game configs are stored as Gson
 * JSON in SharedPreferencesManager under a key built from acId and gameId, and
 * checkGameConfigUpdate, getGameConfigInfoJson, getGameConfigInfo and saveGameConfigInfo all use
 * that same key. The SDK quality settings are a stored JSON list that checkStartSdkQuality and
 * getSdkQualityInterval parse separately. Other methods map integer codes to labels, mouse button
 * bytes or pad bit masks, and clamp touch coordinates into the video surface. parseRTCStatsReport
 * turns successive WebRTC stats reports into per-interval values using a map the caller owns and
 * must pass again on each call.
 */
package com.valvavia.sly.android.sdk.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.valvavia.sly.android.sdk.bean.ConnectInfo
import com.valvavia.sly.android.sdk.bean.GameConfigInfo
import com.valvavia.sly.android.sdk.bean.SdkQualityItemBean
import com.valvavia.sly.android.sdk.bean.VirtualKey
import com.valvavia.sly.android.sdk.bean.VirtualKeyConfig
import com.valvavia.sly.android.sdk.manager.SharedPreferencesManager
import com.valvavia.sly.android.sdk.track.cloudgame_sdk_quality
import com.valvavia.sly.android.sdk.view.WebrtcVideoView
import org.json.JSONObject
import org.webrtc.RTCStats
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.net.URLEncoder

object AppUtils {


    var isChangAnCar = false

    /**
     * Returns true when the config serialized now differs from the JSON last saved under the same
     * key by saveGameConfigInfo, so a missing stored entry also counts as changed. The test
     * compares strings, so any difference in field order or formatting also counts as changed.
     */
    fun checkGameConfigUpdate(gameConfigInfo: GameConfigInfo?, acId: String?, gameId: String?) =
        !TextUtils.equals(
            GsonUtils.toJson(gameConfigInfo),
            SharedPreferencesManager.instance
                .getString("game_config_" + acId + "_" + gameId)
        )

    fun checkStartSdkQuality(): Boolean {
        // The stored value is expected to be a JSON array of items, each with a code and a value.
        val sdkQualityItemList =
            GsonUtils.fromJson<List<SdkQualityItemBean>>(
                SharedPreferencesManager.instance.sdkQuality,
                object : TypeToken<List<SdkQualityItemBean>>() {}.type
            )
        var startSdkQuality: SdkQualityItemBean? = null
        // The loop has no break, so when several items share the code "start" the last one wins.
        for (bean in sdkQualityItemList) {
            if (TextUtils.equals(bean.code, "start")) {
                startSdkQuality = bean
            }
        }
        // Only the exact value "1" enables it; a missing item or any other value gives false.
        return TextUtils.equals(startSdkQuality?.value, "1")
    }

    fun getAppVersionName(context: Context): String {
        var versionName = ""
        try {
            val packageManager = context.applicationContext.packageManager
            val packageInfo:
                    PackageInfo? = packageManager.getPackageInfo(context.packageName, 0)
            // A null PackageInfo gives an empty name, the same as the default.
            versionName = if (packageInfo == null) "" else packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // If the package lookup throws NameNotFoundException, the empty default is returned after
        // the stack trace is printed.
        return versionName
    }

    // Maps a view x coordinate into the centered video surface.
    fun getCalculateX(eventX: Int, targetView: WebrtcVideoView): Int {
        var x = eventX
        // x1 is the left margin of the surface centered in the view. Example: view width 1080 and
        // surface width 960 give x1 = 60; eventX 30 clamps to 0, 500 becomes 440, and 1100 clamps
        // to 960.
        val x1 = (targetView.width - targetView.surfaceViewWidth) / 2
        if (x < x1) {
            x = 0
        } else if (x <= x1 + targetView.surfaceViewWidth) {
            x -= x1
        } else {
            if (x > x1 + targetView.surfaceViewWidth) {
                x = targetView.surfaceViewWidth
            }
        }

        return x
    }

    // Maps a view y coordinate into the centered video surface.
    fun getCalculateY(eventY: Int, targetView: WebrtcVideoView): Int {
        var y = eventY
        // Same clamping on the vertical axis. Example: view height 1920 and surface height 1080
        // give y1 = 420; eventY 900 becomes 480, and 1600 is past 1500, so it clamps to 1080.
        val y1 = (targetView.height - targetView.surfaceViewHeight) / 2
        if (y < y1) {
            y = 0
        } else if (y <= y1 + targetView.surfaceViewHeight) {
            y -= y1
        } else {
            if (y > y1 + targetView.surfaceViewHeight) {
                y = targetView.surfaceViewHeight
            }
        }
        return y
    }

    @Throws(UnsupportedEncodingException::class)
    fun getCloudGameSdkQuality(connectInfo: ConnectInfo?, qualityValue: String?): cloudgame_sdk_quality {
        val cloudGameSdkQuality = cloudgame_sdk_quality()
        // The TV check comes from ClientHelper; TV clients report 6 and all others report 3.
        cloudGameSdkQuality.client_type = if (ClientHelper.instance.isTV()) 6 else 3
        cloudGameSdkQuality.channel_id = connectInfo?.channelId
        cloudGameSdkQuality.user_id = connectInfo?.userId
        cloudGameSdkQuality.acid = connectInfo?.acid
        cloudGameSdkQuality.game_id = connectInfo?.gameId
        // The game name and the quality value are URL-encoded as UTF-8, and these calls are where
        // the declared UnsupportedEncodingException comes from.
        cloudGameSdkQuality.game_name = URLEncoder.encode(connectInfo?.gameName, "UTF-8")
        cloudGameSdkQuality.game_serial = connectInfo?.serial
        // Unix seconds: 1700000000123 ms becomes 1700000000.
        cloudGameSdkQuality.client_time = System.currentTimeMillis() / 1000
        cloudGameSdkQuality.quality_value = URLEncoder.encode(qualityValue, "UTF-8")
        return cloudGameSdkQuality
    }

    fun getDefaultHandShank(handShankJson: StringBuilder?): List<VirtualKey> {
        // The builder's text is parsed as a JSON array of VirtualKey objects.
        val gamePadItemList = GsonUtils.fromJson<List<VirtualKey>>(
            handShankJson.toString(),
            object : TypeToken<List<VirtualKey>>() {}.type
        )
        return gamePadItemList
    }

    fun getGameConfigInfo(acId: String?, gameId: String?): GameConfigInfo? {
        try {
            val gameConfigInfoJson = getGameConfigInfoJson(acId, gameId)
            // A null or empty stored JSON does not give null. It gives a default config whose
            // virtual key config has mode 1.
            if (TextUtils.isEmpty(gameConfigInfoJson)) {
                val virtualKeyConfig = VirtualKeyConfig()
                virtualKeyConfig.mode = 1
                val gameConfigInfo = GameConfigInfo()
                gameConfigInfo.vkConfig = virtualKeyConfig
                return gameConfigInfo
            }
            return GsonUtils.fromJson(gameConfigInfoJson, GameConfigInfo::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    fun getGameConfigInfoJson(acId: String?, gameId: String?): String? {
        // Null ids become the text "null" in the key; for example, a null acId and gameId "7" give
        // "game_config_null_7".
        return SharedPreferencesManager.instance.getString("game_config_" + acId + "_" + gameId)
    }

    fun getJSONObject(code: Int, message: String?): JSONObject {
        // On Android's org.json, putting a null message leaves the message key absent.
        val jsonObject = JSONObject()
        jsonObject.put("code", code)
        jsonObject.put("message", message)
        return jsonObject
    }

    fun getKeyboardText(primaryCode: Int): String {
        // Codes 4 to 82 map to key labels in table order. Code 50 and codes 70 to 72 are not
        // listed, so like any unlisted code they get the else label. Both -7 and -4 give Ctrl, -1
        // and -2 give Shift, and -105 and -106 share one label.
        val text: String = when (primaryCode) {
            -7 -> "Ctrl"
            -5 -> "Alt"
            -4 -> "Ctrl"
            -2, -1 -> "Shift"
            4 -> "A"
            5 -> "B"
            6 -> "C"
            7 -> "D"
            8 -> "E"
            9 -> "F"
            10 -> "G"
            11 -> "H"
            12 -> "I"
            13 -> "J"
            14 -> "K"
            15 -> "L"
            16 -> "M"
            17 -> "N"
            18 -> "O"
            19 -> "P"
            20 -> "Q"
            21 -> "R"
            22 -> "S"
            23 -> "T"
            24 -> "U"
            25 -> "V"
            26 -> "W"
            27 -> "X"
            28 -> "Y"
            29 -> "Z"
            30 -> "1"
            31 -> "2"
            32 -> "3"
            33 -> "4"
            34 -> "5"
            35 -> "6"
            36 -> "7"
            37 -> "8"
            38 -> "9"
            39 -> "0"
            40 -> "Enter"
            41 -> "Esc"
            42 -> "Back"
            43 -> "Tab"
            44 -> "Space"
            45 -> "-"
            46 -> "="
            47 -> "["
            48 -> "]"
            49 -> "\\"
            51 -> ";"
            52 -> "'"
            53 -> "`"
            54 -> ","
            55 -> "."
            56 -> "/"
            57 -> "Caps"
            58 -> "F1"
            59 -> "F2"
            60 -> "F3"
            61 -> "F4"
            62 -> "F5"
            63 -> "F6"
            64 -> "F7"
            65 -> "F8"
            66 -> "F9"
            67 -> "F10"
            68 -> "F11"
            69 -> "F12"
            73 -> "Ins"
            74 -> "Home"
            75 -> "PgUp"
            76 -> "Del"
            77 -> "End"
            78 -> "PgDn"
            79 -> "→"
            80 -> "←"
            81 -> "↓"
            82 -> "↑"
            -106 -> "组合键"
            -105 -> "组合键"
            else -> "未知"
        }
        return text

    }

    fun getMouseButtonByType(type: Int): Byte {
        // Starting at -1 means an unlisted type returns the byte -1. Types 200 to 204 are the same
        // codes that getMouseTextByType labels, so one type value gives both the label and the
        // button byte.
        var button: Int = -1
        when (type) {
            200 -> button = 1
            201 -> button = 4
            202 -> button = 2
            203 -> button = 5
            204 -> button = 6
        }
        return button.toByte()
    }

    fun getMouseTextByType(type: Int): String {
        val text: String = when (type) {
            200 -> "左键"
            201 -> "中键"
            202 -> "右键"
            203 -> "滚轮上"
            204 -> "滚轮下"
            else -> "未知"
        }
        return text
    }

    fun getPadType(type: Int): Int {
        // An unlisted type gives 0, with no bit set. Each type from 500 to 511 maps to a distinct
        // single-bit mask, so an OR of several masks still shows each type's bit. getTypeText
        // labels the same codes.
        var button: Int = 0
        when (type) {
            500 -> button = 0x200000
            501 -> button = 0x100
            502 -> button = 0x400000
            503 -> button = 0x200
            504 -> button = 0x20
            505 -> button = 0x40
            506 -> button = 0x80
            507 -> button = 0x10
            508 -> button = 0x4000
            509 -> button = 0x8000
            510 -> button = 0x1000
            511 -> button = 0x2000
        }
        return button
    }

    fun getQualityValue(qualityType: Int): Int {
        // Type 1 and any unknown type give 10; types 2, 3 and 4 give 4, 6 and 8.
        return when (qualityType) {
            1 -> 10
            2 -> 4
            3 -> 6
            4 -> 8
            else -> 10
        }
    }

    fun getSdkQualityInterval(): Int {
        val sdkQualityItemList =
            GsonUtils.fromJson<List<SdkQualityItemBean>>(
                SharedPreferencesManager.instance.sdkQuality,
                object : TypeToken<List<SdkQualityItemBean>>() {}.type
            )
        var intervalSdkQuality: SdkQualityItemBean? = null
        // As in checkStartSdkQuality, the last item with the code "interval" wins.
        for (bean in sdkQualityItemList) {
            if (TextUtils.equals(bean.code, "interval")) {
                intervalSdkQuality = bean
            }
        }
        // Gives 30 when no interval item exists or its value is null. A non-numeric value makes
        // parseInt throw NumberFormatException.
        return if (intervalSdkQuality?.value != null) Integer.parseInt(intervalSdkQuality.value) else 30
    }

    fun getSignalType(): Int {
        if (ClientHelper.instance.isTV()) return 0x20000000
        return 0x20000000
    }

    fun getStandbyValue(standby: Int): Int {
        // Unknown levels fall back to 5, the same as level 1; for example, level 3 gives 15.
        return when (standby) {
            1 -> 5
            2 -> 10
            3 -> 15
            else -> 5
        }
    }

    fun getTypeText(type: Int): String {
        // Labels for codes 500 to 511, the same codes that getPadType turns into bit masks.
        val text: String = when (type) {
            500 -> "LT"
            501 -> "LB"
            502 -> "RT"
            503 -> "RB"
            504 -> "back"
            505 -> "LS"
            506 -> "RS"
            507 -> "start"
            508 -> "X"
            509 -> "Y"
            510 -> "A"
            511 -> "B"
            else -> "未知"
        }
        return text
    }

    fun openDefaultBrowser(context: Context, url: String) {
        // Any exception from starting the activity, such as ActivityNotFoundException when no app
        // handles the URL, is only printed.
        try {
            val intent: Intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Builds per-interval video stats as deltas against the previous report and stores the current values for the next call.
    fun parseRTCStatsReport(lastRtcStatsMap: HashMap<String, Any?>, currentRtcStatsMap: Map<String, RTCStats>): JsonObject {
        // One JsonObject collects fields from every matching stat type. If a report holds several
        // matching stats of one type, later ones overwrite both the earlier properties and the
        // shared last-value keys.
        val jsonElement = JsonObject()
        // return@lit ends only the current entry's lambda, so it works like continue.
        currentRtcStatsMap.entries.forEach lit@ { item ->
            val rtcStat = item.value
            val statMembers = rtcStat.members
            if (TextUtils.equals(rtcStat.type, "track")) {
                var isVideo = false
                // Only a track stat whose kind member equals "video" is used; other tracks are
                // skipped.
                statMembers.entries.forEach {
                    if (TextUtils.equals(it.key, "kind")) {
                        if (TextUtils.equals(it.value as String, "video")) {
                            isVideo = true
                        }
                    }
                }
                if (!isVideo) return@lit
                jsonElement.addProperty(
                    "frame",
                    "${statMembers["frameWidth"]}*${statMembers["frameHeight"]}"
                )
                val delay: BigDecimal
                // A delta needs both previous values. On the first call they are missing, so the
                // else branch uses the cumulative totals.
                if (lastRtcStatsMap.containsKey("jitterBufferDelay") && lastRtcStatsMap.containsKey(
                        "jitterBufferEmittedCount"
                    )
                ) {
                    // Delay per frame is the change in jitterBufferDelay (seconds) divided by the
                    // change in emitted count, rounded to 3 decimals and then converted to ms.
                    // Example: delay 12.5 to 12.8 and count 1000 to 1010 give 0.3 / 10 = 0.030 s,
                    // which is 30 ms.
                    val delayDelta = BigDecimal(statMembers["jitterBufferDelay"] as Double)
                        .subtract(BigDecimal(lastRtcStatsMap["jitterBufferDelay"] as Double))
                    val emittedCountDelta = (statMembers["jitterBufferEmittedCount"] as BigInteger)
                        .subtract(lastRtcStatsMap["jitterBufferEmittedCount"] as BigInteger)
                    // When no frames were emitted in the interval, the raw delay delta is scaled
                    // to ms, which avoids dividing by zero.
                    delay = if (emittedCountDelta.signum() == 0) {
                        delayDelta.multiply(BigDecimal(1000))
                    } else {
                        delayDelta.divide(
                            BigDecimal(emittedCountDelta),
                            3,
                            RoundingMode.HALF_UP
                        ).multiply(BigDecimal(1000))
                    }
                } else {
                    // First report: the totals since the start are used with the same zero-count
                    // guard.
                    delay = if ((statMembers["jitterBufferEmittedCount"] as BigInteger).toInt() == 0) {
                        BigDecimal(statMembers["jitterBufferDelay"] as Double).multiply(
                            BigDecimal(1000)
                        )
                    } else {
                        BigDecimal(statMembers["jitterBufferDelay"] as Double).divide(
                            BigDecimal(statMembers["jitterBufferEmittedCount"] as BigInteger),
                            3,
                            RoundingMode.HALF_UP
                        ).multiply(BigDecimal(1000))
                    }
                }
                // toInt truncates, so 30.9 ms is reported as 30.
                jsonElement.addProperty("delay", delay.toInt())
                // Stored after use, so the next call measures only the interval since this one.
                // The map must be the same instance on every call.
                lastRtcStatsMap["jitterBufferDelay"] = statMembers["jitterBufferDelay"] as Double
                lastRtcStatsMap["jitterBufferEmittedCount"] =
                    statMembers["jitterBufferEmittedCount"] as BigInteger
            } else if (TextUtils.equals(rtcStat.type, "candidate-pair")) {
                var isSuccess = false
                statMembers.entries.forEach {
                    if (TextUtils.equals(it.key, "state")) {
                        if (TextUtils.equals(it.value as String, "succeeded")) {
                            isSuccess = true
                        }
                    }
                }
                // Only a candidate pair in the succeeded state reports rtt.
                if (!isSuccess) return@lit
                jsonElement.addProperty(
                    "rtt",
                    ((statMembers["currentRoundTripTime"] as Double) * 1000).toInt()
                )
            } else if (TextUtils.equals(rtcStat.type, "inbound-rtp")) {
                var isVideo = false
                statMembers.entries.forEach {
                    if (TextUtils.equals(it.key, "mediaType")) {
                        if (TextUtils.equals(it.value as String, "video")) {
                            isVideo = true
                        }
                    }
                }
                if (!isVideo) return@lit
                val lostPack: Int
                val fps: Long
                val bitrate: BigInteger
                if (lastRtcStatsMap.containsKey("packetsLost")) {
                    // packetsLost, framesDecoded and bytesReceived each subtract the previous
                    // value when one is stored, and otherwise use the total since start. On the
                    // first call this gives larger values.
                    lostPack = (statMembers["packetsLost"] as Int) - (lastRtcStatsMap["packetsLost"] as Int)
                } else {
                    lostPack = (statMembers["packetsLost"] as Int)
                }
                jsonElement.addProperty("lost", lostPack)
                lastRtcStatsMap["packetsLost"] = statMembers["packetsLost"] as Int
                if (lastRtcStatsMap.containsKey("framesDecoded")) {
                    // fps is the number of frames decoded in the interval. Example: 1800 then 1860
                    // gives 60, which is a per-second rate only when reports come one second
                    // apart.
                    fps = (statMembers["framesDecoded"] as Long) - (lastRtcStatsMap["framesDecoded"] as Long)
                } else {
                    fps = (statMembers["framesDecoded"] as Long)
                }
                jsonElement.addProperty("fps", fps)
                lastRtcStatsMap["framesDecoded"] = statMembers["framesDecoded"] as Long
                if (lastRtcStatsMap.containsKey("bytesReceived")) {
                    bitrate = (statMembers["bytesReceived"] as BigInteger) - (lastRtcStatsMap["bytesReceived"] as BigInteger)
                } else {
                    bitrate = (statMembers["bytesReceived"] as BigInteger)
                }
                // The division comes first, so bytes / 1024 truncates before multiplying by 8.
                // Example: 256000 bytes gives 250 × 8 = 2000, and a delta under 1024 bytes gives
                // 0.
                jsonElement.addProperty("bitrate", bitrate.toInt() / 1024 * 8)
                lastRtcStatsMap["bytesReceived"] = statMembers["bytesReceived"] as BigInteger
            }
        }
        // client_time is added even when no stat matched, so the object is never empty.
        jsonElement.addProperty("client_time", System.currentTimeMillis() / 1000)
        return jsonElement
    }

    fun saveGameConfigInfo(info: GameConfigInfo?, acId: String?, gameId: String) {
        // Writes the key that getGameConfigInfoJson reads and checkGameConfigUpdate compares. Gson
        // serializes a null info as "null", which getGameConfigInfo then parses back to null.
        SharedPreferencesManager.instance.putString(
            "game_config_" + acId + "_" + gameId,
            GsonUtils.toJson(info)
        )
    }


}
