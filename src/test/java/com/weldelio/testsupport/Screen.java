/*
 * Walks the decor view tree depth first, in child order, after a header line with the activity's
 * simple class name. A view that is not VISIBLE or has no on-screen area ends the walk for its
 * whole subtree. Edit fields are printed in brackets, and other text views only when they are
 * non-empty.
 */
package com.weldelio.testsupport;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/** What a screen shows: its class and the texts of its visible views, one per line. */
public final class Screen {
    private Screen() {
    }

    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("[" + activity.getClass().getSimpleName() + "]\n");
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // getGlobalVisibleRect is false for a view clipped away or of zero size; returning here
        // also skips all its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            String text = edit.getText().toString();
            // An empty field shows its hint instead; a missing hint prints as "[null]".
            out.append("  [").append(text.isEmpty() ? edit.getHint() : text).append("]\n");
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append("  ").append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
