/*
 * Asks the system connectivity service for its active network; a missing service, no active
 * network, or one that is not yet connected all give false.
 */
package com.welvora.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a connected network before the SDK posts. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkOn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
