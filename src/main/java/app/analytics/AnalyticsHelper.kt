/*
 * Gathers device, page and identity data for the analytics SDK and for HTTP request headers.
 * createDeviceInfo picks the device ids, and getHeaders turns that DeviceInfo plus app and
 * preference values into a header map. track2 is the path for H5 events: it stamps a timestamp in
 * seconds, clears the mini-game label when no user is stored, adds page fields through
 * addPageInfo, then sends everything as one JSON string. getMiniGameLabel shares its label across
 * calls through the in-memory cache.
 */
package app.analytics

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
import com.valvavia.sly.androidtv.util.ExtensionsHelper
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 神策埋点辅助工具类
 */
object AnalyticsHelper {
    //曝光
    const val EVENT_CLICK = "click"

    //关键词搜索
    const val EVENT_SEARCH = "search"

    //提交注册
    const val EVENT_SUBMIT = "submit"

    //进入游戏:游戏时长
    const val EVENT_LOG = "log"

    //登录
    const val EVENT_LOGIN = "login"

    //支付
    const val EVENT_PAY = "pay"

    //点击
    const val EVENT_TOUCH = "touch"

    /**
     * Writes page_seq, page_url, page_title and page_code into properties in place. page_seq comes
     * from reflection on the SDK's private lifecycle-callbacks field and its getPage_seq method.
     * URL and title come from the SDK's screen-name lookup on the top activity. With no top
     * activity, only page_seq is added. Any exception, such as the field or method not existing,
     * sets all four keys to 0 or empty, overwriting a page_seq already written.
     */
    fun addPageInfo(properties: JSONObject) {
        try {
            val mSensorsDataActivityLifecycleCallbacksField =
                ValvaviaDataAPI::class.java.getDeclaredField("mSensorsDataActivityLifecycleCallbacks")
            mSensorsDataActivityLifecycleCallbacksField.setAccessible(true)
            val mSensorsDataActivityLifecycleCallbacks =
                mSensorsDataActivityLifecycleCallbacksField.get(ValvaviaDataAPI.sharedInstance())
            val getPageSeq =
                mSensorsDataActivityLifecycleCallbacks.javaClass.getDeclaredMethod("getPage_seq")
            getPageSeq.setAccessible(true)
            properties.put("page_seq", getPageSeq.invoke(mSensorsDataActivityLifecycleCallbacks))


            val currentActivity = ActivityUtils.getTopActivity()
            if (currentActivity != null) {
                val activityProperties = JSONObject()
                SensorsDataUtils.getScreenNameAndTitleFromActivity(
                    activityProperties,
                    currentActivity
                )

                properties.put("page_url", activityProperties.optString("\$screen_name")) //显示页面id用
                properties.put("page_title", activityProperties.optString("\$title")) //显示页面title用
                properties.put("page_code", 0) //返回码：0 success;非0 错误码
            }
        } catch (e: java.lang.Exception) {
            properties.put("page_seq", 0)
            properties.put("page_url", "")
            properties.put("page_title", "")
            properties.put("page_code", 0) //返回码：0 success;非0 错误码
        }
    }

