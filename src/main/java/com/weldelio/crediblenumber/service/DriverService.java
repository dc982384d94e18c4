/*
 * Takes a location fix on demand and uploads it through BackGroundLogic when logged in. The upload
 * action registers this service as the location callback and starts locating; a valid fix stops
 * locating, replaces the shared location in CMemoryData, posts a LocationUpdateEvent and uploads
 * if the user is logged in and at least 1000 metres from the previous fix. Between onCreate and
 * onDestroy it also listens on EventBus for repeated dial-detail requests and resends them through
 * CallPhoneLogic.
 */
package com.weldelio.crediblenumber.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.controller.BDLocationManager;
import com.weldelio.common.logic.BackGroundLogic;
import com.weldelio.common.logic.CallPhoneLogic;
import com.weldelio.common.model.event.LocationUpdateEvent;
import com.weldelio.common.model.event.RepeatReqEvent;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.ComponentUtils;
import com.weldelio.common.utils.LocationUtils;
import com.weldelio.common.utils.Logger;

import de.greenrobot.event.EventBus;

public class DriverService extends Service implements BDLocationManager.LocationCallBack {

    public static final String ACTION_UPLOAD_DRIVER_LOCATION = CommonUtils
            .getAction("UPLOAD_DRIVER_LOCATION");
    public static final String ACTION_CHECK_UM_PUSH = CommonUtils
            .getAction("ACTION_CHECK_UM_PUSH");

    private BackGroundLogic mLogic;
    private CallPhoneLogic callPhoneLogic;
int i=0;
    @Override
    public void onCreate() {
        super.onCreate();
        mLogic = new BackGroundLogic(this);
        callPhoneLogic = new CallPhoneLogic(this);
        initEventBus();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips action handling; returning the base value keeps the platform's
        // default restart mode, under which a restarted service may receive a null intent.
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
        // stopLocating is only called for a valid fix, so an invalid one posts a failed update and
        // leaves locating running.
        if (LocationUtils.validateLocation(bdLocation)) {
            stopLocating();
            // The previous coordinates must be read before setLocDetail overwrites them, or the
            // distance below would compare the fix with itself.
            com.baidu.mapapi.model.LatLng latLng1 = CMemoryData.getLocDetail()
                    .getLatLng();
            CMemoryData.setLocDetail(bdLocation);
            mLogic.postEvent(new LocationUpdateEvent(true));
            com.baidu.mapapi.model.LatLng latLng = new com.baidu.mapapi.model.LatLng(
                    bdLocation.getLatitude(),
                    bdLocation.getLongitude());
            Logger.d(
                    "TTT",
                    "DriverService 中定位得到的经纬度:currentLatLng = "
                            + latLng);
            if (latLng1 != null) {
                // Distance is truncated to whole metres, so 999.9 m becomes 999 and triggers no
                // upload, while exactly 1000 does.
                int distance = (int) DistanceUtil.getDistance(latLng, latLng1);
                Log.i("TTT", "距离 distance = " + distance + "米");

                if (CMemoryData.isLogin() && distance >= 1000) {// 如果是登录状态 &&距离大于 1000。上传位置
                    Logger.i("TTT", "已经登录且 距离大于1000米   上传位置");
                    mLogic.uploadLocation(null);
                }
            } else {
                // With no earlier coordinates there is nothing to compare, so a logged-in user
                // always uploads this fix.
                if (CMemoryData.isLogin()) {
                    mLogic.uploadLocation(null);
                }
            }
        } else {
            mLogic.postEvent(new LocationUpdateEvent(false));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    public void initEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread; only a non-null, successful event is resent, reusing
     * its request string and tag.
     */
    public void onEventMainThread(RepeatReqEvent event) {
        Logger.i("====RepeatReqEvent===","====RepeatReqEvent====");
        if (null != event && event.isSuccess() && callPhoneLogic != null) {
            callPhoneLogic.requestSetDialDetail(event.getReqStr(), event
                    .getReqTag());
        }
    }
}
