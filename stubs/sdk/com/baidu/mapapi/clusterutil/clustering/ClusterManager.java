// Stand-in for the Baidu map SDK's clustering utility (com.baidu.mapapi.clusterutil.clustering.
// ClusterManager, from Baidu's demo source) used by the project's code, which can't be had: only
// the members the code calls.
package com.baidu.mapapi.clusterutil.clustering;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the items it is given into clusters for a zoom level and draws one marker per cluster
 * on the map: an item alone with its own image, several items with a count. Items closer than
 * {@value #MAX_DISTANCE_PX} screen pixels (at that zoom, in the map's Mercator projection) to a
 * cluster's first item join it. As the map's marker listener it turns a tap on one of its markers
 * into onClusterClick (several items) or onClusterItemClick (one item).
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMarkerClickListener {
    /** Told when a marker of several items is tapped; true means the tap was handled. */
    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    /** Told when a marker of one item is tapped; true means the tap was handled. */
    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    static final int MAX_DISTANCE_PX = 100;
    private static final double TILE_SIZE = 256;

    private final Context context;
    private final BaiduMap map;
    private final List<T> items = new ArrayList<>();
    private final Map<Marker, StaticCluster<T>> markers = new HashMap<>();
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> clusterItemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        this.context = context;
        this.map = map;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        clusterItemClickListener = listener;
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    public void clearItems() {
        items.clear();
    }

    /** Redraws the clusters for the status's zoom (the map's own status when null). */
    public void cluster(MapStatus status) {
        for (Marker marker : markers.keySet()) {
            marker.remove();
        }
        markers.clear();
        float zoom = (status != null ? status : map.getMapStatus()).zoom;
        for (StaticCluster<T> cluster : clusters(zoom)) {
            BitmapDescriptor icon = cluster.getSize() == 1
                    ? cluster.items.get(0).getBitmapDescriptor() : countIcon(cluster.getSize());
            Marker marker = (Marker) map.addOverlay(new MarkerOptions().position(cluster.getPosition()).icon(icon));
            markers.put(marker, cluster);
        }
    }

    /** The clusters the items make at the zoom, in the order of their first items. */
    List<StaticCluster<T>> clusters(float zoom) {
        double worldSize = TILE_SIZE * Math.pow(2, zoom);
        List<StaticCluster<T>> clusters = new ArrayList<>();
        List<double[]> firsts = new ArrayList<>();
        for (T item : items) {
            LatLng position = item.getPosition();
            if (position == null) {
                continue;
            }
            double[] point = project(position, worldSize);
            StaticCluster<T> joined = null;
            for (int i = 0; i < clusters.size(); i++) {
                double[] first = firsts.get(i);
                if (Math.hypot(point[0] - first[0], point[1] - first[1]) <= MAX_DISTANCE_PX) {
                    joined = clusters.get(i);
                    break;
                }
            }
            if (joined == null) {
                joined = new StaticCluster<>();
                clusters.add(joined);
                firsts.add(point);
            }
            joined.items.add(item);
        }
        return clusters;
    }

    private static double[] project(LatLng position, double worldSize) {
        double x = (position.longitude + 180) / 360 * worldSize;
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, position.latitude))));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
        return new double[] {x, y};
    }

    private BitmapDescriptor countIcon(int count) {
        TextView view = new TextView(context);
        view.setText(String.valueOf(count));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF2E8BE6);
        return BitmapDescriptorFactory.fromView(view);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        StaticCluster<T> cluster = markers.get(marker);
        if (cluster == null) {
            return false;
        }
        if (cluster.getSize() > 1) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        return clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(cluster.items.get(0));
    }

    /** A cluster: its items and their mean position. */
    static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        final ArrayList<T> items = new ArrayList<>();

        @Override
        public LatLng getPosition() {
            double lat = 0;
            double lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            return new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }

        @Override
        public String toString() {
            return "Cluster{size=" + items.size() + ", position=" + getPosition() + "}";
        }
    }
}
