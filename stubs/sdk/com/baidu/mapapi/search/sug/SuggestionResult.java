// Stand-in for the Baidu SDK (com.baidu.mapapi.search.sug.SuggestionResult) used by the project's
// code, which can't be had: only the members the code calls.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The places a typed text may mean. getAllSuggestions gives an ArrayList (the code casts it), or
 * null when nothing was found.
 */
public class SuggestionResult extends SearchResult {
    /** One suggestion: the place's name (key), its city, district and position. */
    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public LatLng pt;

        @Override
        public String toString() {
            return "SuggestionInfo{key='" + key + "', city='" + city + "', district='" + district + "', pt=" + pt + "}";
        }
    }

    private ArrayList<SuggestionInfo> suggestions;

    SuggestionResult(ArrayList<SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
        error = suggestions == null || suggestions.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions == null || suggestions.isEmpty() ? null : suggestions;
    }
}
