package com.weldelio.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A one-line board whose lines roll upwards in turn (the home tab's announcements):
 * setAdapter(views).setDelayed(ms).start(). A single line stands still.
 */
public class RollView extends ViewFlipper {
    private static final int ANIMATION_MS = 500;

    public RollView(Context context) {
        super(context);
        init();
    }

    public RollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_MS);
        return animation;
    }

    /** Shows these lines in place of the present ones (stopping the rolling), the first one first. */
    public RollView setAdapter(List<View> views) {
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        return this;
    }

    /** How long each line stays, in ms. */
    public RollView setDelayed(int delayMillis) {
        setFlipInterval(delayMillis);
        return this;
    }

    /** Starts rolling when there is more than one line. */
    public void start() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
