// Stand-in for the Baidu SDK (com.baidu.mapapi.search.poi.PoiDetailResult) used by the project's
// code, which can't be had: only the members the code calls (the type).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * The details of one point of interest (the stand-in's searches never ask for them).
 */
public class PoiDetailResult extends SearchResult {
}
