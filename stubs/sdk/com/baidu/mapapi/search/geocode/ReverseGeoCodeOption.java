// Stand-in for the Baidu SDK (com.baidu.mapapi.search.geocode.ReverseGeoCodeOption) used by the
// project's code, which can't be had: only the members the code calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/**
 * The point whose address is wanted.
 */
public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
