package com.valvavia.analytics.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.gson.Gson;
import com.valvavia.analytics.android.sdk.mode.AppBaseBeanV2;
import com.valvavia.analytics.android.sdk.mode.AppCommonBean;
import com.valvavia.analytics.android.sdk.net.RequestClient;
import com.valvavia.analytics.android.sdk.request.ValvaviaResponse;
import com.valvavia.analytics.android.sdk.util.SensorsDataUtils;

import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The analytics SDK. sharedInstance() answers at any time, but nothing is collected or sent before
 * init(context), which the app calls only once the privacy popup is agreed. Each event becomes a
 * record of its properties and the app, device and user fields; RequestClient builds and encrypts
 * it, and a worker thread posts the queue to RequestClient's server address. A record that got no
 * answer stays queued for the next send.
 */
public class ValvaviaDataAPI {
    private static final String TAG = "ValvaviaDataAPI";
    private static final String SDK_VERSION = "1.0.0";
    /** Base64 of the AES key text of the upload payloads. */
    private static final String SECRET_KEY = "OHlYTUZMaE5DS0xNekZzUw==";
    private static final String TABLE_NAME_V2_COMMON = "sdk_app_event_001";
    private static final String APP_HEART_TABLE_NAME = "sdk_app_heart_001";
    private static final ValvaviaDataAPI INSTANCE = new ValvaviaDataAPI();

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /** Encrypted upload bodies not yet taken by the server; touched on the worker thread only. */
    private final Deque<String> queue = new ArrayDeque<>();
    private ValvaviaResponse lastResponse;
    private SensorsDataActivityLifecycleCallbacks mSensorsDataActivityLifecycleCallbacks;
    private Context context;
    private String uuid;
    private String oaid;
    private String imei = "";
    private String devId;
    private String pid;
    private String uid;
    private String businessID = "";
    private int deviceOS;

    /** Receives an id of the device. */
    public interface IdCallback {
        void onResult(String id);
    }

    public static ValvaviaDataAPI sharedInstance() {
        return INSTANCE;
    }

    /**
     * Starts collecting: reads the device ids (the UUID is made once and kept on the device) and
     * follows the pages the user opens. The JVM property sly.backend, when set, replaces the upload
     * host.
     */
    public static void init(Context context) {
        ValvaviaDataAPI api = INSTANCE;
        Context app = context.getApplicationContext();
        String backend = System.getProperty("sly.backend");
        if (!TextUtils.isEmpty(backend)) {
            RequestClient.sBusinessServerUrl = backend;
        }
        SharedPreferences preferences = app.getSharedPreferences("valvavia_analytics", Context.MODE_PRIVATE);
        String uuid = preferences.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("uuid", uuid).apply();
        }
        api.uuid = uuid;
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        api.oaid = TextUtils.isEmpty(androidId) ? uuid : androidId;
        try {
            String deviceId = ((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            api.imei = deviceId == null ? "" : deviceId;
        } catch (SecurityException e) {
            // Without the phone permission the IMEI stays empty.
        }
        api.mSensorsDataActivityLifecycleCallbacks = new SensorsDataActivityLifecycleCallbacks();
        ((Application) app).registerActivityLifecycleCallbacks(api.mSensorsDataActivityLifecycleCallbacks);
        api.context = app;
        SALog.i(TAG, "init, upload to " + RequestClient.getIp());
    }

    public void getOAID(IdCallback callback) {
        callback.onResult(oaid);
    }

    public void getUUID(IdCallback callback) {
        callback.onResult(uuid);
    }

    public String getImei() {
        return imei;
    }

    public boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    public void setDev_ID(String devId) {
        this.devId = devId;
    }

    public void setPID(String pid) {
        this.pid = pid;
    }

    public void setDeviceOS(int deviceOS) {
        this.deviceOS = deviceOS;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getBusinessID() {
        return businessID;
    }

    /** The user id that later records carry; null for no user. */
    public void login(String uid) {
        this.uid = uid;
    }

    public void logout() {
        this.uid = null;
    }

    public String getTable_name_v2_common() {
        return TABLE_NAME_V2_COMMON;
    }

    public String getAppHeartTableName() {
        return APP_HEART_TABLE_NAME;
    }

    public boolean isAppHeartTableEncrypt() {
        return true;
    }

    public void sendAppStartManual() {
        customizeReport("app_start", new JSONObject());
    }

    /**
     * Reports an event whose properties (a JSON object) go into the record's event_properties.
     */
    public void customizeReport(String eventName, JSONObject properties) {
        AppBaseBeanV2 bean = new AppBaseBeanV2();
        bean.setEvent_properties(properties == null ? "{}" : properties.toString());
        report(eventName, bean);
    }

    /**
     * Reports an event whose properties name the record's fields, such as event_properties.
     */
    public void track(String eventName, JSONObject properties) {
        report(eventName, new Gson().fromJson(properties.toString(), AppBaseBeanV2.class));
    }

    /**
     * Reports a user action on a page: what was used (name, the view's id name) and its value.
     */
    public void onEvent(Activity activity, View view, String page, String action, String name, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("page", page).put("action", action).put("name", name).put("value", value);
            if (activity != null) {
                SensorsDataUtils.getScreenNameAndTitleFromActivity(properties, activity);
            }
            if (view != null && view.getId() != View.NO_ID) {
                properties.put("element_id", view.getResources().getResourceEntryName(view.getId()));
            }
        } catch (Exception e) {
            SALog.e("<onEvent> " + e);
        }
        customizeReport(action, properties);
    }

    private void report(String eventName, AppBaseBeanV2 bean) {
        Context context = this.context;
        if (context == null) {
            return;
        }
        bean.setEvent(eventName);
        bean.setEvent_time(System.currentTimeMillis());
        bean.setSdk_version(SDK_VERSION);
        bean.setApp_package(context.getPackageName());
        try {
            bean.setApp_version(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            SALog.e("<report> " + e);
        }
        bean.setOs_type(deviceOS);
        bean.setOs("Android");
        bean.setOs_version(Build.VERSION.RELEASE);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        bean.setScreen_width(metrics.widthPixels);
        bean.setScreen_height(metrics.heightPixels);
        bean.setIs_simulator(isEmulator() ? 1 : 0);
        bean.setBrand(Build.BRAND);
        bean.setModel(Build.MODEL);
        bean.setPid(pid);
        bean.setUid(uid);
        bean.setImei(imei);
        bean.setOaid(oaid);
        bean.setUuid(uuid);
        bean.setDev_id(devId);
        String data = RequestClient.buildCommonData(new AppCommonBean(bean), true, SECRET_KEY);
        worker.execute(() -> {
            queue.add(data);
            flush();
        });
    }

    /**
     * Posts the queue in order. A record that got no answer or a server error stops the send and
     * stays queued; one the server answered, even with a refusal, leaves the queue.
     */
    private void flush() {
        String data;
        while ((data = queue.peek()) != null) {
            lastResponse = null;
            RequestClient.sendData(data, response -> lastResponse = response);
            SALog.i(TAG, "<flush> answer " + (lastResponse == null ? "none" : lastResponse.getCode()));
            if (lastResponse == null || lastResponse.isRetryable()) {
                return;
            }
            queue.poll();
        }
    }

    /** Counts the pages shown: page_seq goes up each time an activity comes to the front. */
    static class SensorsDataActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        private int page_seq;

        int getPage_seq() {
            return page_seq;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            page_seq++;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
