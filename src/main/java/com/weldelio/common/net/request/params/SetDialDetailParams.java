/*
 * Carries call details for an order (the called mobile, call time and call type) to
 * "ownerOrderCommandV220.setDialDetail". The constructor creates an empty ParamsContent and sets
 * the destination. Callers fill it through getParameter(), and every field has both a getter and a
 * setter, so values can be read back before sending. Nothing is validated or defaulted, so unset
 * fields stay null. The content also holds GPS location fields and a checkMD5 string.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class SetDialDetailParams extends CommonParams {
    private ParamsContent parameter;

    public SetDialDetailParams() {
        parameter = new ParamsContent();
        setDestination("ownerOrderCommandV220.setDialDetail");
    }

    /**
     * Returns the same nested object on every call, so changes made through it apply to this
     * request in place.
     */
    public ParamsContent getParameter() {
        return parameter;
    }

    public class ParamsContent {

        private String orderId;
        private String calledMobile;
        private String callTime;
        private String callType;
        //具体地点所属城市ID
        private String gpsAddressCityId;
        //经度
        private String gpsLongitude;
        //纬度
        private String gpsLatitude;
        //详细地址
        private String gpsDetail;
        //带回来GPS信息时备注信息
        private String gpsRemark;
        /**
         * This string is stored exactly as the caller passes it; nothing in this class computes or
         * checks it.
         */
        private String checkMD5;

        public void setCheckMD5(String checkMD5) {
            this.checkMD5 = checkMD5;
        }

        public String getCheckMD5() {
            return checkMD5;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setCalledMobile(String calledMobile) {
            this.calledMobile = calledMobile;
        }

        public String getCalledMobile() {
            return calledMobile;
        }

        public void setCallTime(String callTime) {
            this.callTime = callTime;
        }

        public String getCallTime() {
            return callTime;
        }

        public void setCallType(String callType) {
            this.callType = callType;
        }

        public String getCallType() {
            return callType;
        }

        public void setGpsAddressCityId(String gpsAddressCityId) {
            this.gpsAddressCityId = gpsAddressCityId;
        }

        public String getGpsAddressCityId() {
            return gpsAddressCityId;
        }

        public void setGpsLongitude(String gpsLongitude) {
            this.gpsLongitude = gpsLongitude;
        }

        public String getGpsLongitude() {
            return gpsLongitude;
        }

        public void setGpsLatitude(String gpsLatitude) {
            this.gpsLatitude = gpsLatitude;
        }

        public String getGpsLatitude() {
            return gpsLatitude;
        }

        public void setGpsDetail(String gpsDetail) {
            this.gpsDetail = gpsDetail;
        }

        public String getGpsDetail() {
            return gpsDetail;
        }

        public void setGpsRemark(String gpsRemark) {
            this.gpsRemark = gpsRemark;
        }

        public String getGpsRemark() {
            return gpsRemark;
        }
    }
}
