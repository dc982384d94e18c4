/*
 * Builds the take-order request: the no-argument constructor sets the destination
 * "driverOrderCommand.vieOrder". Callers then fill the eagerly created ParamsContent through
 * getParameter with the order id, version, the driver's truck id and optional GPS details. The GPS
 * fields are independent strings with no checks between them, so latitude can be set without
 * longitude. toString covers only the three identifying fields.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * @Name V3_VieParams
 * @Description 我要接单
 */
public class V3_VieParams extends CommonParams {

    /**
     * Never null, since it is created here and no setter replaces it.
     */
    private ParamsContent parameter = new ParamsContent();

    public V3_VieParams() {
        setDestination("driverOrderCommand.vieOrder");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    /**
     * Non-static inner class tied to the enclosing params instance.
     */
    public class ParamsContent {

        /**
         * 订单号Id
         */
        private String orderId;

        /**
         * 订单号版本
         */
        private String version;

        /**
         * 司机车辆id
         */
        private String driverTruckId;

        /**
         * GPS所属城市id
         */
        private String gpsAddressCityId;

        /**
         * GPS经度
         */
        private String gpsLongitude;

        /**
         * GPS纬度
         */
        private String gpsLatitude;

        /**
         * GPS详细地址
         */
        private String gpsDetail;

        /**
         * GPS定位备注
         */
        private String gpsRemark;

        /**
         * The five GPS accessors store and return values unchanged; no coordinate range or format
         * is checked.
         */
        public String getGpsAddressCityId() {
            return gpsAddressCityId;
        }

        public void setGpsAddressCityId(String gpsAddressCityId) {
            this.gpsAddressCityId = gpsAddressCityId;
        }

        public String getGpsLongitude() {
            return gpsLongitude;
        }

        public void setGpsLongitude(String gpsLongitude) {
            this.gpsLongitude = gpsLongitude;
        }

        public String getGpsLatitude() {
            return gpsLatitude;
        }

        public void setGpsLatitude(String gpsLatitude) {
            this.gpsLatitude = gpsLatitude;
        }

        public String getGpsDetail() {
            return gpsDetail;
        }

        public void setGpsDetail(String gpsDetail) {
            this.gpsDetail = gpsDetail;
        }

        public String getGpsRemark() {
            return gpsRemark;
        }

        public void setGpsRemark(String gpsRemark) {
            this.gpsRemark = gpsRemark;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }


        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDriverTruckId() {
            return driverTruckId;
        }

        /**
         * Set separately from the order fields; nothing here ties it to orderId.
         */
        public void setDriverTruckId(String driverTruckId) {
            this.driverTruckId = driverTruckId;
        }

        /**
         * Omits all five GPS fields, so this text does not show location data even when it is set.
         */
        @Override
        public String toString() {
            return "ParamsContent [orderId=" + orderId + ", version=" + version + ", driverTruckId=" + driverTruckId + "]";
        }

    }

}
