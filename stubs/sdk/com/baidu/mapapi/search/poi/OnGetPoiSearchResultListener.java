// Stand-in for the Baidu SDK (com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener) used by
// the project's code, which can't be had: only the members the code calls.
package com.baidu.mapapi.search.poi;

/**
 * Receives a POI search's result on the main thread.
 */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);
}
