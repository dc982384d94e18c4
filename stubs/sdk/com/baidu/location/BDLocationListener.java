// Stand-in for the Baidu SDK (com.baidu.location.BDLocationListener) used by the project's code,
// which can't be had: only the members the code calls.
package com.baidu.location;

/**
 * Receives the fixes of a LocationClient, on the main thread.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
