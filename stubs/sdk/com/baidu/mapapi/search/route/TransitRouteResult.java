// Stand-in for the Baidu SDK (com.baidu.mapapi.search.route.TransitRouteResult) used by the
// project's code, which can't be had: only the members the code calls (route search answering
// from its input).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * The answer of a transit route search (the stand-in searches only driving routes).
 */
public class TransitRouteResult extends SearchResult {
}
