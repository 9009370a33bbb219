// Stands in for the sunrun framework's TextColorUtils: compound drawables around a TextView.
package com.sunrun.sunrunframwork.uiutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class TextColorUtils {
    /** Drawable ids, 0 for none. */
    public static void setCompoundDrawables(TextView view, int left, int top, int right, int bottom) {
        view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public static void setCompoundDrawables(TextView view, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        view.setCompoundDrawables(bounded(left), bounded(top), bounded(right), bounded(bottom));
    }

    /** The drawable with its bounds set to its own size. */
    public static Drawable getVaildDrawable(Context context, int resId) {
        return bounded(context.getResources().getDrawable(resId, context.getTheme()));
    }

    /** Drawable ids, null for none. */
    public static void setTextDrawables(Context context, TextView view, Integer left, Integer top, Integer right, Integer bottom) {
        view.setCompoundDrawables(drawable(context, left), drawable(context, top), drawable(context, right), drawable(context, bottom));
    }

    private static Drawable drawable(Context context, Integer resId) {
        return resId == null || resId == 0 ? null : getVaildDrawable(context, resId);
    }

    private static Drawable bounded(Drawable d) {
        if (d != null && d.getBounds().isEmpty()) {
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
        return d;
    }
}
