// Stand-in for the Baidu SDK (com.baidu.mapapi.map.Marker) used by the project's code, which can't
// be had: only the members the code calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A marker on a map: an image at a point.
 */
public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    MarkerOptions.MarkerAnimateType animateType;

    Marker(BaiduMap map) {
        super(map);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        return "Marker{position=" + position + ", zIndex=" + zIndex + ", icon=" + icon + "}";
    }
}
