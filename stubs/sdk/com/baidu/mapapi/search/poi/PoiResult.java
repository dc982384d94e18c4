// Stand-in for the Baidu SDK (com.baidu.mapapi.search.poi.PoiResult) used by the project's code,
// which can't be had: only the members the code calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * The points of interest a search found; getAllPoi is null when none was found.
 */
public class PoiResult extends SearchResult {
    private final List<PoiInfo> pois;

    PoiResult(List<PoiInfo> pois) {
        this.pois = pois == null || pois.isEmpty() ? null : pois;
        error = this.pois == null ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public List<PoiInfo> getAllPoi() {
        return pois;
    }

    public int getTotalPoiNum() {
        return pois == null ? 0 : pois.size();
    }
}
