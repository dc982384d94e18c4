// Stand-in for the Baidu SDK (com.baidu.location.LocationClient) used by the project's code, which
// can't be had: only the members the code calls. The fix it reports is a setting (see below).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.StandInPlaces;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates the device and reports each fix to the registered listeners on the main thread: one fix
 * shortly after start(), then one every scan span while started when the option asks for it.
 * <p>
 * The stand-in's fix comes from the system property {@value #FIX_PROPERTY}: "latitude,longitude"
 * (e.g. "32.0416,118.784") reports that point as a network fix, with the address of the nearest
 * place of StandInPlaces when the option asks for one; "none" reports that no fix could be had
 * (locType TypeCriteriaException, no coordinates). Unset, the fix is the default point
 * {@value #DEFAULT_FIX} (人民广场, 上海).
 */
public class LocationClient {
    public static final String FIX_PROPERTY = "baidu.location";
    public static final String NO_FIX = "none";
    public static final String DEFAULT_FIX = "31.230416,121.473701";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private int generation;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    /** Starts locating; the first fix follows on the main thread. A started client stays as it is. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        final int run = ++generation;
        final Runnable fix = new Runnable() {
            @Override
            public void run() {
                if (!started || run != generation) {
                    return;
                }
                deliver(locate());
                if (started && run == generation && option.getScanSpan() >= 1000) {
                    handler.postDelayed(this, option.getScanSpan());
                }
            }
        };
        // A fix takes a moment: it comes after what the main thread has queued so far and after
        // what that work queues in turn (a search or geocode started meanwhile answers first).
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.post(fix);
            }
        });
    }

    /** Stops locating; fixes not yet delivered are dropped. */
    public void stop() {
        started = false;
        generation++;
    }

    public boolean isStarted() {
        return started;
    }

    private void deliver(BDLocation location) {
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    /** The fix the setting gives. */
    BDLocation locate() {
        BDLocation location = new BDLocation();
        String setting = System.getProperty(FIX_PROPERTY, DEFAULT_FIX).trim();
        LatLng point = parse(setting);
        if (point == null) {
            location.setLocType(BDLocation.TypeCriteriaException);
            return location;
        }
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setLatitude(point.latitude);
        location.setLongitude(point.longitude);
        location.setRadius(40f);
        if (option.isNeedAddress()) {
            StandInPlaces.Place place = StandInPlaces.nearest(point);
            if (place != null) {
                location.setProvince(place.province);
                location.setCity(place.city);
                location.setCityCode(place.cityCode);
                location.setDistrict(place.district);
                location.setStreet(place.street);
                location.setStreetNumber(place.streetNumber);
            }
        }
        return location;
    }

    private static LatLng parse(String setting) {
        if (NO_FIX.equalsIgnoreCase(setting)) {
            return null;
        }
        String[] parts = setting.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
