// Stand-in for AndroidAutoSize (me.jessyan.autosize), which Maven Central does not serve: sets a
// Resources' density so that the design width (in dp) spans AutoSizeConfig's screen width.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    public static void autoConvertDensityOfGlobal(Resources resources) {
        int designWidth = AutoSizeConfig.getInstance().getDesignWidthInDp();
        if (designWidth > 0) autoConvertDensityBaseOnWidth(resources, designWidth);
    }

    public static void autoConvertDensityBaseOnWidth(Resources resources, float designWidthInDp) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float density = AutoSizeConfig.getInstance().getScreenWidth() / designWidthInDp;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * (system.scaledDensity / system.density);
    }
}
