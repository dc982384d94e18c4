/*
 * Clips ImageView's normal drawing to a rounded rectangle covering the whole view, its corner
 * radius recomputed on every draw as a fifth of the shorter side.
 */
package com.weldelio.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that shows its picture with rounded corners (a fifth of its shorter side). */
public class RoundAngleImageView extends ImageView {
    /**
     * Kept as fields and reset on each draw, so onDraw does not allocate.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundAngleImageView(Context context) {
        super(context);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 100×60 view gets a radius of 60 / 5 = 12 px.
        float radius = Math.min(getWidth(), getHeight()) / 5f;
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Save and restore limit the clip to the picture, leaving later drawing on this canvas
        // unclipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
