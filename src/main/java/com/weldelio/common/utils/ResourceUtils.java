/*
 * Static shortcuts that read colors, strings, bitmaps, integers and string arrays from the
 * resources of the App singleton, so callers need no Context. App.getInstance() must already be
 * set before any of them runs.
 */
package com.weldelio.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.weldelio.common.App;

/** Resources read through the running App, for code that holds no Context. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getColor(int resId) {
        return App.getInstance().getResources().getColor(resId);
    }

    public static String getString(int resId) {
        return App.getInstance().getString(resId);
    }

    public static Bitmap getBitmap(int resId) {
        // decodeResource makes a new Bitmap on each call and returns null when the resource cannot
        // be decoded.
        return BitmapFactory.decodeResource(App.getInstance().getResources(), resId);
    }

    public static int getInteger(int resId) {
        return App.getInstance().getResources().getInteger(resId);
    }

    public static String[] getStringArray(int resId) {
        return App.getInstance().getResources().getStringArray(resId);
    }
}
