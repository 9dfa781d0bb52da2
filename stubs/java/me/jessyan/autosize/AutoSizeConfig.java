// Stand-in for AndroidAutoSize (me.jessyan.autosize), which Maven Central does not serve: the
// screen width that densities are worked out from, and the design width that the application's
// manifest gives as <meta-data android:name="design_width_in_dp">.
package me.jessyan.autosize;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    private int designWidthInDp = -1;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /** 0 when the manifest gives none. */
    public int getDesignWidthInDp() {
        if (designWidthInDp < 0) {
            try {
                ApplicationInfo info = Utils.getApp().getPackageManager()
                        .getApplicationInfo(Utils.getApp().getPackageName(), PackageManager.GET_META_DATA);
                designWidthInDp = info.metaData == null ? 0 : info.metaData.getInt("design_width_in_dp", 0);
            } catch (PackageManager.NameNotFoundException e) {
                designWidthInDp = 0;
            }
        }
        return designWidthInDp;
    }
}
