package com.weldelio.common.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.weldelio.common.App;

/**
 * Data that differs per app build: the outward version name (the manifest's versionName) that
 * the version check sends to the server.
 */
public final class RespectiveData {
    private RespectiveData() {
    }

    /** The installed app's versionName, or "" when the manifest gives none. */
    public static String getOutVersion() {
        Context context = App.getInstance();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
