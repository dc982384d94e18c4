package com.weldelio.wallet.utils;

import com.weldelio.common.App;

/** Facts about the running app that the wallet's share dialog shows. */
public final class SystemUtils {
    private SystemUtils() {
    }

    /** The app's label. */
    public static String getAppName() {
        App app = App.getInstance();
        return app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString();
    }
}
