// Stand-in for the Baidu SDK (com.baidu.mapapi.map.MyLocationConfiguration) used by the project's
// code, which can't be had: only the members the code calls.
package com.baidu.mapapi.map;

/**
 * How the map shows the device's position: the mode, whether the direction is drawn, the image.
 */
public class MyLocationConfiguration {
    /** Whether the map follows the position (and the compass). */
    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode == null ? LocationMode.NORMAL : mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
