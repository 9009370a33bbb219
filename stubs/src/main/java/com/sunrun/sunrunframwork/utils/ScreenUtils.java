// Stands in for the sunrun framework's ScreenUtils: the screen's size.
package com.sunrun.sunrunframwork.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {
    /** {width px, height px, density dpi}. */
    public static int[] WHD(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels, dm.densityDpi};
    }
}
