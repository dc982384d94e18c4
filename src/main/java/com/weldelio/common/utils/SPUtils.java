/*
 * Reads and writes strings, booleans and longs in private SharedPreferences files through the App
 * singleton. Every form without a file name uses DEFAULT_FILE, and only the string forms can name
 * another file. Writes use apply, which updates the in-memory values at once and saves them to
 * disk in the background, so a read right after a put already sees the new value.
 */
package com.weldelio.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldelio.common.App;

/**
 * SharedPreferences through the running App. The 3-argument forms take the file as their callers
 * give it: putString(file, key, value), getString(key, defValue, file).
 */
public final class SPUtils {
    private static final String DEFAULT_FILE = "weldelio_prefs";

    private SPUtils() {
    }

    private static SharedPreferences prefs(String file) {
        // MODE_PRIVATE keeps the file to this app. The system caches SharedPreferences by file
        // name, so repeated calls here return the same object.
        return App.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getString(key, defValue, DEFAULT_FILE);
    }

    public static String getString(String key, String defValue, String file) {
        return prefs(file).getString(key, defValue);
    }

    public static void putString(String key, String value) {
        putString(DEFAULT_FILE, key, value);
    }

    public static void putString(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs(DEFAULT_FILE).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs(DEFAULT_FILE).edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs(DEFAULT_FILE).getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs(DEFAULT_FILE).edit().putLong(key, value).apply();
    }
}
