/*
 * Exposes app data and actions to page JavaScript running in an activity's WebView, each
 * @JavascriptInterface member reachable by name. Android calls these on a background thread, which
 * is why work on the WebView or on ending the activity is posted with runOnUiThread. Results cross
 * back as strings: headers and signed params as JSON, cache size as formatted text, and user info
 * as the stored string.
 */
package app.webview

import android.webkit.JavascriptInterface
import app.analytics.AnalyticsHelper
import com.allenliu.versionchecklib.utils.FileHelper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.just.agentweb.AgentWebConfig
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.WebViewActivity
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.util.SignUtil
import java.io.File
import toast.ToastHelper

class WebViewJsBridge(
    private val activity: BaseActivity<*>
) {
    /**
     * 返回用户信息
     * @return
     */
    @get:JavascriptInterface
    val userInfo: String
        get() {
            LogUtils.d("WebViewActivity -> getUserInfo:" + SharedPreferenceUtil.getUser())
            return SharedPreferenceUtil.getUser()
        }

    @get:JavascriptInterface
    val deviceModel: String?
        get() {
            return DeviceUtils.getModel()
        }

    /**
     * 返回客户端信息
     * @return
     */
    @get:JavascriptInterface
    val clientInfo: String
        get() {
            return HttpUtil.platformType
        }

    @get:JavascriptInterface
    val versionName: String
        get() {
            return AppUtils.getAppVersionName()
        }

    /**
     * 清除本地缓存方法
     */
    @JavascriptInterface
    fun cleanCache() {
        // The steps run in order, and the first exception skips the rest. The finally block shows
        // the toast either way. The WebView cache is cleared only when the host is a
        // WebViewActivity, and on the UI thread.
        try {
            // 清除数据缓存
            CleanUtils.cleanInternalCache()
            CleanUtils.cleanInternalFiles()
            CleanUtils.cleanInternalDbs()
            CleanUtils.cleanExternalCache()
            CleanUtils.cleanCustomDir(FileHelper.getDownloadApkCachePath(activity))
            if (activity is WebViewActivity) {
                activity.runOnUiThread {
                    activity.agentWeb?.clearWebCache()
                }
            }

        } catch (e: Exception) {
            LogUtils.d("WebViewActivity -> cleanCache ex:" + e.message)
        } finally {
            ToastHelper.show("缓存已清除")
        }
    }

    @get:JavascriptInterface
    val cacheSize: String?
        get() {

            //获取内部存储缓存
            val cacheDirSize = FileUtils.getLength(
                Utils.getApp().cacheDir
            )
            //存储
            val filesDirSize = FileUtils.getLength(
                Utils.getApp().filesDir
            )

            //获取外部存储(sd卡)缓存
            val externalCacheSize = FileUtils.getLength(
                Utils.getApp().externalCacheDir
            )

            //获取数据库缓存
            val databaseSize = FileUtils.getLength(
                File(
                    Utils.getApp().filesDir.parent,
                    "databases"
                )
            )

            //获取下载安装包缓存的大小
            val apkCacheSize =
                FileUtils.getLength(
                    FileHelper.getDownloadApkCachePath(
                        activity
                    )
                )
            //获取webview缓存
            val webViewCacheSize =
                FileUtils.getLength(
                    AgentWebConfig.getCachePath(activity)
                )

            // Sums the six sizes measured above: app cache, files, external cache, the databases
            // folder beside files, the downloaded APK cache and the WebView cache.
            // byte2FitMemorySize then picks the unit for the total.
            return ConvertUtils.byte2FitMemorySize(cacheDirSize + filesDirSize + externalCacheSize + databaseSize + apkCacheSize + webViewCacheSize)
        }

    @get:JavascriptInterface
    val httpHeader: String?
        get() {
            // Serializes the same header map used for requests; the type token makes Gson write it
            // as a string-to-string JSON object. A Gson failure is logged and null goes to the
            // page.
            val headers = AnalyticsHelper.getHeaders()
            return try {
                Gson().toJson(headers, StringMapTypeToken().type)
            } catch (e: Exception) {
                LogUtils.e("ExtensionsHelper", "objectToJson", e)
                null
            }
        }

    /**
     * 获取签名
     */
    @JavascriptInterface
    fun getSignParams(json: String): String? {
        // The page sends flat JSON such as {"isToken":"true","a":"1"}. parseBoolean gives true
        // only for a case-insensitive "true", and a missing key gives false. Both flags are
        // removed before signing, so only {"a":"1"} reaches addCommonParams.
        @Suppress("UNCHECKED_CAST")
        val objectMap: MutableMap<String, String> =
            GsonUtils.fromJson(json, MutableMap::class.java) as MutableMap<String, String>
        var isToken = false
        val isTokenStr = objectMap["isToken"]
        if (null != isTokenStr) {
            isToken = java.lang.Boolean.parseBoolean(isTokenStr)
        }
        var isChannel = false
        val isChannelStr = objectMap["isChannel"]
        if (null != isChannelStr) {
            isChannel = java.lang.Boolean.parseBoolean(isChannelStr)
        }
        objectMap.remove("isToken")
        objectMap.remove("isChannel")


        return GsonUtils.toJson(
            SignUtil.addCommonParams(
                objectMap,
                isToken,
                isChannel,
                true
            )
        )
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    fun finish() {
        LogUtils.d("finish")
        activity.finish()
    }

    /**
     * 取消页面加载
     */
    @JavascriptInterface
    fun cancelLoading() {
        LogUtils.d("cancelLoading")
        activity.runOnUiThread {
            activity.end(-1)
        }
    }

    //退出登录
    @JavascriptInterface
    fun exitAppLogin() {
        activity.exitLogin()
    }

    /**
     * 显示Toast方法
     */
    @JavascriptInterface
    fun showAppToast(json: String) {
        LogUtils.iTag("WebViewActivity", "showToast json=$json")
        // If parsing yields null, the call returns without a toast; otherwise the content value is
        // shown.
        val map: Map<*, *>? = GsonUtils.fromJson<Map<*, *>>(json, Map::class.java)
        if (map == null) {
            return
        }

        val status: String? = map["status"] as String?
        if ("success" == status) {
            ToastHelper.show(map["content"] as String?)
        } else if ("fail" == status) {
            ToastHelper.show(map["content"] as String?)
        } else {
            ToastHelper.show(map["content"] as String?)
        }
    }

    /**
     * 打开H5页面
     */
    @JavascriptInterface
    fun startActivity(json: String) {
        // The url goes through HttpUtil.webUrl before the page opens, and a missing url or title
        // becomes "". startActivityV2 differs only in passing the url unchanged.
        val map: Map<*, *>? = GsonUtils.fromJson<Map<*, *>>(json, Map::class.java)
        if (map == null) {
            return
        }

        LogUtils.d("url:" + (map["url"] as String? ?: "") + ",title:" + (map["title"] as String? ?: ""))
        WebViewActivity.start(
            activity,
            HttpUtil.webUrl(map["url"] as String? ?: ""),
            map["title"] as String? ?: ""
        )
    }

    /**
     * 打开H5页面-优化版
     */
    @JavascriptInterface
    fun startActivityV2(json: String) {
        val map: Map<*, *>? = GsonUtils.fromJson<Map<*, *>>(json, Map::class.java)
        if (map == null) {
            return
        }

        LogUtils.d("url:" + (map["url"] as String? ?: "") + ",title:" + (map["title"] as String? ?: ""))
        WebViewActivity.start(activity, map["url"] as String? ?: "", map["title"] as String? ?: "")
    }

    /**
     * Carries the generic Map<String, String> type to Gson, which a plain class literal would lose
     * to erasure.
     */
    internal class StringMapTypeToken : TypeToken<Map<String, String>>()
}
