package com.weldelio.wallet.utils;

import android.content.Context;

import com.weldelio.common.App;

/**
 * Resources of the wallet, which looks every id up by its name (the wallet code names no R
 * class): getIdByName(context, "layout" | "id" | "drawable" | "string" | "color" | "style", name)
 * gives the id in the app's package, 0 when there is no such resource.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getIdByName(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getString(int resId) {
        return App.getInstance().getString(resId);
    }
}
