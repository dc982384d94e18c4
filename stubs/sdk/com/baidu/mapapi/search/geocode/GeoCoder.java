// Stand-in for the Baidu SDK (com.baidu.mapapi.search.geocode.GeoCoder) used by the project's code,
// which can't be had: only the members the code calls. It answers from StandInPlaces.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.StandInPlaces;

/**
 * Tells the address of a point: that of the nearest place of the stand-in's list, or
 * RESULT_NOT_FOUND when no listed place is near; the result comes on the main thread.
 */
public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Starts the look-up; false when the option has no point. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        StandInPlaces.Place place = StandInPlaces.nearest(option.location);
        ReverseGeoCodeResult.AddressComponent parts = null;
        String address = null;
        if (place != null) {
            parts = new ReverseGeoCodeResult.AddressComponent();
            parts.province = place.province;
            parts.city = place.city;
            parts.district = place.district;
            parts.street = place.street;
            parts.streetNumber = place.streetNumber;
            address = place.address();
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(address, option.location, parts);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
