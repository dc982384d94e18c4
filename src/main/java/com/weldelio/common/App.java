package com.weldelio.common;

import android.app.Application;

import com.weldelio.common.config.Config;
import com.weldelio.common.controller.UILController;

/**
 * Application base shared by the apps: keeps the running instance for the helpers that take no
 * Context (ResourceUtils, SPUtils, Toaster, new CommonRequest(App.getInstance(), ...)) and reads
 * the environment's URLs and sets up the image loader at start.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Config.init();
        UILController.init(this);
    }
}
