// Stands in for the sunrun framework's DisplayUtil: dp to pixels.
package com.sunrun.sunrunframwork.uiutils;

import android.content.Context;

public class DisplayUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
