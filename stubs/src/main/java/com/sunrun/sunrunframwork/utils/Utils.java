// Stands in for the sunrun framework's Utils: phone number check, double-press check, number parsing, list to texts.
package com.sunrun.sunrunframwork.utils;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class Utils {
    private static long lastQuick;

    /** Turns an item into a text: its toString(), or the default for null. */
    public static class DefaultToString<T> {
        private final String defaultValue;

        public DefaultToString(String defaultValue) {
            this.defaultValue = defaultValue;
        }

        public String toString(T item) {
            return item == null ? defaultValue : item.toString();
        }
    }

    /** A mainland mobile number: 11 digits starting 13-19. */
    public static boolean isMobileNO(String number) {
        return number != null && number.matches("1[3-9]\\d{9}");
    }

    /** True when the previous call was less than ms ago (a second press). */
    public static boolean isQuck(int ms) {
        long now = SystemClock.uptimeMillis();
        boolean quick = lastQuick != 0 && now - lastQuick < ms;
        lastQuick = quick ? 0 : now;
        return quick;
    }

    /** The number in the text, or the default when it is none. */
    public static double valueOf(String text, double defaultValue) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static <T> List<String> listToStringList(List<T> list, DefaultToString<T> toString) {
        ArrayList<String> texts = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                texts.add(toString.toString(item));
            }
        }
        return texts;
    }
}
