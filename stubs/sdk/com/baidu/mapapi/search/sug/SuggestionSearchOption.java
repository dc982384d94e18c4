// Stand-in for the Baidu SDK (com.baidu.mapapi.search.sug.SuggestionSearchOption) used by the
// project's code, which can't be had: only the members the code calls.
package com.baidu.mapapi.search.sug;

/**
 * The text typed and the city it is typed in (places there come first).
 */
public class SuggestionSearchOption {
    String keyword;
    String city;

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }
}
