/*
 * Reads an Android system property through reflection on the hidden android.os.SystemProperties
 * class, and returns an empty string if any reflective step throws.
 */
package com.qualerix.mobile.thirdcloud.utils;

import java.lang.reflect.Method;

/**
 *  Description :工具类
 */

public class Utils {


    /**
     * 反射获取系统属性，失败时返回空串
     */
    public static String getSystemProperty(String key) {
        String ret = "";
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Method get = SystemProperties.getMethod("get", String.class);
            // The receiver argument is ignored because get is static.
            ret = (String) get.invoke(SystemProperties, key);
        } catch (Exception e) {
           e.printStackTrace();
        }
        return ret;
    }
}
