// Stands in for the sunrun framework's EmptyDeal: emptiness of texts, fields and lists.
package com.sunrun.sunrunframwork.utils;

import android.widget.TextView;

import java.util.Collection;

public class EmptyDeal {

    /** True for null, a blank String or field text, or an empty collection. */
    public static boolean empty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof TextView) {
            return ((TextView) o).getText().toString().trim().isEmpty();
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        return o.toString().trim().isEmpty();
    }

    public static boolean isEmpy(Object o) {
        return empty(o);
    }

    /** Length of the field's text without surrounding blanks. */
    public static int size(TextView view) {
        return view.getText().toString().trim().length();
    }
}
