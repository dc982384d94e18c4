/*
 * Holds the arguments for the "driverOrderCommandV220.getOrderbyMapList" command: position, city,
 * truck type and length, destination cities, map zoom level, page and query time. All nine are
 * passed in one constructor call and copied into a ParamsContent. The inner setters can change
 * them, but the outer class exposes no accessor to reach that object.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

import java.util.ArrayList;

public class V3_GetAroundGoodsNearByMap extends CommonParams {

	private ParamsContent parameter = new ParamsContent();

    /**
     * Argument order matters because eight of the nine are strings. Swapping longitude and
     * latitude, or page and querytime, compiles without error and puts the values in the wrong
     * fields.
     */
    public V3_GetAroundGoodsNearByMap(
            String longitude, String latitude,String cityId,
            String truckTypeId,String truckLengthId,
            ArrayList<String> destinationCityIds,String baiduMapLevel
            , String page, String querytime){
        // The destinationCityIds list is stored by reference, so later changes to the caller's
        // list show in this request.
        parameter  = new ParamsContent(longitude, latitude,cityId,truckTypeId,truckLengthId,destinationCityIds,baiduMapLevel,page,querytime);
        setDestination("driverOrderCommandV220.getOrderbyMapList");
    }

    /**
     * This class has no toString of its own, so printing it shows only the default Object form.
     */
    public class ParamsContent {
        private String page;
        private String queryTime;

        private String longitude; // 经度
        private String latitude; // 纬度
        private String baiduMapLevel; // 百度地图缩放级别
        private String truckTypeId; // 车型ID
        private String truckLengthId; // 车长ID
        private ArrayList<String> destinationCityIds; // 目的地城市
        private String cityId;

        public ParamsContent(){

        }

        /**
         * The assignments in the body run in a different order from the parameters, but each
         * argument goes to its matching field.
         */
        public ParamsContent(
                String longitude, String latitude,String cityId,
                String truckTypeId,String truckLengthId,
                ArrayList<String> destinationCityIds,String baiduMapLevel
                , String page,String querytime){
            this.page = page;
            this.queryTime=querytime;
            this.longitude=longitude;
            this.latitude=latitude;
            this.cityId=cityId;
            this.truckTypeId=truckTypeId;
            this.truckLengthId=truckLengthId;
            this.destinationCityIds=destinationCityIds;
            this.baiduMapLevel=baiduMapLevel;
        }
        public void setPage(String page){
            this.page = page;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setTruckTypeId(String truckTypeId) {
            this.truckTypeId = truckTypeId;
        }

        public void setTruckLengthId(String truckLengthId) {
            this.truckLengthId = truckLengthId;
        }

        /**
         * Stores the given list itself, not a copy; passing null leaves the field null.
         */
        public void setDestinationCityIds(ArrayList<String> destinationCityIds) {
            this.destinationCityIds = destinationCityIds;
        }

        /**
         * The zoom level is kept as a string, so nothing here checks its range.
         */
        public void setBaiduMapLevel(String baiduMapLevel) {
            this.baiduMapLevel = baiduMapLevel;
        }
    }
}
