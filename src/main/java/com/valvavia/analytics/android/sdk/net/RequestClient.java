/*
 * Builds and sends analytics upload requests. getIp picks the endpoint from the static server type
 * and the optional business URL. The three build methods turn an AppCommonBean into the JSON body
 * for the common, crash or heartbeat table, and sendData posts a finished body through the shared
 * HTTPServer. Each builder wraps its row in a ParaItem tagged with a table name and may merge
 * auto-extend fields into the row JSON. When encryption applies, it sends only the AES-encrypted
 * JSON of the row list, under the same table name.
 */
package com.valvavia.analytics.android.sdk.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvavia.analytics.android.sdk.SALog;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.valvavia.analytics.android.sdk.mode.AppCommonBean;
import com.valvavia.analytics.android.sdk.mode.AppCommonBeanServer;
import com.valvavia.analytics.android.sdk.mode.AppCommonBeanServerEncrypt;
import com.valvavia.analytics.android.sdk.mode.AppCrashBean;
import com.valvavia.analytics.android.sdk.mode.AppCrashCommonBean;
import com.valvavia.analytics.android.sdk.request.HTTPServer;
import com.valvavia.analytics.android.sdk.request.HttpResponseHandler;
import com.valvavia.analytics.android.sdk.request.PostRequest;
import com.valvavia.analytics.android.sdk.request.ValvaviaResponse;
import com.valvavia.analytics.android.sdk.util.AESZeroPadding;
import com.valvavia.analytics.android.sdk.util.AnalyticsAutoExtendUtils;
import com.valvavia.analytics.android.sdk.util.Base64Coder;
import com.valvavia.analytics.android.sdk.util.InnerURLEncoder;

import org.json.JSONObject;

/**
 * Holds only static members and state; the private constructor stops instances from being created.
 */
public class RequestClient {
    private static final String TAG = "RequestClient";

    // 服务端IP 测试服务
    public static final int IP_TYPE_TEST = 0x1101;

    /**
     * getIp returns this as is when mCurrentIpType is IP_TYPE_TEST; it is not final, so it can be
     * reassigned at runtime.
     */
    public static String SERVER_URL_TEST = "https://dssp-test.example/?opt=put&type=json";

    // 服务端IP 正式服务
    public static final int IP_TYPE_RELEASE = 0x1103;

    /**
     * Used for IP_TYPE_RELEASE only while sBusinessServerUrl is empty.
     */
    public static String SERVER_URL_RELEASE = "https://dssp.example/?opt=put&type=json";

    public static String TABLE_HEAD = "";

    // 默认使用发布版本
    public static int mCurrentIpType = IP_TYPE_RELEASE;

    // 服务端地址，非空时优先于内置正式地址
    public static String sBusinessServerUrl = "";

    private RequestClient() {
    }

    /**
     * 获取接口请求地址。正式服务下优先使用 sBusinessServerUrl，为空时使用内置地址。
     */
    public static String getIp() {
        // Any mCurrentIpType other than the two known constants falls through to default, so the
        // method then returns this empty string.
        String ip = "";

        switch (mCurrentIpType) {
            case IP_TYPE_TEST:
                ip = SERVER_URL_TEST;
                break;
            case IP_TYPE_RELEASE:
                // TextUtils.isEmpty treats null and "" alike, so either value falls back to the
                // built-in release address.
                if (!TextUtils.isEmpty(sBusinessServerUrl)) {
                    ip = sBusinessServerUrl + "/?opt=put&type=json";
                } else {
                    ip = SERVER_URL_RELEASE;
                }
                break;
            default:
                break;
        }
        return ip;
    }

