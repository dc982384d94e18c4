// Stand-in for the Baidu SDK (com.baidu.mapapi.search.sug.OnGetSuggestionResultListener) used by
// the project's code, which can't be had: only the members the code calls.
package com.baidu.mapapi.search.sug;

/**
 * Receives a suggestion search's result on the main thread.
 */
public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
