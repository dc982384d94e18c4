/*
 * Holds the goods count of one city, drawn as a bubble on the around-goods map: the city code and
 * name, the count, and the bubble's coordinates. All five values are read-only strings. The count
 * and the coordinates must be parsed before use, for example "12" to 12 with Integer.parseInt.
 */
package com.weldelio.crediblenumber.model;

import java.io.Serializable;

/**
 * Number of goods in one city, drawn as a bubble on the around-goods map (orderStatistical).
 */
public class V3_AroundGoodsMapStatisticalData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String cityCode;
    private String cityName;
    /**
     * Text, not an int: Integer.parseInt throws NumberFormatException on null or on any non-digit
     * text such as "1.0".
     */
    private String count;
    private String latitude;
    private String longitude;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCount() {
        return count;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "V3_AroundGoodsMapStatisticalData{"
                + "cityCode='" + cityCode + '\''
                + ", cityName='" + cityName + '\''
                + ", count='" + count + '\''
                + ", latitude='" + latitude + '\''
                + ", longitude='" + longitude + '\''
                + "}";
    }
}
