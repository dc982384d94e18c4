/*
 * Stand-in for the iFlytek statistics SDK (com.iflytek.sunflower), which can't be had: only the
 * members the app calls. Events are logged, not sent.
 */
package com.iflytek.sunflower;

import android.content.Context;
import android.util.Log;

/** Usage statistics: the stand-in logs each event. */
public final class FlowerCollector {
    private FlowerCollector() {
    }

    public static void onEvent(Context context, String eventId) {
        Log.i("FlowerCollector", "event " + eventId + " (stand-in)");
    }
}
