package com.weldelio.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

/** Small view tweaks shared by the adapters and widgets. */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** The text of the view, "" for a null view or no text. */
    public static String getTextViewText(TextView tv) {
        if (tv == null || tv.getText() == null) {
            return "";
        }
        return tv.getText().toString();
    }

    /** Gives every TextView inside the row the colour (a resource id): a list row marked as read. */
    public static void setAllItem(Context context, RelativeLayout item, int colorResId) {
        if (item != null) {
            setTextColor(item, context.getResources().getColor(colorResId));
        }
    }

    private static void setTextColor(ViewGroup group, int color) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            } else if (child instanceof ViewGroup) {
                setTextColor((ViewGroup) child, color);
            }
        }
    }

    /** Shows the text on one line, cut with "…" at the end when it is too long. */
    public static void restrictOneLineText(TextView tv, String text) {
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setText(text);
    }

    /** Sets the view's width and height (pixels), keeping its margins. */
    public static void setLinearParams(LinearLayout view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /** Sets the view's width, height and margins (top, right, bottom, left), all in pixels. */
    public static void setLinearParams(LinearLayout view, int width, int height, int marginTop, int marginRight,
                                       int marginBottom, int marginLeft) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            params = params == null ? new LinearLayout.LayoutParams(width, height)
                    : new ViewGroup.MarginLayoutParams(params);
        }
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
        margins.width = width;
        margins.height = height;
        margins.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        view.setLayoutParams(margins);
    }

    /** Puts the drawable (a resource id) at its own size left of the text. */
    public static void setDrawableLeft(TextView tv, int drawableResId) {
        Drawable drawable = tv.getResources().getDrawable(drawableResId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Narrows the tabs' indicator: every tab gets an equal share of the width with the given left
     * and right margins (dp), so the line under the selected tab is that much shorter.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout strip = findTabStrip(tabs);
        if (strip == null) {
            return;
        }
        int left = dipToPx(tabs, leftDip);
        int right = dipToPx(tabs, rightDip);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }

    /** The LinearLayout holding the tab views (named slidingTabIndicator or mTabStrip by version). */
    private static LinearLayout findTabStrip(TabLayout tabs) {
        for (String name : new String[] {"slidingTabIndicator", "mTabStrip"}) {
            try {
                Field field = TabLayout.class.getDeclaredField(name);
                field.setAccessible(true);
                Object strip = field.get(tabs);
                if (strip instanceof LinearLayout) {
                    return (LinearLayout) strip;
                }
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // other version's name
            }
        }
        if (tabs.getChildCount() > 0 && tabs.getChildAt(0) instanceof LinearLayout) {
            return (LinearLayout) tabs.getChildAt(0);
        }
        return null;
    }

    private static int dipToPx(View view, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                view.getResources().getDisplayMetrics());
    }
}
