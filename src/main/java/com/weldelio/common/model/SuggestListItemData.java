/*
 * Holds one place offered under a search box. Its values are set once through the constructor and
 * read only through getters. The isHistory flag lets a list tell a remembered pick apart from a
 * live search suggestion.
 */
package com.weldelio.common.model;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

/**
 * One place offered under a search box: a suggestion of the Baidu search, or the place picked
 * last (history, kept as JSON per city).
 */
public class SuggestListItemData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String cityName;
    private String districtName;
    private String address;
    private LatLng latlng;
    private boolean isHistory;

    /**
     * Takes every value as given, with no checks. A null name, address or LatLng passes straight
     * through to the getters and to toString.
     */
    public SuggestListItemData(String cityName, String districtName, String address, LatLng latlng,
                               boolean isHistory) {
        this.cityName = cityName;
        this.districtName = districtName;
        this.address = address;
        this.latlng = latlng;
        this.isHistory = isHistory;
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

    public LatLng getLatlng() {
        return latlng;
    }

    public boolean isHistory() {
        return isHistory;
    }

    /**
     * latlng is printed with LatLng's own toString and no quotes, while the names are quoted, so a
     * null name shows as 'null'.
     */
    @Override
    public String toString() {
        return "SuggestListItemData{cityName='" + cityName + "', districtName='" + districtName + "', address='"
                + address + "', latlng=" + latlng + ", isHistory=" + isHistory + "}";
    }
}
