// Stand-in for the Baidu SDK (com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener) used
// by the project's code, which can't be had: only the members the code calls.
package com.baidu.mapapi.search.geocode;

/**
 * Receives a reverse geocode's result on the main thread.
 */
public interface OnGetGeoCoderResultListener {
    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
