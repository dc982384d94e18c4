package com.weldelio.common.ui.activity.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldelio.common.R;

/**
 * The "add a photo" sheet at the bottom of a screen: a title, a sample picture, and the ways to
 * take the photo (camera, and for showPopV3Double the album too) with a cancel. The screen's
 * listeners do the work and close the sheet (ClosePop).
 */
public class PopHelper {
    private final Activity activity;
    private PopupWindow popupWindow;

    public PopHelper(Activity activity) {
        this.activity = activity;
    }

    /** Camera or album. */
    public void showPopV3Double(String title, int imageRes, View.OnClickListener onCamera,
                                View.OnClickListener onAlbum) {
        show(title, imageRes, onCamera, onAlbum);
    }

    /** Camera only. */
    public void showPopV4Single(String title, int imageRes, View.OnClickListener onCamera) {
        show(title, imageRes, onCamera, null);
    }

    public void ClosePop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void show(String title, int imageRes, View.OnClickListener onCamera, View.OnClickListener onAlbum) {
        ClosePop();
        View content = LayoutInflater.from(activity).inflate(R.layout.pop_photo_source, null);
        ((TextView) content.findViewById(R.id.tv_pop_title)).setText(title);
        ((ImageView) content.findViewById(R.id.iv_pop_image)).setImageResource(imageRes);
        content.findViewById(R.id.btn_pop_camera).setOnClickListener(onCamera);
        View album = content.findViewById(R.id.btn_pop_album);
        if (onAlbum != null) {
            album.setOnClickListener(onAlbum);
        } else {
            album.setVisibility(View.GONE);
        }
        content.findViewById(R.id.btn_pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClosePop();
            }
        });
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
