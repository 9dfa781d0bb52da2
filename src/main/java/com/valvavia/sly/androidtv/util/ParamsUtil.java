/*
 * Fills a caller's map with the common request parameters and signs it, changing that map in place
 * and returning it. Each variant may add a token, a channel source code and a client type, then
 * always adds the app id, a millisecond timestamp and a random nonce. buildSign removes empty
 * values and any sign or sign_type key, sorts the keys, and joins them as k=v pairs with &. It
 * then appends the secret and takes the MD5. Keys put after the sign call are outside the
 * signature, and the variants differ in where the paging keys go. formatGetParams turns a map into
 * a query string.
 */
package com.valvavia.sly.androidtv.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 功能描述 ：参数配置
 */

public class ParamsUtil {


    /**
     * Example: {b:"2", a:"1", sign:"x", c:""} gives "a=1&b=2"; the secret is appended and the MD5
     * of that string is returned.
     */
    public static String buildSign(Map<String, String> sPara, String appSign) {
        String prestr = CreateLinkString(ParaFilter(sPara)); // 把数组所有元素，按照“参数=参数值”的模式用“&”字符拼接成字符串
        String mysign = BuildMysign(prestr, appSign);
        return mysign;
    }

    /**
     * 生成签名结果
     *
     * @param sArray     要签名的数组
     * @param appSign app AppSecret
     * @return 签名结果字符串
     */
    private static String BuildMysign(String sArray, String appSign) {
        // The secret is joined with no separator.
        String prestr = String.format("%s%s", sArray, appSign);
        String mysign = Md5Helper.md5(prestr);
        return mysign;
    }

    /**
     * 除去数组中的空值和签名参数
     *
     * @param sArray 签名参数组
     * @return 去掉空值与签名参数后的新签名参数组
     */
    private static Map<String, String> ParaFilter(Map<String, String> sArray) {

        // Filters into a new map, so the caller's map keeps all its entries, including any old
        // sign.
        Map<String, String> result = new HashMap<String, String>();

        List<String> keys = new ArrayList<String>(sArray.keySet());

        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = sArray.get(key);

            // Keys are matched without regard to case, so "Sign" is dropped too; isEmpty is true
            // for both null and "".
            if (TextUtils.isEmpty(value) || key.equalsIgnoreCase("sign")
                    || key.equalsIgnoreCase("sign_type")) {
                continue;
            }
            result.put(key, value);
        }