    /**
     * 数据上报
     *
     * @param dataString 上传的数据结果
     */
    public static void sendData(String dataString, HttpResponseHandler<ValvaviaResponse> httpResponseHandler) {
        // A null or empty body returns before any request object is created, so the handler is
        // never called in that case.
        if (TextUtils.isEmpty(dataString)) {
            return;
        }
        SALog.i(TAG, "<sendData> data:" + dataString);
        PostRequest postRequest = new PostRequest(dataString, httpResponseHandler);
        HTTPServer.getInstance()
                .doRequest(postRequest);
        // The request URL is read back from the PostRequest only for logging, after it has been
        // handed to the server.
        SALog.e(postRequest.getUrl());
    }

    public static String buildCommonData(AppCommonBean beanV2, boolean hasEncrypt, String secretKey) {
        // A null bean yields null rather than a body, so callers must check the result before
        // passing it to sendData, which also ignores null.
        if (beanV2 == null) {
            return null;
        }
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        AppCommonBeanServer beanV2Server = new AppCommonBeanServer();
        AppCommonBeanServer.ParaItem items = new AppCommonBeanServer.ParaItem();
        items.setMq(ValvaviaDataAPI.sharedInstance().getTable_name_v2_common());
        // These five fields are URL-encoded in place on the caller's bean, so the same bean passed
        // in again would have them encoded a second time.
        beanV2.getAppBaseBeanV2().setCarrier(InnerURLEncoder.encode(beanV2.getAppBaseBeanV2().getCarrier()));
        beanV2.getAppBaseBeanV2().setCountry(InnerURLEncoder.encode(beanV2.getAppBaseBeanV2().getCountry()));
        beanV2.getAppBaseBeanV2().setProvince(InnerURLEncoder.encode(beanV2.getAppBaseBeanV2().getProvince()));
        beanV2.getAppBaseBeanV2().setCity(InnerURLEncoder.encode(beanV2.getAppBaseBeanV2().getCity()));
        beanV2.getAppBaseBeanV2().setEvent_properties(InnerURLEncoder.encode(beanV2.getAppBaseBeanV2().getEvent_properties()));
        // 合并 autoExtend
        try {
            // With auto-extend active, the row is first serialized and then merged, so the list
            // entry is the merged JSON text rather than the bean object.
            if (AnalyticsAutoExtendUtils.hasAutoExtend()) {
                SALog.i("[auto_extend]" + " 正常表" + " 判断 autoExtend 是否有效" + " hasAutoExtend = true");
                String eventJson = gson.toJson(beanV2.getAppBaseBeanV2());
                String curEvenJson = AnalyticsAutoExtendUtils.appendAutoExtend(gson, eventJson);
                items.getData().add(curEvenJson);
            } else {
                SALog.i("[auto_extend]" + " 正常表" + " 判断 autoExtend 是否有效" + " hasAutoExtend = false");
                items.getData().add(beanV2.getAppBaseBeanV2());
            }
        } catch (Throwable throwable) {
            SALog.e("[auto_extend]" + " 合并时出现异常>>>> exception = " + throwable);
            items.getData().add(beanV2.getAppBaseBeanV2());
        }
        beanV2Server.getPara()
                .add(items);
        // The encrypted body does not contain the plain wrapper; it encrypts the JSON of the data
        // list alone, using the Base64-decoded secretKey as the key.
        if (hasEncrypt) {
            // 需要加密
            AppCommonBeanServerEncrypt appCommonBeanServerEncrypt = new AppCommonBeanServerEncrypt();
            AppCommonBeanServerEncrypt.ParaItem serverEncryptItems = new AppCommonBeanServerEncrypt.ParaItem();
            serverEncryptItems.setMq(ValvaviaDataAPI.sharedInstance().getTable_name_v2_common());
            // v2 加密
            String encrypt = AESZeroPadding.ENCRYPT.doFinal(gson.toJson(items.getData()), Base64Coder.decodeString(secretKey));
            serverEncryptItems.setData(encrypt);
            appCommonBeanServerEncrypt.getPara()
                    .add(serverEncryptItems);
            return gson.toJson(appCommonBeanServerEncrypt);
        } else {
            // 不需要加密
            return new GsonBuilder().disableHtmlEscaping().create().toJson(beanV2Server);
        }
    }

