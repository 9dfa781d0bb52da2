package com.valvavia.analytics.android.sdk.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class InnerURLEncoder {

    /**
     * URL-encodes a report field as UTF-8. A null field stays null, so it is left out of the JSON.
     */
    public static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
