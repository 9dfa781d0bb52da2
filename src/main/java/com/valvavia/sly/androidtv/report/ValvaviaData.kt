/*
 * Singleton that gathers device identity for request headers and packages tracking events for
 * ValvaviaDataAPI. getHeaderMap builds its values through getDsspReport. uploadEvent stamps the
 * event, may drop the cached click label through getRandomLabel, adds page details in
 * extensionParams, then calls track. getRandomLabel keeps its label under the "miniGameLabel" key
 * of CacheMemoryStaticUtils. That label lasts across calls until a clearing call removes it.
 */
package com.valvavia.sly.androidtv.report

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.valvavia.analytics.android.sdk.util.SensorsDataUtils
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

object ValvaviaData {

    const val ACTION_LOG = "log"
    const val ACTION_SEARCH = "search"
    const val ACTION_PAY = "pay"
    const val ACTION_TOUCH = "touch"
    const val ACTION_LOGIN = "login"
    const val ACTION_SUBMIT = "submit"
    const val ACTION_CLICK = "click"


     /**
      * The device ID prefers the SDK's IMEI and falls back to the stored OAID only when the IMEI
      * is null or empty. The type is "2" for an emulator and "1" otherwise.
      */
     fun getDsspReport(): DsspReport {
        val report = DsspReport() //上报  IMEI、
        if (!TextUtils.isEmpty(ValvaviaDataAPI.sharedInstance().imei)) {
            report.Yoo_DevID = ValvaviaDataAPI.sharedInstance().imei
        } else {
            //未能获取到IMEI时取oaid上报
            report.Yoo_DevID = SharedPreferenceUtil.getDssOaid()
        }

        report.Yoo_DevUuid = SharedPreferenceUtil.getDsspUuid()
        val isEmulators: Boolean = ValvaviaDataAPI.sharedInstance().isEmulator
        report.Yoo_DevType = if (isEmulators) "2" else "1"
        return report
    }

    /**
     * Returns a fresh HashMap on each call; a null device ID is sent as an empty string.
     */
    fun getHeaderMap(): Map<String, String> {
        val headersp = HashMap<String, String>()
        val report = getDsspReport()
        headersp["Yoo-Os-Ver"] = report.Yoo_OsVer
        headersp["Yoo-Dev-ID"] = report.Yoo_DevID ?: ""
        headersp["Yoo-Dev-Uuid"] = report.Yoo_DevUuid!!
        headersp["Yoo-Dev-Type"] = report.Yoo_DevType
        headersp["Yoo-App-Version"] = AppUtils.getAppVersionName()
        return headersp
    }

