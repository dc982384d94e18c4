/*
 * Does the same one-shot location job as DriverService but without the distance rule or EventBus
 * listening: the upload action starts locating, and a valid fix stops it, replaces the shared
 * location in CMemoryData, posts a LocationUpdateEvent and uploads whenever logged in. Its action
 * strings come from the same getAction arguments as DriverService.
 */
package com.weldelio.crediblenumber.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.controller.BDLocationManager;
import com.weldelio.common.logic.BackGroundLogic;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.ComponentUtils;
import com.weldelio.common.utils.LocationUtils;
import com.weldelio.crediblenumber.model.event.LocationUpdateEvent;

public class MasterService extends Service implements BDLocationManager.LocationCallBack {

    public static final String ACTION_UPLOAD_DRIVER_LOCATION = CommonUtils
            .getAction("UPLOAD_DRIVER_LOCATION");
    public static final String ACTION_CHECK_UM_PUSH = CommonUtils
            .getAction("ACTION_CHECK_UM_PUSH");

    private BackGroundLogic mLogic;
    @Override
    public void onCreate() {
        super.onCreate();
        mLogic = new BackGroundLogic(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Null intents skip action handling; the base return value keeps the default restart mode.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        String action = intent.getAction();
        if (ACTION_UPLOAD_DRIVER_LOCATION.equals(action)) {
            startLocating();
        } else if (ACTION_CHECK_UM_PUSH.equals(action)) {
            ComponentUtils.checkUMPushService(this);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void startLocating() {
        BDLocationManager.getInstance().registerLocationCallBack(this);
        BDLocationManager.getInstance().startLocating();
    }

    private void stopLocating() {
        BDLocationManager.getInstance().stopLocating();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Only a valid fix stops locating; an invalid one just posts a failed update.
        if (LocationUtils.validateLocation(bdLocation)) {
            stopLocating();
            com.baidu.mapapi.model.LatLng latLng1 = CMemoryData.getLocDetail()
                    .getLatLng();
            CMemoryData.setLocDetail(bdLocation);
            // This LocationUpdateEvent is a different class, from the crediblenumber model
            // package, from the one DriverService posts.
            mLogic.postEvent(new LocationUpdateEvent(true));
            com.baidu.mapapi.model.LatLng latLng = new com.baidu.mapapi.model.LatLng(
                    bdLocation.getLatitude(),
                    bdLocation.getLongitude());
            // Each valid fix while logged in triggers an upload, however little the device has
            // moved.
            if (CMemoryData.isLogin()) {
                mLogic.uploadLocation(null);
            }
        } else {
            mLogic.postEvent(new LocationUpdateEvent(false));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
