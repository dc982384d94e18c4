/*
 * Shows short or long toasts from text or from a string resource, using the App singleton as
 * context. show skips null or empty text, so a resource whose string is empty shows nothing.
 */
package com.weldelio.common.utils;

import android.widget.Toast;

import com.weldelio.common.App;

/** Toasts through the running App, for code that holds no Context. */
public final class Toaster {
    private Toaster() {
    }

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(int resId) {
        show(App.getInstance().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showLongToast(int resId) {
        show(App.getInstance().getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (msg != null && msg.length() > 0) {
            // The toast is made on the App context and not on any Activity.
            Toast.makeText(App.getInstance(), msg, duration).show();
        }
    }
}
