package com.weldelio.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.weldelio.common.App;

/**
 * Facts about installed packages: this app's package info and name, whether another app is
 * installed.
 */
public final class SystemUtils {
    private SystemUtils() {
    }

    /** This app's package info (never null: a bare one naming the package if the look-up fails). */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            PackageInfo info = new PackageInfo();
            info.packageName = context.getPackageName();
            return info;
        }
    }

    /** Whether a package of this name is installed. */
    public static boolean isPackageExisted(String packageName) {
        if (StringUtils.isBlank(packageName)) {
            return false;
        }
        try {
            App.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** This app's label ("" if it has none). */
    public static String getAppName() {
        Context context = App.getInstance();
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }
}
