// Stand-in for the Baidu map SDK's clustering utility (com.baidu.mapapi.clusterutil.clustering.
// Cluster, from Baidu's demo source) used by the project's code, which can't be had: only the
// members the code calls.
package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

/**
 * Items drawn as one marker: their centre and the items. getItems gives an ArrayList (the code
 * casts it).
 */
public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
