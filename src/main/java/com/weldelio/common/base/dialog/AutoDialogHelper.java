/*
 * Builds a two-button AutoDialog about a missing location permission: the left button only closes
 * it, and the right one closes it and opens this app's system details settings page. The caller
 * must show the returned dialog.
 */
package com.weldelio.common.base.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.weldelio.common.ui.dialog.AutoDialog;

/** Stock dialogs of the MVP screens, returned unshown. */
public final class AutoDialogHelper {
    /**
     * Holds only static builders, so it is never instantiated.
     */
    private AutoDialogHelper() {
    }

    /** Tells that the app may not locate, and offers the app's settings page to allow it. */
    public static AutoDialog showSettingLocationPermission(final Context context) {
        final AutoDialog dialog = new AutoDialog(context);
        dialog.setTitle("定位权限未开启");
        dialog.setContent("请前往设置,允许本应用获取位置信息");
        dialog.setLeftText("取消");
        dialog.setRightText("去设置");
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                // The flag lets startActivity work when the context is not an Activity, such as
                // the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        return dialog;
    }
}
