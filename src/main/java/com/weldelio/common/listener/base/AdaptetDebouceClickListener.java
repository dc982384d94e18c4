/*
 * Passes an item click on to performClick only when at least 500 ms of uptime have gone by since
 * the last click that was passed on, so quick repeated taps act once.
 */
package com.weldelio.common.listener.base;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

/** Item-click listener that lets one click through per interval; subclasses act in performClick. */
public abstract class AdaptetDebouceClickListener implements AdapterView.OnItemClickListener {
    private static final long INTERVAL_MS = 500;
    private long lastClick;

    public abstract void performClick(View view, int position);

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = SystemClock.uptimeMillis();
        // A lastClick of 0 means no click has passed yet. Dropped clicks leave lastClick alone:
        // with clicks at 1000, 1300 and 1500 ms, the second is dropped and the third passes.
        if (lastClick == 0 || now - lastClick >= INTERVAL_MS) {
            lastClick = now;
            performClick(view, position);
        }
    }
}
