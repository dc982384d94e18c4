package com.weldelio.common.utils;

import android.app.Activity;

/** Calls from the MVP screens: asks before opening the dialer, and records no call. */
public class CallPhoneUtils {
    /** Asks whether to call name at phone; confirming opens the dialer with the number. */
    public void showCallDialogNotUpload(Activity activity, String name, String phone) {
        CommonUtils.showCallPhoneConfirmDialog222(activity, name, phone, null, null, "1");
    }
}
