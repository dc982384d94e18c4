/*
 * Inflates a title bar layout into itself and wires its back icon to finish the Activity that
 * hosts it. setMode shows or hides that icon, and setTitleText sets the title. Each setter returns
 * the bar, so calls can be chained. The one-argument constructor goes through the two-argument
 * one, so creation from code and from XML builds the same views.
 */
package com.weldelio.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldelio.common.R;

/**
 * The title bar of the MVP screens (MvpActivity): in BACK_TITLE mode a back button, which
 * closes the screen, and the title. Setters return the bar.
 */
public class MyTitleBar extends RelativeLayout {
    public enum Mode {
        BACK_TITLE
    }

    private final ImageView ivBack;
    private final TextView tvTitle;

    public MyTitleBar(Context context) {
        this(context, null);
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_my_title_bar, this, true);
        ivBack = (ImageView) findViewById(R.id.iv_my_title_back);
        tvTitle = (TextView) findViewById(R.id.tv_my_title);
        ivBack.setOnClickListener(v -> {
            // When the bar's context is not an Activity itself, tapping back does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public MyTitleBar setMode(Mode mode) {
        // A null mode hides the back icon, since only BACK_TITLE shows it.
        ivBack.setVisibility(mode == Mode.BACK_TITLE ? VISIBLE : GONE);
        return this;
    }

    public MyTitleBar setTitleText(String title) {
        tvTitle.setText(title);
        return this;
    }

    public MyTitleBar setTitleText(int resId) {
        tvTitle.setText(resId);
        return this;
    }
}
