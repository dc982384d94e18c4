// Stand-in for the Baidu SDK (com.baidu.location.BDLocation) used by the project's code, which
// can't be had: only the members the code calls, plus setters for the stand-in location client
// that reports a fix.
package com.baidu.location;

/**
 * One location fix: coordinates, accuracy, the kind of fix (locType) and the address parts the
 * reverse geocoder gave for it (Baidu names such as "江苏省", "南京市", "玄武区", and Baidu's own
 * city code).
 */
public class BDLocation {
    /** Fix from the satellites. */
    public static final int TypeGpsLocation = 61;
    /** No fix could be had. */
    public static final int TypeCriteriaException = 62;
    /** The network could not be reached. */
    public static final int TypeNetWorkException = 63;
    /** Fix from the offline database. */
    public static final int TypeOffLineLocation = 66;
    /** Fix from the network (cell / Wi-Fi). */
    public static final int TypeNetWorkLocation = 161;
    /** The location server failed. */
    public static final int TypeServerError = 167;

    private int locType = TypeCriteriaException;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private int satelliteNumber = -1;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String street;
    private String streetNumber;
    private String addrStr;

    public BDLocation() {
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    public void setSatelliteNumber(int satelliteNumber) {
        this.satelliteNumber = satelliteNumber;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    /**
     * The whole address; when none was set, the parts joined ("江苏省南京市玄武区中山路1号", a
     * municipality's repeated "上海市" written once), or null when there are no parts either.
     */
    public String getAddrStr() {
        if (addrStr != null) {
            return addrStr;
        }
        StringBuilder sb = new StringBuilder();
        String previous = null;
        for (String part : new String[] {province, city, district, street, streetNumber}) {
            if (part != null && !part.equals(previous)) {
                sb.append(part);
            }
            previous = part;
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    @Override
    public String toString() {
        return "BDLocation{locType=" + locType + ", latitude=" + latitude + ", longitude=" + longitude
                + ", radius=" + radius + ", province='" + province + "', city='" + city + "', cityCode='"
                + cityCode + "', district='" + district + "', street='" + street + "', addrStr='"
                + getAddrStr() + "'}";
    }
}
