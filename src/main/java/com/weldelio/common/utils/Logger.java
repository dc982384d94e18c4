/*
 * Writes to Android's log, under one app tag unless a tag is given. The i and d forms print only
 * while the static debug flag is on, and setDebug switches that flag for the whole process. The e
 * form always prints.
 */
package com.weldelio.common.utils;

import android.util.Log;

/** Log with one app tag; debug output is off in product builds (Config calls setDebug(false)). */
public final class Logger {
    private static final String TAG = "weldelio";
    private static boolean debug = true;

    private Logger() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (debug) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, int msg) {
        i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
