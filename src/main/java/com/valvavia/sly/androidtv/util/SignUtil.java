/*
 * Builds signed parameter maps for HTTP requests. Every add* method except addSourceClientParams
 * mutates the caller's map in place and returns that same map. Each of them adds an optional
 * access token, an optional channel code, sometimes a client type, then the app id, a millisecond
 * timestamp and a nonce, and computes sign over the entries present at that moment. Signing goes
 * through signParams, which drops empty values and old sign entries, and then through sign, which
 * joins the sorted pairs, appends the secret and passes the result to Md5Helper.md5OfString.
 * Whether paging values are put before or after sign decides whether the signature covers them.
 */
package com.valvavia.sly.androidtv.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil;
import com.valvavia.sly.androidtv.http.HttpUtil;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class SignUtil {

    public static final SecureRandom secureRandom = new SecureRandom();

    private static final String APP_ID = "YOUR_APP_ID";
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    /**
     * The key is appended with no separator; for {b=2, a=1} and key K the string passed on is
     * "a=1&b=2K".
     */
    public static String sign(Map params, String apiKey) {
        String signSource = String.format("%s%s", toSortedQuery(params), apiKey);
        return Md5Helper.md5OfString(signSource);
    }

    /**
     * Keys sort in natural String order, so uppercase keys come before lowercase ones. Each value
     * is cast to String, and a non-String value throws ClassCastException. An empty map yields an
     * empty string, and {page=1, app_id=x} yields "app_id=x&page=1" with no trailing ampersand.
     */
    public static String toSortedQuery(Map params) {
        String query = "";
        List<String> names = new ArrayList<>(params.keySet());
        Collections.sort(names);

        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            String value = (String) params.get(name);
            if (i == names.size() - 1) {
                query += (name + "=" + value);
            } else {
                query += (name + "=" + value + "&");
            }
        }

        return query;
    }

    /**
     * Returns a new map and leaves the input untouched. It drops keys whose value is null or
     * empty, and also drops sign and sign_type in any letter case. A map that already carries a
     * sign can therefore be re-signed without the old value feeding into the new one.
     */
    public static Map<String, String> filterParams(Map<String, String> params) {
        Map<String, String> filteredMap = new HashMap<>();
        List<String> keys = new ArrayList<>(params.keySet());
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = params.get(key);
            if (!TextUtils.isEmpty(value) && !key.equalsIgnoreCase("sign")
                    && !key.equalsIgnoreCase("sign_type")) {
                filteredMap.put(key, value);
            }
        }
        return filteredMap;
    }

    public static String signParams(Map<String, String> params, String apiKey) {
        return sign(filterParams(params), apiKey);
    }

    /**
     * Appends each pair as "&key=value" in the map's iteration order, then turns only the first
     * ampersand into a question mark, so {a=1} gives "?a=1" and an empty map gives an empty
     * string.
     */
    public static String toQueryString(Map<String, String> params) {
        StringBuffer query = new StringBuffer();
        Set<String> keys = params.keySet();
        for (String key : keys) {
            query.append(String.format("&%s=%s", key, params.get(key)));
        }

        return query.toString().replaceFirst("&", "?");
    }

    public static Map<String, String> addDefaultParams(Map<String, String> params) {
        return addTokenParams(params, false);
    }

    public static Map<String, String> addTokenParams(Map<String, String> params, boolean token) {
        return addCommonParams(params, token, true, false);
    }

    public static Map<String, String> addSourceParams(Map<String, String> params, boolean token, boolean source) {
        return addCommonParams(params, token, source, false);
    }

    /**
     * 添加分页的公共参数
     */
    public static Map<String, String> addPagedParams(Map<String, String> params, boolean token, boolean source, int page, int pageSize) {
        // The token is put here even when the stored value is null or empty; filterParams then
        // keeps it out of the signature while the map still carries it.
        if (token) {
            params.put("access_token", SharedPreferenceUtil.INSTANCE.getToken());
        }

        if (source) {
            params.put("source_code", ChannelHelper.INSTANCE.resolveChannel(Utils.getApp()));
        }

        params.put("app_id", APP_ID);
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("nonce", generateNonce());
        // page and page_size are put after sign is computed, so the signature does not cover them.
        params.put("sign", signParams(params, APP_SECRET));
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));

        return params;
    }

    /**
     * @param clientType 标记是否需要携带平台类型
     */
    public static Map<String, String> addCommonParams(Map<String, String> params, boolean token, boolean source, boolean clientType) {
        // access_token is added only when it is requested and the stored token is non-empty, so a
        // missing token leaves no access_token key.
        if (token && !TextUtils.isEmpty(SharedPreferenceUtil.INSTANCE.getToken())) {
            params.put("access_token", SharedPreferenceUtil.INSTANCE.getToken());
        }

        if (source) {
            params.put("source_code", ChannelHelper.INSTANCE.resolveChannel(Utils.getApp()));
        }

        if (clientType) {
            params.put("client_type", HttpUtil.platformType);
        }

        params.put("app_id", APP_ID);
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("nonce", generateNonce());
        // Sign is computed last, after app_id, timestamp and nonce are in the map; moving any put
        // below this line would take that entry out of the signature.
        params.put("sign", signParams(params, APP_SECRET));

        return params;
    }

    public static Map<String, String> addClientParams(Map<String, String> params, boolean token) {
        return addCommonParams(params, token, true, true);
    }

    public static Map<String, String> addClientPagedParams(Map<String, String> params, boolean token, boolean source, int page, int pageSize) {
        if (token && !TextUtils.isEmpty(SharedPreferenceUtil.INSTANCE.getToken())) {
            params.put("access_token", SharedPreferenceUtil.INSTANCE.getToken());
        }

        if (source) {
            params.put("source_code", ChannelHelper.INSTANCE.resolveChannel(Utils.getApp()));
        }

        params.put("client_type", HttpUtil.platformType);
        params.put("app_id", APP_ID);
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("nonce", generateNonce());
        // As in addPagedParams, page and page_size come after signing and are not covered.
        params.put("sign", signParams(params, APP_SECRET));
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));

        return params;
    }

    public static Map<String, String> addClientSizedParams(Map<String, String> params, boolean token, boolean source, int pageNo, int pageSize) {
        if (token && !TextUtils.isEmpty(SharedPreferenceUtil.INSTANCE.getToken())) {
            params.put("access_token", SharedPreferenceUtil.INSTANCE.getToken());
        }

        if (source) {
            params.put("source_code", ChannelHelper.INSTANCE.resolveChannel(Utils.getApp()));
        }

        params.put("client_type", HttpUtil.platformType);
        params.put("app_id", APP_ID);
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("nonce", generateNonce());
        // Paging here uses the keys page and size and is put before sign, so both values are
        // signed.
        params.put("page", String.valueOf(pageNo));
        params.put("size", String.valueOf(pageSize));
        params.put("sign", signParams(params, APP_SECRET));

        return params;
    }

    /**
     * 仅添加 token、渠道与平台类型，不签名
     */
    public static Map<String, String> addSourceClientParams(Map<String, String> params, boolean token) {
        if (token && !TextUtils.isEmpty(SharedPreferenceUtil.INSTANCE.getToken())) {
            params.put("access_token", SharedPreferenceUtil.INSTANCE.getToken());
        }
        params.put("source_code", ChannelHelper.INSTANCE.resolveChannel(Utils.getApp()));
        params.put("client_type", HttpUtil.platformType);
        return params;
    }


    public static Map<String, String> addPageNoParams(Map<String, String> params, boolean token, boolean source, int pageNo, int pageSize) {
        if (token) {
            params.put("access_token", SharedPreferenceUtil.INSTANCE.getToken());
        }

        if (source) {
            params.put("source_code", ChannelHelper.INSTANCE.resolveChannel(Utils.getApp()));
        }

        params.put("app_id", APP_ID);
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("nonce", generateNonce());
        // Paging here uses the keys pageNo and pageSize, and both are signed because they are put
        // before sign.
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("sign", signParams(params, APP_SECRET));

        return params;
    }

    /**
     * Returns ten characters: an uppercase letter A to Z (65 is 'A'), four zero-padded random
     * digits, and then the seconds and milliseconds of the current time. For the letter K, the
     * random value 427 and a clock at 12.345 seconds, it returns "K042712345". The time part
     * cycles every minute.
     */
    public synchronized static String generateNonce() {
        // A new formatter is made on each call because SimpleDateFormat instances are not
        // thread-safe to share.
        SimpleDateFormat sdf = new SimpleDateFormat("ssSSS", Locale.US);
        int random = secureRandom.nextInt(10000);
        String randomCode = String.format(Locale.US, "%04d", random);
        String timePart = sdf.format(new Date());

        char letter = (char) (65 + secureRandom.nextInt(26));
        return String.format(Locale.US, "%s%s%s", letter, randomCode, timePart);
    }
}
