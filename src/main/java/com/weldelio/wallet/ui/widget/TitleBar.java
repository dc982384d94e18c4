/*
 * Inflates a layout looked up by name into itself and keeps its back image, title and right text
 * views, which the chained setters then change. The constructor applies BACK_TITLE, so the right
 * text is gone until setMode(BACK_TITLE_RTEXT) shows it. setTheme sets the background colour
 * looked up by name, whichever Theme it is given.
 */
package com.weldelio.wallet.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldelio.wallet.utils.ResourceUtils;

/**
 * The bar on top of the wallet's screens: back button, title and an optional right text.
 * Mode picks the parts that show, Theme the colours (the wallet has one); setters return the bar.
 */
public class TitleBar extends RelativeLayout {
    public enum Mode {
        BACK_TITLE, BACK_TITLE_RTEXT
    }

    public enum Theme {
        WALLET
    }

    private final ImageView ivBack;
    private final TextView tvTitle;
    private final TextView tvRight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated views to this bar, so the findViewById calls below
        // search the bar's own children and must run after this line.
        LayoutInflater.from(context).inflate(ResourceUtils.getIdByName(context, "layout", "wallet_view_title_bar"), this, true);
        ivBack = (ImageView) findViewById(ResourceUtils.getIdByName(context, "id", "wallet_title_back"));
        tvTitle = (TextView) findViewById(ResourceUtils.getIdByName(context, "id", "wallet_title"));
        tvRight = (TextView) findViewById(ResourceUtils.getIdByName(context, "id", "wallet_title_right"));
        setMode(Mode.BACK_TITLE);
    }

    public TitleBar setTheme(Theme theme) {
        setBackgroundResource(ResourceUtils.getIdByName(getContext(), "color", "wallet_title_bar"));
        return this;
    }

    public TitleBar setMode(Mode mode) {
        // BACK_TITLE uses GONE rather than INVISIBLE, so the right text takes no space; setMode
        // never touches the back image or the title.
        tvRight.setVisibility(mode == Mode.BACK_TITLE_RTEXT ? VISIBLE : GONE);
        return this;
    }

    public TitleBar setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public String getTitle() {
        // Reads the shown text back, so it gives whatever the last setTitle set.
        return tvTitle.getText().toString();
    }

    public TitleBar setRightText(String text) {
        tvRight.setText(text);
        return this;
    }

    public TitleBar setBackClickListener(View.OnClickListener listener) {
        ivBack.setOnClickListener(listener);
        return this;
    }

    public TitleBar setRightClickListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        return this;
    }
}