    /**
     * Builds the crash-table body from a copy of the bean's base fields plus the crash reason;
     * unlike the other builders, it reads the caller's bean without modifying it.
     */
    public static String buildCommonCrashData(AppCommonBean beanV2, boolean hasEncrypt, String secretKey) {
        if (beanV2 == null) {
            return null;
        }
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        AppCrashCommonBean server = new AppCrashCommonBean();
        AppCrashCommonBean.ParaItem paraItem = new AppCrashCommonBean.ParaItem();
        // The crash table name is fixed here instead of being read from ValvaviaDataAPI, and the
        // encrypted branch repeats the same name.
        paraItem.setMq("sdk_app_error_001");
        AppCrashBean crashBean = new AppCrashBean();
        crashBean.setSdk_version(beanV2.getAppBaseBeanV2().getSdk_version());
        crashBean.setProduct_id(beanV2.getAppBaseBeanV2().getProduct_id());
        crashBean.setApp_version(beanV2.getAppBaseBeanV2().getApp_version());
        crashBean.setApp_package(beanV2.getAppBaseBeanV2().getApp_package());
        crashBean.setOs_type(beanV2.getAppBaseBeanV2().getOs_type());
        crashBean.setScreen_width(beanV2.getAppBaseBeanV2().getScreen_width());
        crashBean.setScreen_height(beanV2.getAppBaseBeanV2().getScreen_height());
        crashBean.setOs(beanV2.getAppBaseBeanV2().getOs());
        crashBean.setOs_version(beanV2.getAppBaseBeanV2().getOs_version());
        crashBean.setOs_root(beanV2.getAppBaseBeanV2().getOs_root());
        crashBean.setIs_simulator(beanV2.getAppBaseBeanV2().getIs_simulator());
        crashBean.setBrowser(beanV2.getAppBaseBeanV2().getBrowser());
        crashBean.setBrowser_version(beanV2.getAppBaseBeanV2().getBrowser_version());
        crashBean.setBrand(beanV2.getAppBaseBeanV2().getBrand());
        crashBean.setModel(beanV2.getAppBaseBeanV2().getModel());
        crashBean.setUser_agent(beanV2.getAppBaseBeanV2().getUser_agent());
        crashBean.setIp(beanV2.getAppBaseBeanV2().getIp());
        crashBean.setCountry(beanV2.getAppBaseBeanV2().getCountry());
        crashBean.setProvince(beanV2.getAppBaseBeanV2().getProvince());
        crashBean.setCity(beanV2.getAppBaseBeanV2().getCity());
        crashBean.setLongitude(beanV2.getAppBaseBeanV2().getLongitude());
        crashBean.setLatitude(beanV2.getAppBaseBeanV2().getLatitude());
        crashBean.setChannel_id(beanV2.getAppBaseBeanV2().getChannel_id());
        crashBean.setPid(beanV2.getAppBaseBeanV2().getPid());
        crashBean.setQtd(beanV2.getAppBaseBeanV2().getQtd());
        crashBean.setNetwork_type(beanV2.getAppBaseBeanV2().getNetwork_type());
        // This raw carrier value is replaced further down by its URL-encoded form, which is the
        // value that ends up serialized.
        crashBean.setCarrier(beanV2.getAppBaseBeanV2().getCarrier());
        crashBean.setIs_first_day(beanV2.getAppBaseBeanV2().getIs_first_day());
        crashBean.setUid(beanV2.getAppBaseBeanV2().getUid());
        crashBean.setSessionid(beanV2.getAppBaseBeanV2().getSessionid());
        crashBean.setCookie(beanV2.getAppBaseBeanV2().getCookie());
        crashBean.setIdfa(beanV2.getAppBaseBeanV2().getIdfa());
        crashBean.setImei(beanV2.getAppBaseBeanV2().getImei());
        crashBean.setOaid(beanV2.getAppBaseBeanV2().getOaid());
        crashBean.setUuid(beanV2.getAppBaseBeanV2().getUuid());
        crashBean.setDev_uuid(beanV2.getAppBaseBeanV2().getDev_uuid());
        crashBean.setDev_id(beanV2.getAppBaseBeanV2().getDev_id());
        crashBean.setEvent_time(beanV2.getAppBaseBeanV2().getEvent_time());
        // The crash reason and the four location and carrier fields are the only values
        // URL-encoded on the copy; every other field is copied unchanged.
        crashBean.setCrashed_reason(InnerURLEncoder.encode(beanV2.getCrashed_reason()));
        crashBean.setCarrier(InnerURLEncoder.encode(beanV2.getAppBaseBeanV2().getCarrier()));
        crashBean.setCountry(InnerURLEncoder.encode(beanV2.getAppBaseBeanV2().getCountry()));
        crashBean.setProvince(InnerURLEncoder.encode(beanV2.getAppBaseBeanV2().getProvince()));
        crashBean.setCity(InnerURLEncoder.encode(beanV2.getAppBaseBeanV2().getCity()));
        // Auto-extend merging follows the same pattern as the common table: merged JSON text on
        // success, and the plain crash bean when there is no auto-extend or when merging throws.
        try {
            if (AnalyticsAutoExtendUtils.hasAutoExtend()) {
                SALog.i("[auto_extend]" + " 崩溃表" + " 判断 autoExtend 是否有效" + " hasAutoExtend = true");
                String eventJson = gson.toJson(crashBean);
                String curEvenJson = AnalyticsAutoExtendUtils.appendAutoExtend(gson, eventJson);
                paraItem.getData().add(curEvenJson);
            } else {
                SALog.i("[auto_extend]" + " 崩溃表" + " 判断 autoExtend 是否有效" + " hasAutoExtend = false");
                paraItem.getData().add(crashBean);
            }
        } catch (Throwable throwable) {
            SALog.e("[auto_extend]" + " 合并时出现异常>>>> exception = " + throwable);
            paraItem.getData().add(crashBean);
        }
        server.getPara()
                .add(paraItem);
        // Encryption here is controlled by the hasEncrypt argument, as in buildCommonData.
        if (hasEncrypt) {
            // 需要加密
            AppCommonBeanServerEncrypt appCommonBeanServerEncrypt = new AppCommonBeanServerEncrypt();
            AppCommonBeanServerEncrypt.ParaItem serverEncryptItems = new AppCommonBeanServerEncrypt.ParaItem();
            serverEncryptItems.setMq("sdk_app_error_001");
            // v2 加密
            String encrypt = AESZeroPadding.ENCRYPT.doFinal(gson.toJson(paraItem.getData()), Base64Coder.decodeString(secretKey));
            serverEncryptItems.setData(encrypt);
            appCommonBeanServerEncrypt.getPara()
                    .add(serverEncryptItems);
            return gson.toJson(appCommonBeanServerEncrypt);
        } else {
            // 不需要加密
            return gson.toJson(server);
        }
    }

