// Stand-in for AgentWeb (com.just.agentweb), which Maven Central does not serve:
// the WebView's disk cache (Chromium keeps it in cacheDir/WebView): where it is and clearing it.
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public class AgentWebConfig {

    public static String getCachePath(Context context) {
        return new File(context.getCacheDir(), "WebView").getAbsolutePath();
    }

    public static void clearDiskCache(Context context) {
        delete(new File(getCachePath(context)));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
