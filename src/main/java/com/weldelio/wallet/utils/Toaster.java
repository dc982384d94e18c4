package com.weldelio.wallet.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Toasts of the wallet. Its logic classes report from their worker threads, so a toast asked
 * for off the main thread is handed to the main thread; the common Toaster shows it.
 */
public final class Toaster {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void showShortToast(final String msg) {
        onMain(new Runnable() {
            @Override
            public void run() {
                com.weldelio.common.utils.Toaster.showShortToast(msg);
            }
        });
    }

    public static void showLongToast(final String msg) {
        onMain(new Runnable() {
            @Override
            public void run() {
                com.weldelio.common.utils.Toaster.showLongToast(msg);
            }
        });
    }

    private static void onMain(Runnable show) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
