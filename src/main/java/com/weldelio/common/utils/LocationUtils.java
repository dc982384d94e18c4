package com.weldelio.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.weldelio.common.ui.dialog.AutoDialog;

/**
 * Location helpers over the Baidu location and search SDK: the client options every screen uses,
 * the check that a fix is usable, and one-shot reverse geocode, POI and suggestion searches whose
 * results come back, on the main thread, to the listeners below. location() takes one fix with the
 * AMap location client (the MVP screens' "current position" line).
 */
public final class LocationUtils {
    /** Receives a POI search's result (null when the search could not start). */
    public interface MyPoiSearchListener {
        void onGetPoiResult(PoiResult poiResult);

        void onGetPoiDetailResult(PoiDetailResult poiDetailResult);
    }

    /** Receives a reverse geocode: reverseResult with an address, reverseError without one. */
    public interface MyReverseGeoCodeResultListener {
        void reverseResult(ReverseGeoCodeResult result);

        void reverseError(ReverseGeoCodeResult result);
    }

    /** Receives a suggestion search's result (null when the search could not start). */
    public interface MySuggestSearchListener {
        void onGetSuggestResult(SuggestionResult sugResult);
    }

    /** What location() reports: the fix (AMap error code 0 when it succeeded), or no permission. */
    public interface OnLocationListener {
        void onLocated(AMapLocation aMapLocation);

        void onLocationPermissionfaild();
    }

    private LocationUtils() {
    }

    /**
     * Takes one fix and gives it to listener on the main thread; without a location permission
     * it reports onLocationPermissionfaild instead.
     */
    public static void location(Context context, final OnLocationListener listener) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listener.onLocationPermissionfaild();
            return;
        }
        final AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                client.stopLocation();
                client.onDestroy();
                listener.onLocated(aMapLocation);
            }
        });
        client.startLocation();
    }

    /** One fix per start, Baidu coordinates (bd09ll), with the address, GPS allowed. */
    public static void initLocation(LocationClient client) {
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
    }

    /**
     * Whether the fix can be used: a satellite, network or offline fix with coordinates and a
     * city (the screens turn the city into the app's city id).
     */
    public static boolean validateLocation(BDLocation location) {
        if (location == null) {
            return false;
        }
        int type = location.getLocType();
        if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
                && type != BDLocation.TypeOffLineLocation) {
            return false;
        }
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        if (lat == Double.MIN_VALUE || lng == Double.MIN_VALUE || (lat == 0 && lng == 0)) {
            return false;
        }
        return StringUtils.isNotBlank(location.getCity());
    }

    /** The address of the point, to the listener. */
    public static void getReverseGeoCodeResult(final MyReverseGeoCodeResultListener listener, LatLng latLng) {
        final GeoCoder coder = GeoCoder.newInstance();
        coder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                coder.destroy();
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    listener.reverseError(result);
                } else {
                    listener.reverseResult(result);
                }
            }
        });
        if (!coder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng))) {
            coder.destroy();
            listener.reverseError(null);
        }
    }

    /** The first page (10) of the city's points of interest matching the keyword, to the listener. */
    public static void poiSearch(final MyPoiSearchListener listener, String city, String keyword) {
        final PoiSearch search = PoiSearch.newInstance();
        search.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                search.destroy();
                listener.onGetPoiResult(result);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
                listener.onGetPoiDetailResult(result);
            }
        });
        if (!search.searchInCity(new PoiCitySearchOption().city(city).keyword(keyword).pageNum(0).pageCapacity(10))) {
            search.destroy();
            listener.onGetPoiResult(null);
        }
    }

    /** The places the keyword may mean, those in the city first, to the listener. */
    public static void suggestionSearch(final MySuggestSearchListener listener, String keyword, String city) {
        final SuggestionSearch search = SuggestionSearch.newInstance();
        search.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult result) {
                search.destroy();
                listener.onGetSuggestResult(result);
            }
        });
        if (!search.requestSuggestion(new SuggestionSearchOption().keyword(keyword).city(city))) {
            search.destroy();
            listener.onGetSuggestResult(null);
        }
    }

    /**
     * The dialog shown when no fix could be had: left "使用默认位置" (go on with a default place),
     * right "去设置" (open the settings). The caller sets the listener and shows it.
     */
    public static AutoDialog getSettingDialog(Activity activity) {
        AutoDialog dialog = new AutoDialog(activity);
        dialog.setTitle("定位失败");
        dialog.setContent("无法获取您的位置，请在设置中允许本应用使用定位权限。");
        dialog.setLeftText("使用默认位置");
        dialog.setRightText("去设置");
        return dialog;
    }
}
