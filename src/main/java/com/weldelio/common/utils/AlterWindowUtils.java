package com.weldelio.common.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/**
 * Whether the app may show a floating window over other apps: the system's app-op mode for it
 * (AppOpsManager.MODE_ALLOWED 0, MODE_IGNORED 1, MODE_ERRORED 2 when the driver refused it,
 * MODE_DEFAULT 3 when never asked).
 */
public final class AlterWindowUtils {
    private AlterWindowUtils() {
    }

    public static int isFloatWindowOpAllowed(Activity activity) {
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return AppOpsManager.MODE_DEFAULT;
        }
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(),
                activity.getPackageName());
    }
}
