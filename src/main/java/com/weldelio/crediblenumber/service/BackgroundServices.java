package com.weldelio.crediblenumber.service;

import android.content.Context;

import com.weldelio.crediblenumber.utils.AlarmHelper;

/**
 * The driver's background work while logged in: startAfterLogin schedules DriverService's
 * repeating alarms (location upload every 3 minutes, push receiver check every minute, both at
 * once), stopAtLogout cancels them. Called by the main screen after login and by the logout.
 */
public final class BackgroundServices {
    private BackgroundServices() {
    }

    public static void startAfterLogin(Context context) {
        AlarmHelper.startService(context, AlarmHelper.AlarmType.UPLOAD_DRIVER_LOCATION);
        AlarmHelper.startService(context, AlarmHelper.AlarmType.CHECK_UM_PUSH);
    }

    public static void stopAtLogout(Context context) {
        AlarmHelper.stopAllService(context);
    }
}
