/*
 * Sets up app-wide services when the application is created. It installs the default EventBus with
 * the generated subscriber indexes, then initializes the SDK and the utility library. Next it
 * configures the shared HTTP client, its SSL compatibility and the log settings. It then calls
 * initPrivacyTools, which starts analytics and crash reporting unless isPrivacyAuthorization() is
 * true. Last, it registers the gamepad listener and ORs bit 1 into the stored handler marker.
 */
package com.valvavia.sly.androidtv

import android.text.TextUtils
import androidx.multidex.MultiDexApplication
import app.analytics.AnalyticsHelper
import app.event.GeneratedSubscriberIndex
import app.event.PopupSubscriberIndex
import app.http.HttpManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ProcessUtils
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.valvavia.sly.android.sdk.SlySdk
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.ChannelHelper
import com.valvavia.sly.androidtv.util.SslCompatHelper
import com.valvavia.sly.tvtouch.common.ConnectGamePadManager
import com.tencent.bugly.crashreport.CrashReport
import org.greenrobot.eventbus.EventBus

class MainApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        // This must run before anything calls EventBus.getDefault(); EventBus throws if a default
        // instance already exists.
        EventBus.builder().addIndex(PopupSubscriberIndex(GeneratedSubscriberIndex())).installDefaultEventBus()
        SlySdk.initialize(this, "pro", clientType = HttpUtil.platformType)
        Utils.init(this)
        val isDebug = (TextUtils.equals("pro", "pro").not())
        HttpManager.initClient().logging(isDebug).connectTimeout(40).readTimeout(40).writeTimeout(40)
            .connectionPool(16, 30).dispatcherLimits(128, 64)
        SslCompatHelper.applyOkHttpSslCompat(HttpManager.initClient().builder)
        SslCompatHelper.applyGlobalSslCompat()

        // The same isDebug flag turns both HTTP logging and LogUtils output on or off.
        LogUtils.getConfig().setGlobalTag("sly").setLogSwitch(isDebug)
        initPrivacyTools()

        ConnectGamePadManager.getInstance().registerListener(applicationContext)

        //累计处理业务类型
        SharedPreferenceUtil.setHandlerMarker(
            SharedPreferenceUtil.getHandlerMarker() or 1
        )
    }

    fun initPrivacyTools() {
        // Analytics starts before crash reporting, and each step is skipped as a whole when the
        // preference check returns true.
        if (SharedPreferenceUtil.isPrivacyAuthorization()) return
        LogUtils.i("MainApplication", "initPrivacyTools")
        initAnalytics()
        initBugly()
    }

    fun initBugly() {
        // 配置是否上传主进程信息
        val packageName = applicationContext.packageName
        val processName = ProcessUtils.getCurrentProcessName()
        val strategy = CrashReport.UserStrategy(applicationContext)
        // Process info is uploaded only from the main process, where the process name equals the
        // package name; a null package name also turns it on.
        strategy.isUploadProcess = packageName == null || TextUtils.equals(processName, packageName)
        strategy.appChannel = ChannelHelper.getCurrentChannel(applicationContext)
        strategy.deviceModel = DeviceUtils.getModel()
        // The false argument is the debug flag of initCrashReport.
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false, strategy)
    }

    fun initAnalytics() {
        LogUtils.d("MainApplication --> initSensorsDataAPI enter")
        // 初始化SDK
        if (!ProcessUtils.isMainProcess()) {
            LogUtils.d("MainApplication --> initSensorsDataAPI(), not main process,return")
            return
        }
        ValvaviaDataAPI.init(applicationContext)
        // If requesting the OAID or UUID, or reporting device info, throws, the error is logged
        // and skipped; setPID, login and setDeviceOS still run afterwards.
        try {
            ValvaviaDataAPI.sharedInstance().getOAID { oaid ->
                SharedPreferenceUtil.setDsspOaid(oaid)
                CrashReport.setDeviceId(applicationContext, oaid)
            }
            // The UUID is stored only when it is non-null, but the analytics headers are added to
            // the HTTP client whenever this callback fires.
            ValvaviaDataAPI.sharedInstance().getUUID { uuid ->
                ValvaviaDataAPI.sharedInstance().setDev_ID(uuid)
                if (uuid != null) {
                    SharedPreferenceUtil.setDsspUuid(uuid)
                }
                //sdk 获取uuid成功
                HttpManager.initClient().addHeaders(AnalyticsHelper.getHeaders())
            }
            ValvaviaDataAPI.sharedInstance().customizeReport("build", AnalyticsHelper.getDeviceInfo(this))
        } catch (e: Exception) {
            LogUtils.d("MainApplication -> initSensorsDataAPI，ex:${e.message}")
        }
        ValvaviaDataAPI.sharedInstance().setPID(ChannelHelper.getCurrentChannel(applicationContext))

        //设置用户id
        val currentUser = AppUtil.getUser
        // Login happens only when a user is stored, with the numeric uid sent as a string.
        if (currentUser != null) {
            ValvaviaDataAPI.sharedInstance().login(currentUser.uid.toString())
        }

        ValvaviaDataAPI.sharedInstance().setDeviceOS(9)
    }
}
