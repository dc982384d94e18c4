/*
 * Collects the search filters for offline order listening. The no-argument constructor sets the
 * destination "driverOrderCommandV220.searchListenSingle", and the outer setters forward each
 * filter into the single ParamsContent created with the field. Callers set only the filters they
 * need, and unset ones stay null. Coordinates go through setLongitud and setLatitud, which drop
 * blank input.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;
import com.weldelio.common.utils.StringUtils;

import java.util.ArrayList;

/**
 * @Description 线下听单搜索
 */
public class V3_ListenSingleParams extends CommonParams {

    private ParamsContent parameter = new ParamsContent();

    public V3_ListenSingleParams() {
        setDestination("driverOrderCommandV220.searchListenSingle");
    }

    public void setStartTime(String startTime) {
        this.parameter.setStartTime(startTime);
    }

    public void setStartCityId(String StartCityId) {
        this.parameter.setStartCityId(StartCityId);
    }

    public void setDestinationCityIds(ArrayList<String> destinationCityIds) {
        this.parameter.setDestinationCityIds(destinationCityIds);
    }

    /**
     * Because this forwards to ParamsContent.setLongitud, a blank longitude never reaches the
     * field.
     */
    public void setLongitud(String longitud) {
        this.parameter.setLongitud(longitud);
    }

    public void setLatitud(String latitud) {
        this.parameter.setLatitud(latitud);
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    public class ParamsContent {

        /**
         * 装货时间
         */
        private String startTime;

        /**
         * 出发区域ID
         */
        private String startCityId;

        /**
         * 目的区域ID
         */
        private ArrayList<String> destinationCityIds;

        /**
         * 经度
         */
        private String longitude;

        /**
         * 纬度
         */
        private String latitude;

        public String getLongitud() {
            return longitude;
        }

        /**
         * A value is stored only when StringUtils.isBlank rejects it as blank; a blank argument
         * leaves the previous value in place, so once set, longitude cannot be cleared through
         * this method. Example: setLongitud("120.1") followed by setLongitud("") keeps "120.1".
         */
        public void setLongitud(String longitude) {
            if (!StringUtils.isBlank(longitude)) {
                this.longitude = longitude;
            }
        }

        public String getLatitud() {
            return latitude;
        }

        /**
         * Follows the same rule as setLongitud: blank input is ignored, and the earlier latitude
         * stays, or null if none was set.
         */
        public void setLatitud(String latitude) {
            if (!StringUtils.isBlank(latitude)) {
                this.latitude = latitude;
            }
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartCityId() {
            return startCityId;
        }

        public void setStartCityId(String startCityId) {
            this.startCityId = startCityId;
        }

        public ArrayList<String> getDestinationCityIds() {
            return destinationCityIds;
        }

        public void setDestinationCityIds(ArrayList<String> destinationCityIds) {
            this.destinationCityIds = destinationCityIds;
        }

        /**
         * Includes all five fields, labelled with the field names longitude and latitude rather
         * than the accessor spellings.
         */
        @Override
        public String toString() {
            return "ParamsContent [startTime=" + startTime + ", startCityId=" + startCityId
                    + ", destinationCityIds=" + destinationCityIds + ", longitude=" + longitude
                    + ", latitude=" + latitude + "]";
        }

    }

}
