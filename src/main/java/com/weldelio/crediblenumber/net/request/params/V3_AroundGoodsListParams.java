/*
 * Builds the request for one page of nearby goods. The constructor fixes the command name, and the
 * caller fills the single ParamsContent obtained from getParameter. Every filter field starts null
 * and stays null unless its setter is called.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

import java.util.ArrayList;

/**
 * 附近货源列表: the goods nearest to a point, filtered by destinations and truck type and length,
 * one page at a time (page "1" refreshes; later pages send back page 1's date as queryTime).
 */
public class V3_AroundGoodsListParams extends CommonParams {
    /**
     * Created together with the request. getParameter returns this same object each time, so its
     * setters change the request in place.
     */
    private ParamsContent parameter = new ParamsContent();

    public V3_AroundGoodsListParams() {
        setDestination("driverOrderCommandV220.getNearGoodsList");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    /**
     * An inner class, so each instance belongs to an enclosing request object; here only that
     * request creates one.
     */
    public class ParamsContent {
        private ArrayList<String> destinationCityIds; // 目的地城市
        private String latitude; // 纬度
        private String longitude; // 经度
        private String truckTypeId; // 车型ID
        private String truckLengthId; // 车长ID
        private String page;
        private String queryTime;

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show up in
         * this request.
         */
        public void setDestinationCityIds(ArrayList<String> destinationCityIds) {
            this.destinationCityIds = destinationCityIds;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setTruckTypeId(String truckTypeId) {
            this.truckTypeId = truckTypeId;
        }

        public void setTruckLengthId(String truckLengthId) {
            this.truckLengthId = truckLengthId;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }

        @Override
        public String toString() {
            // An unset list prints as destinationCityIds=null, and unset strings print as 'null'.
            return "ParamsContent{destinationCityIds=" + destinationCityIds + ", latitude='" + latitude
                    + "', longitude='" + longitude + "', truckTypeId='" + truckTypeId + "', truckLengthId='"
                    + truckLengthId + "', page='" + page + "', queryTime='" + queryTime + "'}";
        }
    }
}
