/*
 * Collects map-view search settings for the "driverOrderCommandV220.getNearGoodsToMapV210"
 * command. The constructor sets only the destination. The caller obtains the content object
 * through getParameter and sets position, zoom level, truck filters, destination cities and city
 * id one by one. Any value not set stays null.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

import java.util.ArrayList;

public class V3_AroundGoodsMapParams extends CommonParams {

	/**
	 * Created once and never replaced, so every getParameter call returns this same object.
	 */
	private ParamsContent parameter = new ParamsContent();

    public V3_AroundGoodsMapParams(){
        setDestination("driverOrderCommandV220.getNearGoodsToMapV210");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    public class ParamsContent{
        private String longitude; // 经度
        private String latitude; // 纬度
        private String baiduMapLevel; // 百度地图缩放级别
        private String truckTypeId; // 车型ID
        private String truckLengthId; // 车长ID
        private ArrayList<String> destinationCityIds; // 目的地城市
        private String cityId;

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setBaiduMapLevel(String baiduMapLevel) {
            this.baiduMapLevel = baiduMapLevel;
        }

        public void setTruckTypeId(String truckTypeId) {
            this.truckTypeId = truckTypeId;
        }

        public void setTruckLengthId(String truckLengthId) {
            this.truckLengthId = truckLengthId;
        }

        /**
         * Stores the caller's list itself, not a copy, so adding to or clearing that list later
         * changes what this request holds. Passing null leaves the field null.
         */
        public void setDestinationCityIds(ArrayList<String> destinationCityIds) {
            this.destinationCityIds = destinationCityIds;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        /**
         * destinationCityIds is printed through ArrayList.toString, so it appears as, for example,
         * [a, b] without quotes, while the string fields are quoted.
         */
        @Override
        public String toString() {
            return "ParamsContent{" +
                    "longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", baiduMapLevel='" + baiduMapLevel + '\'' +
                    ", truckTypeId='" + truckTypeId + '\'' +
                    ", truckLengthId='" + truckLengthId + '\'' +
                    ", destinationCityIds=" + destinationCityIds +
                    ", cityId='" + cityId + '\'' +
                    '}';
        }
    }
}