    /**
     * 获得AndroidID
     */
    fun getAndroidId(mContext: Context): String? {
        // Starts empty and becomes empty again on failure; Settings.Secure.getString can itself
        // return null, hence the nullable type.
        var androidId: String? = ""
        try {
            androidId = Settings.Secure.getString(
                mContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            e.printStackTrace()
            androidId = ""
        }
        return androidId
    }

    /**
     * 设备信息
     */
    fun getDeviceInfo(mContext: Context): JSONObject? {
        // Each key maps to one Build field. org.json removes a key whose value is null, so a null
        // radio version or Android ID leaves that key out.
        val jsonObject = JSONObject()
        jsonObject.put("board", Build.BOARD)
        jsonObject.put(
            "bootloader",
            Build.BOOTLOADER
        )
        jsonObject.put(
            "brand",
            Build.BRAND
        )
        jsonObject.put(
            "device",
            Build.DEVICE
        )
        jsonObject.put("display", Build.DISPLAY)
        jsonObject.put("hardware", Build.HARDWARE)
        jsonObject.put(
            "fingerprint",
            Build.FINGERPRINT
        )
        jsonObject.put("host", Build.HOST)
        jsonObject.put("id", Build.ID)
        jsonObject.put(
            "manufacturer",
            Build.MANUFACTURER
        )
        jsonObject.put(
            "model",
            Build.MODEL
        )
        jsonObject.put(
            "product",
            Build.PRODUCT
        )
        jsonObject.put(
            "radio",
            Build.getRadioVersion()
        )
        jsonObject.put(
            "serial",
            Build.SERIAL
        )
        jsonObject.put(
            "tags",
            Build.TAGS
        )
        jsonObject.put(
            "type",
            Build.TYPE
        )
        jsonObject.put("user", Build.USER)
        jsonObject.put("android_id", getAndroidId(mContext))
        return jsonObject
    }


    /**
     * 创建设备信息
     */
    fun createDeviceInfo(): DeviceInfo {
        // devId prefers the SDK's IMEI when it is non-empty and otherwise falls back to the stored
        // OAID. deviceType is "2" when the SDK reports an emulator and "1" otherwise, the same as
        // the DeviceInfo default.
        val info = DeviceInfo()
        if (!TextUtils.isEmpty(ValvaviaDataAPI.sharedInstance().imei)) {
            info.devId = ValvaviaDataAPI.sharedInstance().imei
        } else {
            info.devId = SharedPreferenceUtil.getDssOaid()
        }

        info.uuid = SharedPreferenceUtil.getDsspUuid()
        info.deviceType = if (ValvaviaDataAPI.sharedInstance().isEmulator) "2" else "1"

        return info
    }

    /**
     * 创建请求的一些设备信息的header头
     */
    fun getHeaders(): Map<String, String>? {
        // A fresh DeviceInfo is built on each call, so the values follow the current SDK and
        // preference state. The OS version, ids, type, model and brand pass through stripNonAscii,
        // with null ids turned into "" first. IMEI, OAID, UUID, version name and package name go
        // in as returned.
        val headers: MutableMap<String, String> = HashMap()

        val info = createDeviceInfo()
        headers["Yoo-Os-Ver"] = ExtensionsHelper.stripNonAscii(info.osVersion)
        headers["Yoo-Dev-ID"] = ExtensionsHelper.stripNonAscii(info.devId ?: "")
        headers["Yoo-Dev-Uuid"] = ExtensionsHelper.stripNonAscii(info.uuid ?: "")
        headers["Yoo-Dev-Type"] = ExtensionsHelper.stripNonAscii(info.deviceType)
        headers["Yoo-App-Version"] = AppUtils.getAppVersionName()
        headers["Yoo-Imei"] = ValvaviaDataAPI.sharedInstance().imei
        headers["Yoo-Oaid"] = SharedPreferenceUtil.getDssOaid()
        headers["Yoo-Os"] = "Android"
        headers["Yoo-Uuid"] = SharedPreferenceUtil.getDsspUuid()
        headers["Yoo-App-Pkg"] = AppUtils.getAppPackageName()
        headers["Yoo-Model"] = ExtensionsHelper.stripNonAscii(Build.MODEL)
        headers["Yoo-Brand"] = ExtensionsHelper.stripNonAscii(Build.BRAND)

        return headers
    }

    /**
     * 生成神策轻游戏系统唯一标识给sdk追踪
     * @return miniGameLabel
     */
    fun getMiniGameLabel(gameId: Long = 0, clear: Boolean = false): String {
        // With clear true and nothing cached, "" is returned and no label is made. With clear true
        // and a cached label, the entry is removed, but the local cache still holds the old value,
        // so that label is returned without being stored again. The next call then builds a new
        // one.
        val cache = CacheMemoryStaticUtils.get<String>("miniGameLabel")
        if (clear) {
            if (!TextUtils.isEmpty(cache)) {
                CacheMemoryStaticUtils.remove("miniGameLabel")
            } else {
                return ""
            }
        }
        if (TextUtils.isEmpty(cache)) {
            // Digits and underscore are not pattern letters, so "_42" for gameId 42 prints
            // literally after the time. SSSS pads milliseconds to four digits, so 7 ms gives 0007.
            // A cached label keeps the gameId it was built with.
            val format = SimpleDateFormat("yyyyMMddHHmmssSSSS_${gameId}", Locale.ENGLISH)
            val date = format.format(System.currentTimeMillis())
            CacheMemoryStaticUtils.put("miniGameLabel", date)
            return date
        }
        return cache
    }

    /**
     * H5页面事件的追踪
     */
    fun track2(eventName: String = "appclick", properties: JSONObject) {
        val resultEventProperties = JSONObject()
        // An existing value must be a JSON object, or getJSONObject throws; a missing value is
        // created. The timestamp is whole seconds, so 12345678 ms gives 12345.
        if (properties.has("value")) {
            properties.getJSONObject("value")
                .put("timestamp", ((System.currentTimeMillis() / 1000)))
        } else {
            val value = JSONObject()
            value.put("timestamp", ((System.currentTimeMillis() / 1000)))
            properties.put("value", value)
        }
        //未登录时清除小游戏标识
        if (TextUtils.isEmpty(SharedPreferenceUtil.getUser())) {
            getMiniGameLabel(clear = true)
        }
        // Page fields land beside value in the same object, and the whole object is then nested as
        // a string, not as JSON, under event_properties.
        addPageInfo(properties)
        resultEventProperties.put("event_properties", properties.toString())
        ValvaviaDataAPI.sharedInstance().track(eventName, resultEventProperties)
    }
}
