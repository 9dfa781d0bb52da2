/*
 * Sends JSON requests with HttpManager.putJson to a game SDK backend whose base URL comes from a
 * stored environment setting, and hands each reply back to the view that asked for it. Every
 * public method sets an Authorization header from the account token and sends a body of a
 * millisecond "timestamp" plus a "data" object holding that call's fields. Most calls use a
 * MyGsonCallback built from the caller's LoadingListener and a result code, whose onSuccess casts
 * that listener to a concrete view class and passes it the parsed ResponseItem, so callers must
 * pass that view class. requestSdkConfigList instead parses the raw string itself and stores the
 * result in shared preferences.
 */
package com.valvavia.sly.android.sdk.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.valvavia.sly.android.sdk.bean.ConnectBean;
import com.valvavia.sly.android.sdk.bean.GameConfigInfo;
import com.valvavia.sly.android.sdk.bean.GameFileBean;
import com.valvavia.sly.android.sdk.bean.SdkQualityItemBean;
import com.valvavia.sly.android.sdk.bean.UseArchiveTypeBean;
import com.valvavia.sly.android.sdk.bean.VirtualKeyConfig;
import com.valvavia.sly.android.sdk.http.Constant;
import com.valvavia.sly.android.sdk.http.MyGsonCallback;
import com.valvavia.sly.android.sdk.http.ResponseItem;
import com.valvavia.sly.android.sdk.manager.SharedPreferencesManager;
import com.valvavia.sly.android.sdk.view.PgVideoView;
import com.valvavia.sly.android.sdk.view.SlyVideoView;
import com.valvavia.sly.android.sdk.view.VideoPlayViewNew;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.http.HttpManager;
import app.http.LoadingListener;
import app.http.StringCallback;

public class HttpUtils {
    /**
     * Picks the base URL by matching the stored environment name exactly against "pro", "pre",
     * "qa" and "dev". For example "qa" gives the QA base URL, while "staging", an empty string or
     * null matches none and keeps the production URL set first.
     */
    private static String getBaseUrl() {
        // This default is what makes an unrecognised environment fall back to production; without
        // it an unmatched name would have no URL.
        String baseUrl = Constant.INSTANCE.getPRO_BASE_URL();
        String environment = SharedPreferencesManager.Companion.getInstance().getEnvironment();
        if (TextUtils.equals(environment, "pro")) {
            baseUrl = Constant.INSTANCE.getPRO_BASE_URL();
        } else if (TextUtils.equals(environment, "pre")) {
            baseUrl = Constant.INSTANCE.getPRE_BASE_URL();
        } else if (TextUtils.equals(environment, "qa")) {
            baseUrl = Constant.INSTANCE.getQA_BASE_URL();
        } else if (TextUtils.equals(environment, "dev")) {
            baseUrl = Constant.INSTANCE.getDEV_BASE_URL();
        }
        return baseUrl;
    }

    /**
     * Joins base URL and path with no separator added, so any slash must already be in one of
     * them. The environment is read again on each call, so changing the stored setting affects the
     * next request.
     */
    private static String buildUrl(String path) {
        return String.format("%s%s", getBaseUrl(), path);
    }

    /**
     * Uploads the virtual-key layout for one game. On success the view caches the same
     * GameConfigInfo object that was sent, not anything read from the response.
     */
    public static void saveGameConfig(LoadingListener context, String accountToken, long account,
                                      long gameId, GameConfigInfo gameConfigInfo, int code) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", accountToken);

        JsonObject params = new JsonObject();
        params.addProperty("timestamp", System.currentTimeMillis());
        // Mode 1 serialises the custom key layout; any other mode, such as 0 or 2, serialises the
        // custom gamepad layout instead.
        int mode = gameConfigInfo.getVkConfig().getMode();
        String configInfo = "";
        if (mode == 1) {
            configInfo = GsonUtils.toJson(gameConfigInfo.getVkConfig().getCustomKey());
        } else {
            configInfo = GsonUtils.toJson(gameConfigInfo.getVkConfig().getCustomGamePad());
        }
        JsonObject data = new JsonObject();
        // configInfo is added as a string property, so the server receives the layout as JSON text
        // inside a string field rather than as a nested object.
        data.addProperty("configInfo", configInfo);
        data.addProperty("mode", mode);
        data.addProperty("gameId", gameId);
        params.add("data", data);

