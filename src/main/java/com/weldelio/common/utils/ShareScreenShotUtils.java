package com.weldelio.common.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Makes the picture shared for a red bag: the amount written across the middle of a background.
 */
public class ShareScreenShotUtils {
    private final Activity activity;

    public ShareScreenShotUtils(Activity activity) {
        this.activity = activity;
    }

    /** A copy of background with text centred on it; null when there is no background. */
    public Bitmap drawTextToBitmap(Bitmap background, String text) {
        if (background == null) {
            return null;
        }
        Bitmap bitmap = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(24 * activity.getResources().getDisplayMetrics().density);
        canvas.drawText(StringUtils.nullToEmpty(text), bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, paint);
        return bitmap;
    }
}
