package com.weldelio.common.listener.base;

import android.os.SystemClock;
import android.view.View;

/** Click listener that lets one click through per interval; subclasses act in performClick. */
public abstract class DebounceClickListener implements View.OnClickListener {
    private static final long INTERVAL_MS = 500;
    private long lastClick;

    public abstract void performClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (lastClick == 0 || now - lastClick >= INTERVAL_MS) {
            lastClick = now;
            performClick(v);
        }
    }
}
