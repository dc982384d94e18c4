package com.weldelio.common.utils;

import com.weldelio.common.App;

/** Null-safe string checks, and formatting of a string resource. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String format(int resId, Object... args) {
        return String.format(App.getInstance().getString(resId), args);
    }

    /** A number given as text (a coordinate, an amount) as a double; 0 when blank or not a number. */
    public static double getDoubleToString(String str) {
        if (isBlank(str)) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
