// Stand-in for the Baidu SDK (com.baidu.mapapi.map.BitmapDescriptorFactory) used by the project's
// code, which can't be had: only the members the code calls.
package com.baidu.mapapi.map;

import android.view.View;

/**
 * Makes marker images; the stand-in keeps the resource id or the view and draws nothing.
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(0, view);
    }
}