    /**
     * Builds the heartbeat-table body. Encryption is decided by the ValvaviaDataAPI flag, so
     * secretKey is used only when that flag is set.
     */
    public static String buildCommonAppHeartData(AppCommonBean beanV2, String secretKey) {
        if (beanV2 == null) {
            return null;
        }
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        AppCommonBeanServer server = new AppCommonBeanServer();
        AppCommonBeanServer.ParaItem paraItem = new AppCommonBeanServer.ParaItem();
        paraItem.setMq(ValvaviaDataAPI.sharedInstance().getAppHeartTableName());
        // As in buildCommonData, these fields are URL-encoded in place on the caller's bean.
        beanV2.getAppBaseBeanV2().setCarrier(InnerURLEncoder.encode(beanV2.getAppBaseBeanV2().getCarrier()));
        beanV2.getAppBaseBeanV2().setCountry(InnerURLEncoder.encode(beanV2.getAppBaseBeanV2().getCountry()));
        beanV2.getAppBaseBeanV2().setProvince(InnerURLEncoder.encode(beanV2.getAppBaseBeanV2().getProvince()));
        beanV2.getAppBaseBeanV2().setCity(InnerURLEncoder.encode(beanV2.getAppBaseBeanV2().getCity()));
        // 从 event_properties 中取出 sessionId 并写入 sessionid 字段
        try {
            String event_properties = beanV2.getAppBaseBeanV2().getEvent_properties();
            // The sessionId key is removed whenever it exists, but sessionid is set only for a
            // positive value. For example, {"sessionId":42,"a":1} sets sessionid to "42" and
            // leaves {"a":1} in event_properties; a value of 0 is removed without setting
            // anything.
            JSONObject jsonObject = new JSONObject(event_properties);
            if (jsonObject.has("sessionId")) {
                // A sessionId that is not a JSON number fails this cast and goes to the catch
                // below.
                long id = ((Number) jsonObject.remove("sessionId")).longValue();
                if (id > 0) {
                    beanV2.getAppBaseBeanV2().setSessionid(String.valueOf(id));
                }
            }
            beanV2.getAppBaseBeanV2().setEvent_properties(InnerURLEncoder.encode(jsonObject
                    .toString()));
        } catch (Exception e) {
            SALog.e(TAG + " 解析 sessionId 出现异常>>>> exception = " + e);
            beanV2.getAppBaseBeanV2().setEvent_properties(InnerURLEncoder.encode(beanV2.getAppBaseBeanV2().getEvent_properties()));
        }

        // 合并 autoExtend
        try {
            // Auto-extend merging matches the other tables and runs after the sessionId step, so
            // the merged JSON already carries the updated sessionid and encoded properties.
            if (AnalyticsAutoExtendUtils.hasAutoExtend()) {
                SALog.i("[auto_extend]" + " 心跳表" + " 判断 autoExtend 是否有效" + " hasAutoExtend = true");
                String eventJson = gson.toJson(beanV2.getAppBaseBeanV2());
                String curEvenJson = AnalyticsAutoExtendUtils.appendAutoExtend(gson, eventJson);
                paraItem.getData().add(curEvenJson);
            } else {
                SALog.i("[auto_extend]" + " 心跳表" + " 判断 autoExtend 是否有效" + " hasAutoExtend = false");
                paraItem.getData().add(beanV2.getAppBaseBeanV2());
            }
        } catch (Throwable throwable) {
            SALog.e("[auto_extend]" + " 合并时出现异常>>>> exception = " + throwable);
            paraItem.getData().add(beanV2.getAppBaseBeanV2());
        }
        server.getPara()
                .add(paraItem);
        // When the flag is set, the table name is read again from ValvaviaDataAPI for the
        // encrypted wrapper, and only the row list's JSON is encrypted.
        if (ValvaviaDataAPI.sharedInstance().isAppHeartTableEncrypt()) {
            // 需要加密
            AppCommonBeanServerEncrypt appCommonBeanServerEncrypt = new AppCommonBeanServerEncrypt();
            AppCommonBeanServerEncrypt.ParaItem serverEncryptItems = new AppCommonBeanServerEncrypt.ParaItem();
            serverEncryptItems.setMq(ValvaviaDataAPI.sharedInstance().getAppHeartTableName());
            // v2 加密
            String encrypt = AESZeroPadding.ENCRYPT.doFinal(gson.toJson(paraItem.getData()), Base64Coder.decodeString(secretKey));
            serverEncryptItems.setData(encrypt);
            appCommonBeanServerEncrypt.getPara()
                    .add(serverEncryptItems);
            return gson.toJson(appCommonBeanServerEncrypt);
        } else {
            // 不需要加密
            return new GsonBuilder().disableHtmlEscaping().create().toJson(server);
        }
    }
}
