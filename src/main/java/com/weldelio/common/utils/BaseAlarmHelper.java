/*
 * Schedules and cancels repeating wakeup alarms that start a service named by an action string.
 * startService and stopService both build the PendingIntent from the same service intent and
 * request code 0, so stopService can cancel the alarm that startService registered.
 */
package com.weldelio.common.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class BaseAlarmHelper {

    /**
     * time is both the first delay (skipped when isStartNow is true) and the repeat interval, in
     * milliseconds. For example, time 60000 with isStartNow false fires one minute from now and
     * then every minute after that.
     */
    protected static void startService(Context context, String action, long time,
                                       boolean isStartNow) {
        AlarmManager mAlarmManager = getAlarmManager(context);
        Intent intent = ComponentUtils.createServiceIntent(context, action);
        // An alarm whose PendingIntent matches an existing one replaces it, so calling this again
        // for the same action reschedules the alarm instead of adding a second one.
        PendingIntent mAlarmSender = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        long triggerAtTime = SystemClock.elapsedRealtime();
        triggerAtTime = isStartNow ? triggerAtTime : triggerAtTime + time;
        // Trigger time is based on elapsedRealtime, so the alarm type must match it
        mAlarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, time,
                mAlarmSender);
    }

    protected static void stopService(Context context, String action) {
        AlarmManager mAlarmManager = getAlarmManager(context);
        Intent intent = ComponentUtils.createServiceIntent(context, action);
        // This must match startService's intent and request code 0, or cancel will not find the
        // registered alarm.
        PendingIntent mAlarmSender = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mAlarmManager.cancel(mAlarmSender);
    }

    protected static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
