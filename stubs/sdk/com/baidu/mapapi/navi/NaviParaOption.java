// Stand-in for the Baidu SDK (com.baidu.mapapi.navi.NaviParaOption) used by the project's code,
// which can't be had: only the members the code calls (navigation handed to another app).
package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

/** Where a navigation starts and ends: two points and their names. */
public class NaviParaOption {
    LatLng startPoint;
    String startName;
    LatLng endPoint;
    String endName;

    public NaviParaOption startPoint(LatLng point) {
        startPoint = point;
        return this;
    }

    public NaviParaOption startName(String name) {
        startName = name;
        return this;
    }

    public NaviParaOption endPoint(LatLng point) {
        endPoint = point;
        return this;
    }

    public NaviParaOption endName(String name) {
        endName = name;
        return this;
    }

    public LatLng getStartPoint() {
        return startPoint;
    }

    public String getStartName() {
        return startName;
    }

    public LatLng getEndPoint() {
        return endPoint;
    }

    public String getEndName() {
        return endName;
    }
}
