package com.weldelio.common.model;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

/**
 * The driver's position at the last fix, as CMemoryData keeps it: coordinates (getLat/getLng,
 * 0 when there is no fix, and getLatLng, null then) and the place's Baidu names and Baidu city
 * code, which AreaDataDict turns into the app's own city ids.
 */
public class LocDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private double lat;
    private double lng;
    private LatLng latLng;
    private String cityId; // Baidu city code
    private String provinceName;
    private String cityName;
    private String districtName;
    private String address;

    /** No fix: coordinates 0, no LatLng, no names. */
    public LocDetail() {
    }

    /** A snapshot of the given fix; a null location gives the same as the no-argument one. */
    public LocDetail(BDLocation location) {
        if (location == null) {
            return;
        }
        lat = location.getLatitude();
        lng = location.getLongitude();
        latLng = new LatLng(lat, lng);
        cityId = location.getCityCode();
        provinceName = location.getProvince();
        cityName = location.getCity();
        districtName = location.getDistrict();
        address = location.getAddrStr();
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /** Baidu's city code of the fix (not the app's city id). */
    public String getCityId() {
        return cityId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "LocDetail{"
                + "lat=" + lat
                + ", lng=" + lng
                + ", cityId='" + cityId + '\''
                + ", provinceName='" + provinceName + '\''
                + ", cityName='" + cityName + '\''
                + ", districtName='" + districtName + '\''
                + ", address='" + address + '\''
                + "}";
    }
}
