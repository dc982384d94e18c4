/*
 * Each shareOrder_pop call inflates a fresh sheet, wires its three entries to the listener and
 * shows it. Every entry dismisses the popup before calling the listener, and the listener is
 * called without a null check.
 */
package com.weldelio.common.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.weldelio.common.R;

/**
 * The share sheet of an order: WeChat friends, WeChat moments, or cancel. It opens at the bottom
 * of the screen and closes on any choice.
 */
public class Pop_shareOrder {
    /** Told which choice was made. */
    public interface OnPop_shareOrderListener {
        void onll_wxSelected();

        void onll_pySelected();

        void ontv_cancel();
    }

    /**
     * Used only to get the inflater for the sheet's layout.
     */
    private final Activity activity;

    public Pop_shareOrder(Activity activity) {
        this.activity = activity;
    }

    public void shareOrder_pop(LinearLayout parent, final OnPop_shareOrderListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_share_wx, null);
        // Focusable (last argument true) so the sheet takes touches and the back key; it is full
        // width and as tall as its content.
        final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        // A touch outside closes the sheet without calling any listener method, not even
        // ontv_cancel.
        popup.setOutsideTouchable(true);
        view.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                listener.onll_wxSelected();
            }
        });
        view.findViewById(R.id.ll_py).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                listener.onll_pySelected();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                listener.ontv_cancel();
            }
        });
        // parent only locates the window; Gravity.BOTTOM with zero offsets pins the sheet to that
        // window's bottom edge.
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
