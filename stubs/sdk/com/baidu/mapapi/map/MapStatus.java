// Stand-in for the Baidu SDK (com.baidu.mapapi.map.MapStatus) used by the project's code, which
// can't be had: only the members the code calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * The map's camera: the centre (target) and the zoom level (3 to 21; 3 shows the country, 21 a
 * street corner).
 */
public final class MapStatus {
    public static final float MIN_ZOOM = 3f;
    public static final float MAX_ZOOM = 21f;

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    @Override
    public String toString() {
        return "MapStatus{target=" + target + ", zoom=" + zoom + "}";
    }

    /** Builds a status, starting from a given one or from the default (北京, zoom 12). */
    public static final class Builder {
        private LatLng target = new LatLng(39.915119, 116.403963);
        private float zoom = 12f;

        public Builder() {
        }

        public Builder(MapStatus status) {
            target = status.target;
            zoom = status.zoom;
        }

        public Builder target(LatLng target) {
            if (target != null) {
                this.target = target;
            }
            return this;
        }

        /** The tilt of the camera; the stand-in draws flat, so it keeps none. */
        public Builder overlook(float overlook) {
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