        return result;
    }

    /**
     * 把数组所有元素排序，并按照“参数=参数值”的模式用“&”字符拼接成字符串
     *
     * @param params 需要排序并参与字符拼接的参数组
     * @return 拼接后字符串
     */
    private static String CreateLinkString(Map<String, String> params) {
        List<String> keys = new ArrayList<String>(params.keySet());
        // Uses natural String order, so uppercase sorts before lowercase and "page" comes before
        // "page_size". An empty map yields "".
        Collections.sort(keys);
        String prestr = "";
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = params.get(key);

            if (i == keys.size() - 1) {// 拼接时，不包括最后一个&字符
                prestr = prestr + key + "=" + value;
            } else {
                prestr = prestr + key + "=" + value + "&";
            }
        }
        return prestr;
    }

    public static Map<String, String> getAppCommonParamsV3(Map<String, String> map,
                                                           boolean withToken) {
        // Adds the source code and client_type, with no paging.
        return getAppCommonParams(map, withToken, true, true);
    }

    public static Map<String, String> getAppCommonParamsV3(Map<String, String> map, boolean withToken, boolean hasSource,int page,int pageSize) {
        Map<String, String> params = map;
        if (withToken){
            // If the stored token is empty, ParaFilter leaves it out of the signed string, but the
            // key stays in the map.
            params.put("access_token", SharedPreferenceUtil.INSTANCE.getToken());
        }
        if (hasSource) {
            params.put("source_code", ChannelUtil.INSTANCE.getChannel(Utils.getApp()));
        }
        params.put("client_type", "tv");
        params.put("app_id", "YOUR_APP_ID");
        params.put("timestamp", "" + System.currentTimeMillis());
        params.put("nonce", getRandomData());
        // page and page_size are put after this line, so they are not part of the signed string.
        params.put("sign", ParamsUtil.buildSign(params, "YOUR_APP_SECRET"));
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        return params;
    }

    /**
     * 获取基本的参数
     * [
     *   {"access_token": "用户access_token"},
     *   {"app_id":"应用id"},
     *   {"timestamp":"请求时间精确到ms"},
     *   {"nonce":"随机密钥"},
     *   {"sign","签名"}
     * ]
     * @param map
     * @return Map<String, String> map
     */
    public static Map<String, String> getAppCommonParams(Map<String, String> map) {
        // No token; adds the source code but not client_type.
        return getAppCommonParams(map, false);
    }

    /**
     * 获取基本的参数
     * [
     *   {"access_token": "用户access_token"},
     *   {"app_id":"应用id"},
     *   {"timestamp":"请求时间精确到ms"},
     *   {"nonce":"随机密钥"},
     *   {"sign","签名"}
     * ]
     * @param map
     * @param withToken
     * @return Map<String, String> map
     */
    public static Map<String, String> getAppCommonParams(Map<String, String> map, boolean withToken) {
        // Adds the source code, without client_type.
        return getAppCommonParams(map, withToken, true, false);
    }

    /**
     * 获取基本的参数
     * [
     *   {"access_token": "用户access_token"},
     *   {"app_id":"应用id"},
     *   {"timestamp":"请求时间精确到ms"},
     *   {"nonce":"随机密钥"},
     *   {"sign","签名"}
     * ]
     * @param map
     * @param withToken
     * @return Map<String, String> map
     */
    public static Map<String, String> getAppCommonParams(Map<String, String> map, boolean withToken,boolean needSourceCode) {
        // Same as above, but the caller chooses whether to add the source code.
        return getAppCommonParams(map, withToken, needSourceCode, false);
    }
    /**
     * 获取基本的参数
     * @param map
     * @param withToken
     * @param part
     * @return map
     */
    public static Map<String, String> getAppCommonParams(Map<String, String> map, boolean withToken,boolean hasSoruce,boolean part) {
    // part decides whether client_type is added. Any existing key is overwritten by put.
    Map<String, String> params = map;
        if (withToken){
            params.put("access_token", SharedPreferenceUtil.INSTANCE.getToken());
        }
        if (hasSoruce) {
            params.put("source_code", ChannelUtil.INSTANCE.getChannel(Utils.getApp()));
        }
        if (part){
            params.put("client_type","tv");
        }
        params.put("app_id", "YOUR_APP_ID");
        // The timestamp is the current time in milliseconds, written as a decimal string.
        params.put("timestamp", "" + System.currentTimeMillis());
        params.put("nonce", getRandomData());
        params.put("sign", ParamsUtil.buildSign(params, "YOUR_APP_SECRET"));
        return params;
    }

    /**
     * 获取分页参数
     * [
     *   {"access_token": "用户access_token"},
     *   { "appid":"应用id"},
     *   {"timestamp":"请求时间精确到ms"},
     *   {"nonce":"随机密钥"},
     *   {"sign","签名"},
     *   {"page","页码"},
     *   {"page_size","每页显示条数"}
     * ]
     * @param map
     * @param withToken
     * @param hasSource
     * @param page
     * @param pageSize
     * @return Map<String, String> map
     */
    public static Map<String, String> getAppCommonParams(Map<String, String> map, boolean withToken,boolean hasSource,int page,int pageSize) {
        Map<String, String> params = map;
        if (withToken){
            params.put("access_token", SharedPreferenceUtil.INSTANCE.getToken());
        }
        if (hasSource) {
            params.put("source_code", ChannelUtil.INSTANCE.getChannel(Utils.getApp()));
        }
        params.put("app_id", "YOUR_APP_ID");
        params.put("timestamp", "" + System.currentTimeMillis());
        params.put("nonce", getRandomData());
        // page and page_size are added after signing, so they are outside the signature.
        params.put("sign", ParamsUtil.buildSign(params, "YOUR_APP_SECRET"));
        params.put("page",String.valueOf(page));
        params.put("page_size",String.valueOf(pageSize));
        return params;
    }

    /**
     * 获取消息参数
     * [
     *   {"access_token": "用户access_token"},
     *   { "appid":"应用id"},
     *   {"timestamp":"请求时间精确到ms"},
     *   {"nonce":"随机密钥"},
     *   {"sign","签名"},
     *   {"pageNo","页码"},
     *   {"pageSize","每页显示条数"}
     * ]
     * @param map
     * @param withToken
     * @param hasSource
     * @param pageNo
     * @param pageSize
     * @return Map<String, String> map
     */
    public static Map<String, String> getMessageCommonParams(Map<String, String> map, boolean withToken,boolean hasSource,int pageNo,int pageSize) {
        Map<String, String> params = map;
        if (withToken){
            params.put("access_token", SharedPreferenceUtil.INSTANCE.getToken());
        }
        if (hasSource) {
            params.put("source_code", ChannelUtil.INSTANCE.getChannel(Utils.getApp()));
        }
        params.put("app_id", "YOUR_APP_ID");
        params.put("timestamp", "" + System.currentTimeMillis());
        params.put("nonce", getRandomData());
        // pageNo and pageSize are put before signing, so they are covered by the signature.
        params.put("pageNo",String.valueOf(pageNo));
        params.put("pageSize",String.valueOf(pageSize));
        params.put("sign", ParamsUtil.buildSign(params, "YOUR_APP_SECRET"));
        return params;
    }
    /**
     * 获取ver4分页参数
     * [
     *   {"access_token": "用户access_token"},
     *   { "appid":"应用id"},
     *   {"timestamp":"请求时间精确到ms"},
     *   {"nonce":"随机密钥"},
     *   {"sign","签名"},
     *   {"page","页码"},
     *   {"size","每页显示条数"}
     * ]
     * @param map
     * @param withToken
     * @param hasSource
     * @param page
     * @param size
     * @return Map<String, String> map
     */
    public static Map<String, String> getAppCommonParamsV4(Map<String, String> map, boolean withToken,boolean hasSource,int page,int size) {
        Map<String, String> params = map;
        // Unlike most variants, the token is added only when it is non-empty.
        if (withToken && !TextUtils.isEmpty(SharedPreferenceUtil.INSTANCE.getToken())){
            params.put("access_token", SharedPreferenceUtil.INSTANCE.getToken());
        }
        if (hasSource) {
            params.put("source_code", ChannelUtil.INSTANCE.getChannel(Utils.getApp()));
        }
        params.put("client_type", "tv");
        params.put("app_id", "YOUR_APP_ID");
        params.put("timestamp", "" + System.currentTimeMillis());
        params.put("nonce", getRandomData());
        // page and size are put before signing, so they are covered by the signature.
        params.put("page",String.valueOf(page));
        params.put("size",String.valueOf(size));
        params.put("sign", ParamsUtil.buildSign(params, "YOUR_APP_SECRET"));
        return params;
    }


    /**
     * 获取基本的参数
     * [
     *   {"access_token": "用户access_token"},
     *   {"source_code": "渠道"},
     *   {"client_type": "tv"}
     * ]
     * @param map
     * @param withToken
     * @return Map<String, String> map
     */
    public static Map<String, String> getBaseCommonParams(Map<String, String> map, boolean withToken) {
        // No signing here; it adds only the token, source_code and client_type.
        Map<String, String> params = map;
        if (withToken && !TextUtils.isEmpty(SharedPreferenceUtil.INSTANCE.getToken())) {
            params.put("access_token", SharedPreferenceUtil.INSTANCE.getToken());
        }
        params.put("source_code", ChannelUtil.INSTANCE.getChannel(Utils.getApp()));
        params.put("client_type","tv");
        return params;
    }

    /**
     * get 请求转换 参数
     * @param params
     * @return String
     */

    public static String formatGetParams(Map<String, String> params) {
        // Pairs follow the map's own iteration order, and values are not URL-encoded. For example,
        // {a:"1", b:"2"} first becomes "&a=1&b=2".
        StringBuffer stringBuffer = new StringBuffer();
        for (String key : params.keySet()) {
            String value = params.get(key);
            String data = String.format("&%s=%s", key, value);
            stringBuffer.append(data);
        }
        String str = stringBuffer.toString();
        // Only the leading & becomes ?, giving "?a=1&b=2"; an empty map gives "".
        return str.replaceFirst("&", "?");
    }


    /**
     * Builds the nonce from an uppercase letter (65 plus 0–25, so A–Z), a four-digit zero-padded
     * number, and the current seconds and milliseconds. For example, K + 0427 + 08123 gives
     * K042708123. synchronized makes calls run one at a time.
     */
    private static synchronized String getRandomData() {
        SimpleDateFormat sdf = new SimpleDateFormat("ssSSS");
        String rd = String.format("%04d", new Random().nextInt(10000));
        char cr = (char) (new Random().nextInt(26) + 65);
        String datetime = sdf.format(new Date());
        String result = String.format("%s%s%s",cr,rd,datetime);
        return result;
    }
}
