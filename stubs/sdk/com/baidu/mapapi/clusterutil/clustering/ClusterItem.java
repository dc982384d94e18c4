// Stand-in for the Baidu SDK (com.baidu.mapapi.clusterutil.clustering.ClusterItem, from the map
// SDK's clustering utility) used by the project's code, which can't be had: only the members the
// code calls.
package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * An item that the cluster manager places on the map: its position and its marker image.
 */
public interface ClusterItem {
    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();
}
