// Stand-in for the Baidu SDK (com.baidu.mapapi.search.core.RouteNode) used by the
// project's code, which can't be had: only the members the code calls (route search answering
// from its input).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * A point of a route (its start, its end).
 */
public class RouteNode {
    private final LatLng location;

    public RouteNode(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
