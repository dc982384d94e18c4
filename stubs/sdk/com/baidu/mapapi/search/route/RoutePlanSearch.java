// Stand-in for the Baidu SDK (com.baidu.mapapi.search.route.RoutePlanSearch) used by the
// project's code, which can't be had: only the members the code calls (route search answering
// from its input).
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Arrays;

/**
 * Route search, answering from its input: a driving search finds one route straight from the
 * start to the end (its length the distance between them, driven at {@value #KMH} km/h), told to
 * the listener on the main thread afterwards. An end that could not be placed gives
 * RESULT_NOT_FOUND; ends closer than {@value #TOO_NEAR} m give ST_EN_TOO_NEAR.
 */
public class RoutePlanSearch {
    static final int KMH = 60;
    static final int TOO_NEAR = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Starts the search; false when the option lacks an end or the search was destroyed. */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (destroyed || option == null || option.from == null || option.to == null) {
            return false;
        }
        final DrivingRouteResult result = new DrivingRouteResult();
        LatLng from = option.from.getLocation();
        LatLng to = option.to.getLocation();
        if (from == null || to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            double metres = DistanceUtil.getDistance(from, to);
            if (metres < TOO_NEAR) {
                result.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
            } else {
                int seconds = (int) Math.round(metres / (KMH * 1000.0 / 3600.0));
                result.getRouteLines().add(new DrivingRouteLine(new RouteNode(from), new RouteNode(to),
                        (int) Math.round(metres), seconds, Arrays.asList(from, to)));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnGetRoutePlanResultListener l = listener;
                if (!destroyed && l != null) {
                    l.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    /** Releases the search; answers not yet told are dropped. */
    public void destroy() {
        destroyed = true;
    }
}
