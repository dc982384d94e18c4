/*
 * Shows short, centered toasts with a custom layout, reusing a single Toast and only updating its
 * text view on each call.
 */
package com.sollalor.photopicker;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToasterManager {
    public Toast mToast;
    public TextView title;

    public ToasterManager(Context context) {
        // Built from the application context, so any Context, including an Activity, can be passed
        // in.
        mToast = new Toast(context.getApplicationContext());
        LayoutInflater inflaterLayout = (LayoutInflater) context.getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View ll = inflaterLayout.inflate(R.layout.toast, null);
        title = (TextView) ll.findViewById(R.id.message_textview);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(ll);

    }

    public void showToast(String sTitle) {
        // After destroy, mToast is null and calls do nothing.
        if (mToast != null) {
            title.setText(sTitle);
            mToast.show();
        }
    }

    public void destroy() {
        mToast = null;
    }

}
