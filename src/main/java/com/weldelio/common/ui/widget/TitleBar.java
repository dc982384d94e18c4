/*
 * Inflates a bar layout into itself and keeps its five parts: back image, home text, title, right
 * text and right image. setMode only switches which parts are visible, setTheme only sets the
 * background, text colours and back icon, and the other setters change one part each; all of them
 * return the bar so calls can be chained. The constructor applies BACK_TITLE and no theme, so
 * colours stay as the layout defines them until setTheme. Later calls override earlier ones on the
 * same part: setTheme after setTitleColor resets the title colour.
 */
package com.weldelio.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.listener.base.DebounceClickListener;

/**
 * The bar on top of the title-bar screens: back button, optional home text, title, and a right
 * text or image. Mode picks which parts show, Theme the colours; setters return the bar.
 */
public class TitleBar extends RelativeLayout {
    public enum Mode {
        BACK_TITLE, BACK_TITLE_RTEXT, BACK_TITLE_RIMG, BACK_HTEXT_TITLE_RTEXT
    }

    /** DRIVER/SHIPPER: the app's colour with white text; the _USER themes: white with dark text. */
    public enum Theme {
        DRIVER, SHIPPER, DRIVER_USER, SHIPPER_USER
    }

    private final ImageView ivBack;
    private final TextView tvHome;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        ivBack = (ImageView) findViewById(R.id.iv_title_bar_back);
        tvHome = (TextView) findViewById(R.id.tv_title_home);
        tvTitle = (TextView) findViewById(R.id.tv_title_bar_title);
        tvRight = (TextView) findViewById(R.id.tv_title_right);
        ivRight = (ImageView) findViewById(R.id.iv_title_right);
        setMode(Mode.BACK_TITLE);
    }

    public TitleBar setTheme(Theme theme) {
        // DRIVER gives the driver colour and SHIPPER the shipper colour; both _USER themes give a
        // white bar and also switch to dark text and the dark back icon.
        boolean user = theme == Theme.DRIVER_USER || theme == Theme.SHIPPER_USER;
        int barColor = theme == Theme.DRIVER ? R.color.title_bar_driver
                : theme == Theme.SHIPPER ? R.color.title_bar_shipper : R.color.white;
        setBackgroundResource(barColor);
        int textColor = getResources().getColor(user ? R.color.title_bar_dark_text : R.color.white);
        tvTitle.setTextColor(textColor);
        tvHome.setTextColor(textColor);
        tvRight.setTextColor(textColor);
        ivBack.setImageResource(user ? R.drawable.title_back_dark : R.drawable.title_back_light);
        return this;
    }

    public TitleBar setMode(Mode mode) {
        // Back is made visible for every mode, so setMode after hideBack shows it again.
        ivBack.setVisibility(VISIBLE);
        tvHome.setVisibility(mode == Mode.BACK_HTEXT_TITLE_RTEXT ? VISIBLE : GONE);
        // Right text shows in BACK_TITLE_RTEXT and BACK_HTEXT_TITLE_RTEXT, the right image only in
        // BACK_TITLE_RIMG; BACK_TITLE hides all three optional parts.
        tvRight.setVisibility(mode == Mode.BACK_TITLE_RTEXT || mode == Mode.BACK_HTEXT_TITLE_RTEXT ? VISIBLE : GONE);
        ivRight.setVisibility(mode == Mode.BACK_TITLE_RIMG ? VISIBLE : GONE);
        return this;
    }

    public TitleBar setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public TitleBar setTitle(int resId) {
        tvTitle.setText(resId);
        return this;
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    /**
     * Takes a colour resource id that is looked up through getResources, such as R.color.white,
     * and not an ARGB colour value.
     */
    public TitleBar setTitleColor(int colorRes) {
        tvTitle.setTextColor(getResources().getColor(colorRes));
        return this;
    }

    public TitleBar setHomeText(String text) {
        tvHome.setText(text);
        return this;
    }

    public TitleBar setHomeTextColor(int colorRes) {
        tvHome.setTextColor(getResources().getColor(colorRes));
        return this;
    }

    public TitleBar setRightText(String text) {
        tvRight.setText(text);
        return this;
    }

    public TitleBar setRightTextColor(int colorRes) {
        tvRight.setTextColor(getResources().getColor(colorRes));
        return this;
    }

    public TitleBar setRightImg(int resId) {
        ivRight.setImageResource(resId);
        return this;
    }

    public TitleBar setBackImg(int resId) {
        ivBack.setImageResource(resId);
        return this;
    }

    public TitleBar setTitleBarBackgroundResource(int resId) {
        setBackgroundResource(resId);
        return this;
    }

    /**
     * Undone by the next setMode, which makes back visible again.
     */
    public TitleBar hideBack() {
        ivBack.setVisibility(GONE);
        return this;
    }

    public TitleBar setBackClickListener(View.OnClickListener listener) {
        ivBack.setOnClickListener(listener);
        return this;
    }

    public TitleBar setHomeClickListener(DebounceClickListener listener) {
        tvHome.setOnClickListener(listener);
        return this;
    }

    /** Listens on the right part, text or image. */
    public TitleBar setRightClickListener(View.OnClickListener listener) {
        // Both right parts share the listener, so it works whichever one the mode shows.
        tvRight.setOnClickListener(listener);
        ivRight.setOnClickListener(listener);
        return this;
    }

    public TitleBar setRightTextClickListener(View.OnClickListener listener) {
        // Only the text: a listener that setRightClickListener set earlier on the image stays in
        // place.
        tvRight.setOnClickListener(listener);
        return this;
    }
}
