package com.weldelio.common.model;

import java.io.Serializable;

/**
 * One place of the area dictionary (province, city or district), in the app's own city ids.
 */
public class CityItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String cityId;
    private String cityName;
    private String flag; // "1" for a municipality that is a province and a city at once (上海, 北京 …)

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "CityItem{"
                + "cityId='" + cityId + '\''
                + ", cityName='" + cityName + '\''
                + ", flag='" + flag + '\''
                + "}";
    }
}
