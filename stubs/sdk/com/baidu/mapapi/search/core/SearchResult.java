// Stand-in for the Baidu SDK (com.baidu.mapapi.search.core.SearchResult) used by the project's
// code, which can't be had: only the members the code calls.
package com.baidu.mapapi.search.core;

/**
 * The outcome of a search: error is NO_ERROR when the search found something.
 */
public class SearchResult {
    /** Why a search gave nothing. */
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD, AMBIGUOUS_ROURE_ADDR, ST_EN_TOO_NEAR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;

    public SearchResult() {
    }
}
