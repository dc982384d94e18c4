// Stand-in for the Baidu SDK (com.baidu.mapapi.map.Overlay) used by the project's code, which
// can't be had: only the members the code calls.
package com.baidu.mapapi.map;

import android.os.Bundle;

/**
 * Something drawn on a map (BaiduMap keeps it until clear() or remove()).
 */
public abstract class Overlay {
    final BaiduMap map;
    int zIndex;
    Bundle extraInfo;
    boolean visible = true;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public int getZIndex() {
        return zIndex;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Takes the overlay off its map. */
    public void remove() {
        map.removeOverlay(this);
    }
}
