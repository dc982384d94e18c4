package com.weldelio.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The switches the driver sets on screens (e.g. "isChecked": the floating listen-order window is
 * on), kept in their own preferences file. Called both statically and through an instance.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "weldelio_switches";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The switch's value (a Boolean), or defaultValue when it was never set. */
    public static Object getParm(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void setParam(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
