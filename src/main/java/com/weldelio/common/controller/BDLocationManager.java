package com.weldelio.common.controller;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.weldelio.common.App;
import com.weldelio.common.utils.LocationUtils;

/**
 * The app-wide location client the background services and the launcher use: startLocating
 * starts it (with the options of LocationUtils.initLocation), and each fix goes to the one
 * registered callback until stopLocating.
 */
public final class BDLocationManager implements BDLocationListener {
    /** Receives the fixes of the app-wide client. */
    public interface LocationCallBack {
        void onReceiveLocation(BDLocation bdLocation);
    }

    private static BDLocationManager instance;

    private final LocationClient client;
    private LocationCallBack callBack;

    private BDLocationManager() {
        client = new LocationClient(App.getInstance());
        LocationUtils.initLocation(client);
        client.registerLocationListener(this);
    }

    public static synchronized BDLocationManager getInstance() {
        if (instance == null) {
            instance = new BDLocationManager();
        }
        return instance;
    }

    /** The callback that gets the fixes (a later one replaces it). */
    public void registerLocationCallBack(LocationCallBack callBack) {
        this.callBack = callBack;
    }

    /** Starts locating; a new start after a fix asks for one more fix. */
    public void startLocating() {
        if (client.isStarted()) {
            client.stop();
        }
        client.start();
    }

    public void stopLocating() {
        client.stop();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        LocationCallBack current = callBack;
        if (current != null) {
            current.onReceiveLocation(location);
        }
    }
}
