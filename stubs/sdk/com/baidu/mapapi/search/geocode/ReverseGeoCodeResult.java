// Stand-in for the Baidu SDK (com.baidu.mapapi.search.geocode.ReverseGeoCodeResult) used by the
// project's code, which can't be had: only the members the code calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * The address of a point: as one text (getAddress) and in parts (getAddressDetail).
 */
public class ReverseGeoCodeResult extends SearchResult {
    /** The parts of an address, as Baidu names them ("上海市", "上海市", "黄浦区", …). */
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
        public String streetNumber;
    }

    private final String address;
    private final LatLng location;
    private final AddressComponent addressDetail;

    ReverseGeoCodeResult(String address, LatLng location, AddressComponent addressDetail) {
        this.address = address;
        this.location = location;
        this.addressDetail = addressDetail;
        error = addressDetail == null ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
