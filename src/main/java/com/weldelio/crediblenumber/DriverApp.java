package com.weldelio.crediblenumber;

import android.content.Context;

import com.obsalor.mes.JpushController;
import com.weldelio.common.App;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.utils.ComponentUtils;
import com.weldelio.wallet.config.WalletCMemoryData;

/**
 * The driver app's Application: the common App start (environment URLs), then marks the process
 * as the driver app, starts counting its screens and starts the push controller.
 */
public class DriverApp extends App {
    private static DriverApp instance;

    public static DriverApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CMemoryData.setDriver(true);
        WalletCMemoryData.setDriver(true);
        ComponentUtils.watchActivities(this);
        JpushController.getInstance().init();
    }
}
