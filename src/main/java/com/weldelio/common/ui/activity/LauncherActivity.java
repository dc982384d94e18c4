package com.weldelio.common.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.location.BDLocation;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.config.CPersisData;
import com.weldelio.common.controller.BDLocationManager;
import com.weldelio.common.model.extra.LoginExtra;
import com.weldelio.common.model.extra.base.BaseExtra;
import com.weldelio.common.utils.LocationUtils;
import com.weldelio.crediblenumber.ui.activity.V3_LoginActivity;
import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;

/**
 * The app's entry: a driver already logged in in this process goes to the main screen; otherwise
 * the login screen opens, which logs in by itself from the stored flags (after a crash, only if
 * the user chose to be remembered). On that path it asks for one location fix and keeps it as
 * DriverService keeps its fixes, so that the login sends its address and the first upload its
 * position; a logged-in driver's fixes are the service's.
 */
public class LauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (CMemoryData.isLogin()) {
            intent = new Intent(this, V3_MainActivity.class);
        } else {
            intent = new Intent(this, V3_LoginActivity.class);
            BDLocationManager.getInstance().registerLocationCallBack(new BDLocationManager.LocationCallBack() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (LocationUtils.validateLocation(bdLocation)) {
                        BDLocationManager.getInstance().stopLocating();
                        CMemoryData.setLocDetail(bdLocation);
                    }
                }
            });
            BDLocationManager.getInstance().startLocating();
            if (CPersisData.hasJustCrashed()) {
                CPersisData.setHasJustCrashed(false);
                intent.putExtra(BaseExtra.getExtraName(), new LoginExtra(LoginExtra.Type.SYSTEM_RECOVERY));
            }
        }
        startActivity(intent);
        finish();
    }
}
