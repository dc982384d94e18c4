/*
 * Draws its text by hand at x = view width minus step, adding STEP_PX to step each frame and
 * invalidating from onDraw to ask for the next frame. Once the text has left on the left, step
 * resets and the text re-enters from the right. Until init measures a non-empty text, the view
 * draws as a plain TextView.
 */
package com.weldelio.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A one-line text that scrolls from right to left, over and over: init(WindowManager) measures
 * the screen, startScroll starts the scrolling, stopScroll stops it.
 */
public class AutoScrollTextView extends TextView {
    private static final float STEP_PX = 1.5f;

    private float textLength;
    private float viewWidth;
    private float step;
    private float y;
    private boolean isStarting;

    public AutoScrollTextView(Context context) {
        super(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Measures the text against the screen's width; call after setText and before startScroll. */
    public void init(WindowManager windowManager) {
        Paint paint = getPaint();
        textLength = paint.measureText(getText().toString());
        viewWidth = getWidth();
        // Before layout getWidth is 0, so the screen width stands in.
        if (viewWidth == 0 && windowManager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            viewWidth = metrics.widthPixels;
        }
        step = 0;
        y = getTextSize() + getPaddingTop();
    }

    public void startScroll() {
        isStarting = true;
        invalidate();
    }

    public void stopScroll() {
        isStarting = false;
        invalidate();
    }

    public boolean isScrolling() {
        return isStarting;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (textLength == 0) {
            super.onDraw(canvas);
            return;
        }
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        canvas.drawText(getText().toString(), viewWidth - step, y, paint);
        // Stopping keeps step, so startScroll resumes from where the text stopped.
        if (!isStarting) {
            return;
        }
        step += STEP_PX;
        // With width 1080 and text length 300, step resets after 1381.5, when x = -301.5 and the
        // text has just left the view.
        if (step > viewWidth + textLength) {
            step = 0;
        }
        invalidate();
    }
}
