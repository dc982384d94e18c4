// Stand-in for the Baidu SDK (com.baidu.mapapi.search.core.RouteLine) used by the
// project's code, which can't be had: only the members the code calls (route search answering
// from its input).
package com.baidu.mapapi.search.core;

/**
 * A route found by a route search: where it starts and ends, its length in metres and the time it
 * takes in seconds.
 */
public class RouteLine {
    private final RouteNode starting;
    private final RouteNode terminal;
    private final int distance;
    private final int duration;

    protected RouteLine(RouteNode starting, RouteNode terminal, int distance, int duration) {
        this.starting = starting;
        this.terminal = terminal;
        this.distance = distance;
        this.duration = duration;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
