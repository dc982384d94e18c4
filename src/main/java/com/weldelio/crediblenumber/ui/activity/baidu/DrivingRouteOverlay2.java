package com.weldelio.crediblenumber.ui.activity.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * A driving route as DrivingRouteOverlay draws it, plus a marker with the subclass's icon at each
 * point where the road turns between start and end.
 */
public class DrivingRouteOverlay2 extends DrivingRouteOverlay {

    public DrivingRouteOverlay2(BaiduMap baiduMap) {
        super(baiduMap);
    }

    /** The icon of the turning points; none by default. */
    public BitmapDescriptor getIcon() {
        return null;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = super.getOverlayOptions();
        if (mRouteLine != null && getIcon() != null) {
            List<LatLng> points = routePoints();
            for (int i = 1; i < points.size() - 1; i++) {
                options.add(new MarkerOptions().position(points.get(i)).icon(getIcon()).zIndex(5));
            }
        }
        return options;
    }
}
