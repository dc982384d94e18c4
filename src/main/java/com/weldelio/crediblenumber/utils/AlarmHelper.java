/*
 * Maps each alarm type to a DriverService action and a repeat interval, then hands both to the
 * inherited scheduling call. stopAllService cancels both actions by name.
 */
package com.weldelio.crediblenumber.utils;

import android.content.Context;

import com.weldelio.common.utils.BaseAlarmHelper;
import com.weldelio.common.utils.TimeUtils;
import com.weldelio.crediblenumber.service.DriverService;

public class AlarmHelper extends BaseAlarmHelper{

    /**
     * Three minutes for location upload and one minute for the push check, converted to
     * milliseconds by TimeUtils.
     */
    public static final long UPLOAD_DRIVER_LOCATION_INTERVAL = TimeUtils.minutesToMills(3);
    public static final long CHECK_UM_PUSH_INTERVAL = TimeUtils.minutesToMills(1);


    public enum AlarmType{
        UPLOAD_DRIVER_LOCATION,	//管家定位
        CHECK_UM_PUSH	//友盟推送
    }


    public static void startService(Context context, AlarmType alarmType){
        String action;
        long intervalMills;
        // Any type other than UPLOAD_DRIVER_LOCATION falls into the default branch, which
        // schedules the push check every minute.
        switch (alarmType){
            case UPLOAD_DRIVER_LOCATION:
                action = DriverService.ACTION_UPLOAD_DRIVER_LOCATION;
                intervalMills = UPLOAD_DRIVER_LOCATION_INTERVAL;
                break;

            default:
                action = DriverService.ACTION_CHECK_UM_PUSH;
                intervalMills = CHECK_UM_PUSH_INTERVAL;
                break;
        }
        startService(context, action, intervalMills, true);
    }

    public static void stopAllService(Context context) {
        stopService(context, DriverService.ACTION_UPLOAD_DRIVER_LOCATION);
        stopService(context, DriverService.ACTION_CHECK_UM_PUSH);

    }




}
