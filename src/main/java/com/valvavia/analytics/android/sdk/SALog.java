package com.valvavia.analytics.android.sdk;

import android.util.Log;

/**
 * The SDK's log: info and error lines under the SDK's tag, or under the caller's tag.
 */
public class SALog {
    private static final String TAG = "SA.ValvaviaData";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
