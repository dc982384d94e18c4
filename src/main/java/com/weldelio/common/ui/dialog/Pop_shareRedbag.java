package com.weldelio.common.ui.dialog;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The share sheet of a red bag's picture: WeChat friends, WeChat moments, or cancel (the same
 * sheet as an order's, Pop_shareOrder).
 */
public class Pop_shareRedbag {
    /** Told which choice was made. */
    public interface OnPop_shareRedbagListener {
        void onll_wxSelected();

        void onll_pySelected();

        void ontv_cancel();
    }

    private final Activity activity;

    public Pop_shareRedbag(Activity activity) {
        this.activity = activity;
    }

    public void shareRedbag_pop(LinearLayout parent, final OnPop_shareRedbagListener listener) {
        new Pop_shareOrder(activity).shareOrder_pop(parent, new Pop_shareOrder.OnPop_shareOrderListener() {
            @Override
            public void onll_wxSelected() {
                listener.onll_wxSelected();
            }

            @Override
            public void onll_pySelected() {
                listener.onll_pySelected();
            }

            @Override
            public void ontv_cancel() {
                listener.ontv_cancel();
            }
        });
    }
}
