package com.weldelio.crediblenumber.utils;

import android.content.Context;

import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.Toaster;

/**
 * 语音组件安装提示: the listen service calls install() when the speech engine answers 21001 (its
 * speech component is not installed on the device). The app carries no installer of its own, so
 * the driver is told to install the component.
 */
public class ApkInstaller {
    private final Context mContext;

    public ApkInstaller(Context context) {
        mContext = context;
    }

    public void install() {
        Logger.i("TTT", "语音组件未安装: " + mContext.getPackageName());
        Toaster.showShortToast("未安装语音组件，听单无法播报，请先安装语音组件");
    }
}
