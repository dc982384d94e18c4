// Stand-in for the Baidu SDK (com.baidu.mapapi.search.route.DrivingRouteLine) used by the
// project's code, which can't be had: only the members the code calls (route search answering
// from its input).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A driving route: its steps, each with the points the road passes.
 */
public class DrivingRouteLine extends RouteLine {
    /** One stretch of the route and the points it passes. */
    public static class DrivingStep {
        private final List<LatLng> wayPoints;

        DrivingStep(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }

    private final List<DrivingStep> steps;

    DrivingRouteLine(RouteNode starting, RouteNode terminal, int distance, int duration, List<LatLng> points) {
        super(starting, terminal, distance, duration);
        steps = Collections.singletonList(new DrivingStep(Collections.unmodifiableList(new ArrayList<>(points))));
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }
}