    /**
     * Any exception from the settings lookup yields "". A null returned by Settings.Secure passes
     * through unchanged.
     */
    private fun getAndroidID(mContext: Context): String? {
        return try {
            Settings.Secure.getString(mContext.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Collects Build constants into a new JSONObject, plus the Android ID from the given context.
     */
    @Throws(JSONException::class)
    fun getBuildInfo(mContext: Context): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("board", Build.BOARD)
        jsonObject.put("bootloader", Build.BOOTLOADER)
        jsonObject.put("brand", Build.BRAND)
        jsonObject.put("abis", Build.SUPPORTED_ABIS)
        jsonObject.put("device", Build.DEVICE)
        jsonObject.put("display", Build.DISPLAY)
        jsonObject.put("hardware", Build.HARDWARE)
        jsonObject.put("fingerprint", Build.FINGERPRINT)
        jsonObject.put("host", Build.HOST)
        jsonObject.put("id", Build.ID)
        jsonObject.put("manufacturer", Build.MANUFACTURER)
        jsonObject.put("model", Build.MODEL)
        jsonObject.put("product", Build.PRODUCT)
        jsonObject.put("radio", Build.getRadioVersion())
        jsonObject.put("serial", Build.SERIAL)
        jsonObject.put("tags", Build.TAGS)
        jsonObject.put("type", Build.TYPE)
        jsonObject.put("user", Build.USER)
        jsonObject.put("android_id", getAndroidID(mContext))
        return jsonObject
    }

    /**
     * The properties object is changed in place. It always ends up holding a "value" object with a
     * timestamp in whole seconds, e.g. 1700000000123 ms becomes 1700000000. An existing "value"
     * that is not a JSONObject makes getJSONObject throw.
     */
    @Throws(JSONException::class)
    fun uploadEvent(eventName: String = "appclick", properties: JSONObject) {
        val jsonObject = JSONObject()
        val value: JSONObject
        if (properties.has("value")) {
            value = properties.getJSONObject("value")
            value.put("timestamp", System.currentTimeMillis() / 1000)
        } else {
            value = JSONObject()
            value.put("timestamp", System.currentTimeMillis() / 1000)
            properties.put("value", value)
        }

        // With no stored user, the cached click label is dropped so the next getRandomLabel call
        // makes a new one.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getUser())) {
            getRandomLabel(clear = true)
        }

        extensionParams(properties)
        // The properties go in as a JSON string, not a nested object.
        jsonObject.put("event_properties", properties.toString())
        ValvaviaDataAPI.sharedInstance().track(eventName, jsonObject)
    }

    /**
     * 临时生成客户点击数据唯一标识
     */
    fun getRandomLabel(gameId: Long = 0L, clear: Boolean = false): String {
        // With clear set, an empty cache returns "" at once. Otherwise the entry is removed, but
        // the local label still holds the old value, so that value is returned without
        // regenerating. Without clear, the cached label is reused, or a new one is made and cached
        // when none exists.
        var label = CacheMemoryStaticUtils.get<String>("miniGameLabel")
        if (clear) {
            if (TextUtils.isEmpty(label)) {
                return ""
            }
            CacheMemoryStaticUtils.remove("miniGameLabel")
        }
        if (TextUtils.isEmpty(label)) {
            // The gameId sits inside the date pattern as literal text. For gameId 42 the result is
            // the timestamp digits, milliseconds padded to four, then "_42".
            label = SimpleDateFormat("yyyyMMddHHmmssSSSS_$gameId", Locale.ENGLISH).format(System.currentTimeMillis())
            CacheMemoryStaticUtils.put("miniGameLabel", label)
        }
        return label
    }

    /**
     * 追加参数
     */
    @Throws(JSONException::class)
    fun extensionParams(properties: JSONObject) {

        // Reads page_seq by reflection from a private lifecycle-callback field of the SDK. Page
        // URL, title and code are added only when a top activity exists; otherwise only page_seq
        // is set.
        try {
            //获取private 的SensorsDataActivityLifecycleCallbacks
            val sensorsDataActivityLifecycleCallbacksField = ValvaviaDataAPI::class.java.getDeclaredField("mSensorsDataActivityLifecycleCallbacks")
            sensorsDataActivityLifecycleCallbacksField.isAccessible = true
            val obj = sensorsDataActivityLifecycleCallbacksField.get(ValvaviaDataAPI.sharedInstance())

            val page_seq = obj.javaClass.getDeclaredMethod("getPage_seq")
            page_seq.isAccessible = true
            properties.put("page_seq", page_seq.invoke(obj))

            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity != null) {
                val jsonObject = JSONObject()
                SensorsDataUtils.getScreenNameAndTitleFromActivity(jsonObject, topActivity)
                properties.put("page_url", jsonObject.optString("\$screen_name"))
                properties.put("page_title", jsonObject.optString("\$title"))
                properties.put("page_code", 0)
            }
        } catch (e: Exception) {
            // Any failure, reflective or JSON, overwrites all four keys with defaults, even if
            // page_seq was already stored.
            properties.put("page_seq", 0)
            properties.put("page_url", "")
            properties.put("page_title", "")
            properties.put("page_code", 0)
        }
    }

}
