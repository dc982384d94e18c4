package com.weldelio.common.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/** Screen size and density conversions. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /** dp to whole pixels, rounded (e.g. 8 dp at density 3 gives 24 px). */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * metrics.density);
    }
}
