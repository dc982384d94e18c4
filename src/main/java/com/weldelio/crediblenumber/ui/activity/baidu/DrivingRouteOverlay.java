package com.weldelio.crediblenumber.ui.activity.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * A driving route on a map: a marker at its start and its end (the icons subclasses give) and the
 * line of the road in the subclass's colour.
 */
public class DrivingRouteOverlay extends OverlayManager {
    private static final int DEFAULT_LINE_COLOR = 0xFF3A89F2;
    protected DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    /** The start's icon; none by default. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** The end's icon; none by default. */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /** The line's colour; 0 takes the default blue. */
    public int getLineColor() {
        return 0;
    }

    /** The points the road passes, from start to end. */
    protected List<LatLng> routePoints() {
        List<LatLng> points = new ArrayList<>();
        for (DrivingRouteLine.DrivingStep step : mRouteLine.getAllStep()) {
            for (LatLng p : step.getWayPoints()) {
                if (points.isEmpty() || !points.get(points.size() - 1).equals(p)) {
                    points.add(p);
                }
            }
        }
        return points;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        if (mRouteLine == null) {
            return options;
        }
        List<LatLng> points = routePoints();
        if (points.size() >= 2) {
            options.add(new PolylineOptions().points(points).width(10)
                    .color(getLineColor() != 0 ? getLineColor() : DEFAULT_LINE_COLOR));
        }
        if (getStartMarker() != null && mRouteLine.getStarting() != null) {
            options.add(new MarkerOptions().position(mRouteLine.getStarting().getLocation())
                    .icon(getStartMarker()).zIndex(10));
        }
        if (getTerminalMarker() != null && mRouteLine.getTerminal() != null) {
            options.add(new MarkerOptions().position(mRouteLine.getTerminal().getLocation())
                    .icon(getTerminalMarker()).zIndex(10));
        }
        return options;
    }
}
