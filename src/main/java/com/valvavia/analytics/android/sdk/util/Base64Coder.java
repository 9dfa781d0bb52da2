package com.valvavia.analytics.android.sdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Coder {

    /**
     * Decodes Base64 text and reads the bytes as UTF-8 text.
     */
    public static String decodeString(String s) {
        return new String(Base64.decode(s, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
