package com.weldelio.wallet.ui.widget;

import android.content.Context;

import com.weldelio.wallet.utils.CheckUtils;

/**
 * Finds the carrier of a mobile number for the record lists. It is known from the number's
 * prefix, so the listener is told at once; cancelRequest drops a listener not yet told.
 */
public class GetMobileAttributionUtil {
    /** Told the carrier name of a mobile. */
    public interface GetMobileAttributionListener {
        void onReturnInfo(String mobile, String attribution);
    }

    private GetMobileAttributionListener pending;

    public GetMobileAttributionUtil(Context context) {
    }

    public void getAttribute(String mobile, GetMobileAttributionListener listener) {
        pending = listener;
        String attribution = CheckUtils.getMobileAttribution(mobile);
        if (pending != null) {
            pending.onReturnInfo(mobile, attribution);
            pending = null;
        }
    }

    public void cancelRequest() {
        pending = null;
    }
}
