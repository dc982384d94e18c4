// Stand-in for the Baidu SDK (com.baidu.mapapi.search.route.PlanNode) used by the
// project's code, which can't be had: only the members the code calls (route search answering
// from its input).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.StandInPlaces;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * The start or end of a route search: a point, or a place named in a city (found among the
 * stand-in's places).
 */
public class PlanNode {
    private final LatLng location;

    private PlanNode(LatLng location) {
        this.location = location;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location);
    }

    public static PlanNode withCityNameAndPlaceName(String city, String placeName) {
        StandInPlaces.Place place = StandInPlaces.byName(city, placeName);
        if (place == null) {
            List<StandInPlaces.Place> found = StandInPlaces.search(placeName, city, true);
            place = found.isEmpty() ? null : found.get(0);
        }
        return new PlanNode(place == null ? null : place.location);
    }

    public LatLng getLocation() {
        return location;
    }
}
