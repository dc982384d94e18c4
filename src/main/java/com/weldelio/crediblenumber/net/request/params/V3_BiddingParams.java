/*
 * Gathers a driver's bid on an order for the "driverOrderCommandV230.biddingOrderV230" command. No
 * argument is taken at construction. Instead, the caller gets the content object through
 * getParameter and sets the order id and version, the transport and deposit fees, and the GPS
 * details. Every field is a string held as given, so amounts keep whatever text form the caller
 * supplies.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V3_BiddingParams extends CommonParams {
    /**
     * Made once and never replaced, so every getParameter call returns the same object.
     */
    private ParamsContent parameter = new ParamsContent();

    public V3_BiddingParams() {
        setDestination("driverOrderCommandV230.biddingOrderV230");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    /**
     * Nine string fields, each with a plain getter and setter that touch only that field. Unset
     * fields remain null and print as null.
     */
    public class ParamsContent {
        private String orderId;
        private String version;
        /**
         * The fees are strings rather than numbers, so a value such as "1500.00" is stored exactly
         * as typed, with no rounding or validation here.
         */
        private String transportFee;
        private String depositFee;
        private String gpsAddressCityId;
        private String gpsLongitude;
        private String gpsLatitude;
        private String gpsDetail;
        private String gpsRemark;

        public String getDepositFee() {
            return depositFee;
        }

        public void setDepositFee(String depositFee) {
            this.depositFee = depositFee;
        }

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

        public String getTransportFee() {
            return transportFee;
        }

        public void setTransportFee(String transportFee) {
            this.transportFee = transportFee;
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

        /**
         * Prints the fields in declaration order, which is orderId, version, the two fees, then
         * the five GPS fields, not the order in which the accessors are written above.
         */
        @Override
        public String toString() {
            return "ParamsContent{" +
                    "orderId='" + orderId + '\'' +
                    ", version='" + version + '\'' +
                    ", transportFee='" + transportFee + '\'' +
                    ", depositFee='" + depositFee + '\'' +
                    ", gpsAddressCityId='" + gpsAddressCityId + '\'' +
                    ", gpsLongitude='" + gpsLongitude + '\'' +
                    ", gpsLatitude='" + gpsLatitude + '\'' +
                    ", gpsDetail='" + gpsDetail + '\'' +
                    ", gpsRemark='" + gpsRemark + '\'' +
                    '}';
        }
    }
}
