// Stand-in for the Baidu SDK (com.baidu.mapapi.search.core.PoiInfo) used by the project's code,
// which can't be had: only the members the code calls.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * A point of interest: name, address, city and position.
 */
public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;

    @Override
    public String toString() {
        return "PoiInfo{name='" + name + "', address='" + address + "', city='" + city + "', location="
                + location + "}";
    }
}
