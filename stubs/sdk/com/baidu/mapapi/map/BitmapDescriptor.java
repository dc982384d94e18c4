// Stand-in for the Baidu SDK (com.baidu.mapapi.map.BitmapDescriptor) used by the project's code,
// which can't be had: only the members the code calls.
package com.baidu.mapapi.map;

import android.view.View;

/**
 * A marker image, kept as what it was made from: a drawable resource id, or a view to be drawn.
 */
public final class BitmapDescriptor {
    private final int resourceId;
    private final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    /** The drawable resource this descriptor was made from, or 0 when it was made from a view. */
    public int getResourceId() {
        return resourceId;
    }

    /** The view this descriptor was made from, or null when it was made from a resource. */
    public View getView() {
        return view;
    }

    @Override
    public String toString() {
        return view != null ? "BitmapDescriptor{view=" + view + "}"
                : "BitmapDescriptor{resourceId=0x" + Integer.toHexString(resourceId) + "}";
    }
}
