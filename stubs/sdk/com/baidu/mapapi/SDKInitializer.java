// Stand-in for the Baidu SDK (com.baidu.mapapi.SDKInitializer) used by the project's code, which
// can't be had: only the members the code calls.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Initialises the map SDK once per process; the stand-in only remembers that it was done.
 */
public final class SDKInitializer {
    private static boolean initialized;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
