// Stand-in for the Baidu SDK (com.baidu.mapapi.navi.BaiduMapNavigation) used by the project's
// code, which can't be had: only the members the code calls (navigation handed to another app).
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

/**
 * Hands a driving navigation to another app by a VIEW intent: the Baidu Map app
 * ("baidumap://map/direction?…") or a browser (the web navigation page). The intent names both
 * points ("latlng:lat,lng|name:…") and the driving mode. A missing point throws, as the SDK does.
 */
public class BaiduMapNavigation {
    /** The web navigation page the browser is given. */
    static final String WEB = "http://api.map.baidu.com/direction";
    static final String APP = "baidumap://map/direction";

    private BaiduMapNavigation() {
    }

    public static void openBaiduMapNavi(NaviParaOption option, Context context) {
        open(APP, option, context);
    }

    public static void openWebBaiduMapNavi(NaviParaOption option, Context context) {
        open(WEB, option, context);
    }

    private static void open(String base, NaviParaOption option, Context context) {
        if (option == null || option.startPoint == null || option.endPoint == null) {
            throw new IllegalArgumentException("start and end point are required");
        }
        Uri uri = Uri.parse(base).buildUpon()
                .appendQueryParameter("origin", place(option.startPoint, option.startName))
                .appendQueryParameter("destination", place(option.endPoint, option.endName))
                .appendQueryParameter("mode", "driving")
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String place(LatLng point, String name) {
        return "latlng:" + point.latitude + "," + point.longitude + "|name:" + (name == null ? "" : name);
    }
}
