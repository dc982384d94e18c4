// Stand-in for the Baidu SDK (com.baidu.mapapi.search.poi.PoiCitySearchOption) used by the
// project's code, which can't be had: only the members the code calls.
package com.baidu.mapapi.search.poi;

/**
 * A search for points of interest in one city: the city, the text, the page (from 0) and its size.
 */
public class PoiCitySearchOption {
    String city;
    String keyword;
    int pageNum;
    int pageCapacity = 10;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = Math.max(0, pageNum);
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = Math.max(1, pageCapacity);
        return this;
    }
}
