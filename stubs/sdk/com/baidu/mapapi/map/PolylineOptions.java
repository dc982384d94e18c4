// Stand-in for the Baidu SDK (com.baidu.mapapi.map.PolylineOptions) used by the project's code,
// which can't be had: only the members the code calls (the lines of route overlays).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * What a Polyline is made of: its points (two at least), colour, width and z-index.
 */
public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points = new ArrayList<>();
    private int color = 0xFF000000;
    private int width = 5;
    private int zIndex;

    public PolylineOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    @Override
    Overlay newOverlay(BaiduMap map) {
        if (points.size() < 2) {
            throw new IllegalArgumentException("when you add a polyline, it needs two points at least");
        }
        Polyline line = new Polyline(map, points, color, width);
        line.zIndex = zIndex;
        return line;
    }
}