        HttpManager.putJson(buildUrl(Constant.INSTANCE.getGAME_SDK_VB_SAVE()), headerMap,
                params.toString(), new MyGsonCallback<ResponseItem<Object>>(context, code) {
                    @Override
                    public void onSuccess(ResponseItem<Object> responseItem, LoadingListener context) {
                        // The listener must be a SlyVideoView, or this cast throws; the cache call
                        // runs only after a successful reply.
                        SlyVideoView slyVideoView = (SlyVideoView) context;
                        slyVideoView.cacheGameConfig(gameConfigInfo, true);
                    }
                });
    }

    /**
     * Fetches the saved virtual-key config for gameId; the reply goes to the view together with
     * the account and gameId captured from this call, so the view can tell which game it belongs
     * to.
     */
    public static void requestGameConfig(LoadingListener context, String accountToken, long account,
                                         long gameId, int code) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", accountToken);

        JsonObject params = new JsonObject();
        params.addProperty("timestamp", System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.addProperty("gameId", gameId);
        params.add("data", data);

        HttpManager.putJson(buildUrl(Constant.INSTANCE.getGAME_SDK_VB_GET()), headerMap,
                params.toString(), new MyGsonCallback<ResponseItem<VirtualKeyConfig>>(context, code) {
                    @Override
                    public void onSuccess(ResponseItem<VirtualKeyConfig> responseItem,
                                          LoadingListener context) {
                        // Same cast rule as the other SlyVideoView callbacks: any other listener
                        // type throws ClassCastException here.
                        SlyVideoView slyVideoView = (SlyVideoView) context;
                        slyVideoView.updateGameConfigInfo(responseItem, account, gameId);
                    }
                });
    }

    /**
     * Asks the server to load an archive onto the device named by serial; the reply carries a
     * Boolean result for the view.
     */
    public static void loadArchiveData(LoadingListener context, String accountToken, long account, String deviceId, long archiveId, int code) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", accountToken);

        JsonObject params = new JsonObject();
        params.addProperty("timestamp", System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.addProperty("serial", deviceId);
        data.addProperty("archiveId", archiveId);
        params.add("data", data);

        HttpManager.putJson(buildUrl(Constant.INSTANCE.getGAME_SDK_GM_GETARCHIVE()), headerMap,
                params.toString(), new MyGsonCallback<ResponseItem<Boolean>>(context, code) {
                    @Override
                    public void onSuccess(ResponseItem<Boolean> responseItem, LoadingListener context) {
                        SlyVideoView slyVideoView = (SlyVideoView) context;
                        slyVideoView.updateLoadArchive(responseItem);
                    }
                });
    }

    /**
     * Same body as loadArchiveData; only the endpoint and the view callback, updateSaveArchive,
     * differ.
     */
    public static void saveArchiveData(LoadingListener context, String accountToken, long account, String deviceId, long archiveId, int code) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", accountToken);

        JsonObject params = new JsonObject();
        params.addProperty("timestamp", System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.addProperty("serial", deviceId);
        data.addProperty("archiveId", archiveId);
        params.add("data", data);

        HttpManager.putJson(buildUrl(Constant.INSTANCE.getGAME_SDK_GM_SAVEARCHIVE()), headerMap,
                params.toString(), new MyGsonCallback<ResponseItem<Boolean>>(context, code) {
                    @Override
                    public void onSuccess(ResponseItem<Boolean> responseItem, LoadingListener context) {
                        SlyVideoView slyVideoView = (SlyVideoView) context;
                        slyVideoView.updateSaveArchive(responseItem);
                    }
                });
    }

    /**
     * The string code is sent as the connection "type", while resCode is the result code given to
     * the callback. The client type is read from the ClientHelper singleton when the request is
     * built.
     */
    public static void requestConnectInfo(LoadingListener context, String accountToken, long account, String deviceId, String code, int resCode) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", accountToken);

        JsonObject params = new JsonObject();
        params.addProperty("timestamp", System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.addProperty("serial", deviceId);
        data.addProperty("clientType", ClientHelper.getInstance().getMClientType());
        data.addProperty("type", code);
        params.add("data", data);

        HttpManager.putJson(buildUrl(Constant.INSTANCE.getGAME_SDK_GM_CONNECT()), headerMap,
                params.toString(), new MyGsonCallback<ResponseItem<ConnectBean>>(context, resCode) {
                    @Override
                    public void onSuccess(ResponseItem<ConnectBean> responseItem, LoadingListener context) {

                        // The only callback that accepts two view classes: a PgVideoView is
                        // checked first, and any other listener is cast to SlyVideoView.
                        if (context instanceof PgVideoView) {
                            PgVideoView pgVideoView = (PgVideoView) context;
                            pgVideoView.updateConnectInfo(responseItem);
                        } else {
                            SlyVideoView slyVideoView = (SlyVideoView) context;
                            slyVideoView.updateConnectInfo(responseItem);
                        }
                    }
                });
    }

    /**
     * Requests a view URL for the device; rts is passed through unchanged in the body, and the
     * reply must go to a VideoPlayViewNew listener.
     */
    public static void requestGetViewUrl(LoadingListener context, String accountToken, String deviceId, String code, int rts, int resCode) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", accountToken);

        JsonObject params = new JsonObject();
        params.addProperty("timestamp", System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.addProperty("serial", deviceId);
        data.addProperty("type", code);
        data.addProperty("rts", rts);
        params.add("data", data);

        HttpManager.putJson(buildUrl(Constant.INSTANCE.getGAME_SDK_GM_GETVIEWURL()), headerMap,
                params.toString(), new MyGsonCallback<ResponseItem<JsonObject>>(context, resCode) {
                    @Override
                    public void onSuccess(ResponseItem<JsonObject> responseItem, LoadingListener context) {
                        VideoPlayViewNew videoPlayView = (VideoPlayViewNew) context;
                        videoPlayView.updateConnectInfo(responseItem);
                    }
                });
    }

    /**
     * Takes no listener or result code, so there is no view to notify: the reply is parsed here
     * and its only effect is the stored quality list.
     */
    public static void requestSdkConfigList(String accountToken, String groupCode) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", accountToken);

        JsonObject params = new JsonObject();
        params.addProperty("timestamp", System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.addProperty("groupCode", groupCode);
        params.add("data", data);

        HttpManager.putJson(buildUrl(Constant.INSTANCE.getGAME_SDK_CONFIG_LIST()), headerMap,
                params.toString(),
                new StringCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // The TypeToken keeps the generic List element type, so Gson builds
                        // SdkQualityItemBean objects instead of plain maps.
                        ResponseItem<List<SdkQualityItemBean>> sdkGfUseResponse =
                                GsonUtils.fromJson(response,
                                        new TypeToken<ResponseItem<List<SdkQualityItemBean>>>() {
                                        }.getType());
                        // Only errcode 0 writes to preferences; any other code leaves the
                        // previously stored quality list unchanged. The data is serialised back to
                        // a JSON string before saving.
                        if (sdkGfUseResponse.getErrcode() == 0) {
                            SharedPreferencesManager.Companion.getInstance().saveSdkQuality(GsonUtils.toJson(sdkGfUseResponse.getData()));
                        }
                    }
                });

    }

    /**
     * The string code is sent as "shareNo" and also passed back to updateGameSdkGf, so the view
     * can match the returned file list to the share number it asked for.
     */
    public static void requestGameSdkGf(LoadingListener context, String accountToken, long account, String deviceId, String code, int resCode) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", accountToken);

        JsonObject params = new JsonObject();
        params.addProperty("timestamp", System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.addProperty("serial", deviceId);
        data.addProperty("shareNo", code);
        params.add("data", data);

        HttpManager.putJson(buildUrl(Constant.INSTANCE.getGAME_SDK_GF()), headerMap,
                params.toString(),
                new MyGsonCallback<ResponseItem<List<GameFileBean>>>(context, resCode) {
                    @Override
                    public void onSuccess(ResponseItem<List<GameFileBean>> responseItem, LoadingListener context) {
                        SlyVideoView slyVideoView = (SlyVideoView) context;
                        slyVideoView.updateGameSdkGf(responseItem, code);
                    }
                });
    }

    /**
     * Sends only the device serial; the reply describing which archive type is in use goes to the
     * SlyVideoView.
     */
    public static void requestGameSdkGfUse(LoadingListener context, String accountToken, String deviceId, int resCode) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", accountToken);

        JsonObject params = new JsonObject();
        params.addProperty("timestamp", System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.addProperty("serial", deviceId);
        params.add("data", data);

        HttpManager.putJson(buildUrl(Constant.INSTANCE.getGAME_SDK_GF_USE()), headerMap,
                params.toString(),
                new MyGsonCallback<ResponseItem<UseArchiveTypeBean>>(context, resCode) {
                    @Override
                    public void onSuccess(ResponseItem<UseArchiveTypeBean> responseItem, LoadingListener context) {
                        SlyVideoView slyVideoView = (SlyVideoView) context;
                        slyVideoView.updateGameSdkGfUse(responseItem);
                    }
                });
    }


    /**
     * Adds a controller for a player on the device named by serial. The int deviceId and code are
     * not sent; they are only handed back to updateShankControl with playerId when the reply
     * arrives.
     */
    public static void requestShankAdd(LoadingListener context, String accountToken, int playerId, String serial, int shankId, int code, int resCode, int deviceId) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", accountToken);

        JsonObject params = new JsonObject();
        params.addProperty("timestamp", System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.addProperty("player", playerId);
        data.addProperty("serial", serial);
        // A shankId of 0 or below leaves the field out of the body entirely; for example shankId 3
        // sends "shankId":3, while 0 sends only player and serial.
        if(shankId > 0){
            data.addProperty("shankId", shankId);
        }
        params.add("data", data);

        HttpManager.putJson(buildUrl(Constant.INSTANCE.getGAME_SDK_GM_SHANK_ADD()), headerMap,
                params.toString(),
                new MyGsonCallback<ResponseItem<JsonObject>>(context, resCode) {
                    @Override
                    public void onSuccess(ResponseItem<JsonObject> responseItem, LoadingListener context) {
                        SlyVideoView slyVideoView = (SlyVideoView) context;
                        slyVideoView.updateShankControl(responseItem,  code, playerId, deviceId);
                    }
                });
    }

    /**
     * Removes the controller for playerId on the given serial; playerId is passed back to
     * updateShankDel so the view knows which player was removed.
     */
    public static void requestShankDel(LoadingListener context, String accountToken, int playerId, String serial, int resCode) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", accountToken);

        JsonObject params = new JsonObject();
        params.addProperty("timestamp", System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.addProperty("player", playerId);
        data.addProperty("serial", serial);
        params.add("data", data);

        HttpManager.putJson(buildUrl(Constant.INSTANCE.getGAME_SDK_GM_SHANK_DEL()), headerMap,
                params.toString(),
                new MyGsonCallback<ResponseItem<JsonObject>>(context, resCode) {
                    @Override
                    public void onSuccess(ResponseItem<JsonObject> responseItem, LoadingListener context) {
                        SlyVideoView slyVideoView = (SlyVideoView) context;
                        slyVideoView.updateShankDel(responseItem, playerId);
                    }
                });
    }

}
