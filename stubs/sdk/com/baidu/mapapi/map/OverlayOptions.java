// Stand-in for the Baidu SDK (com.baidu.mapapi.map.OverlayOptions) used by the project's code,
// which can't be had: only the members the code calls.
package com.baidu.mapapi.map;

/**
 * What an overlay is made of; BaiduMap.addOverlay turns it into the overlay shown on the map.
 */
public abstract class OverlayOptions {
    abstract Overlay newOverlay(BaiduMap map);
}
