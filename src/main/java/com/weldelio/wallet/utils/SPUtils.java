package com.weldelio.wallet.utils;

import android.content.Context;

/** The wallet's saved texts (resource versions and lists, recent numbers), in its own file. */
public final class SPUtils {
    private static final String FILE = "wallet_prefs";

    private SPUtils() {
    }

    /** The saved text of key, "" when none is saved. */
    public static String getValueInSharedPreferences(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setValueInSharedPreferences(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
