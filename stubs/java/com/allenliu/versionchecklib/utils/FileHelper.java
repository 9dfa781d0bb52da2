// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which Maven Central does not serve:
// where downloaded update APKs are kept.
package com.allenliu.versionchecklib.utils;

import android.content.Context;

import java.io.File;

public class FileHelper {

    public static String getDownloadApkCachePath(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "versionchecklib");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
