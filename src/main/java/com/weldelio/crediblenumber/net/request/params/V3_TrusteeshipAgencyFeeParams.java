/*
 * Builds the request that puts an order's information fee in trust. orderId and orderVersion are
 * fixed in the constructor, while the five GPS fields are optional and are set afterwards on the
 * Parameter that getParameter returns. Parameter assigns no defaults, so any GPS field the caller
 * skips stays null.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * Puts the order's information fee in trust (billCommand.trusteeshipAgencyFee); the reply's bill
 * number is paid in the wallet. The GPS fields say where the driver was.
 */
public class V3_TrusteeshipAgencyFeeParams extends CommonParams {
    private Parameter parameter;

    public V3_TrusteeshipAgencyFeeParams(String orderId, String orderVersion) {
        parameter = new Parameter(orderId, orderVersion);
        setDestination("billCommand.trusteeshipAgencyFee");
    }

    public Parameter getParameter() {
        return parameter;
    }

    public class Parameter {
        private String orderId;
        private String orderVersion;
        /**
         * A city id, kept apart from the free-text gpsDetail and gpsRemark. Longitude and latitude
         * are strings, so no number format is enforced here.
         */
        private String gpsAddressCityId;
        private String gpsLongitude;
        private String gpsLatitude;
        private String gpsDetail;
        private String gpsRemark;

        public Parameter(String orderId, String orderVersion) {
            this.orderId = orderId;
            this.orderVersion = orderVersion;
        }

        public void setGpsAddressCityId(String gpsAddressCityId) {
            this.gpsAddressCityId = gpsAddressCityId;
        }

        public void setGpsLongitude(String gpsLongitude) {
            this.gpsLongitude = gpsLongitude;
        }

        public void setGpsLatitude(String gpsLatitude) {
            this.gpsLatitude = gpsLatitude;
        }

        public void setGpsDetail(String gpsDetail) {
            this.gpsDetail = gpsDetail;
        }

        public void setGpsRemark(String gpsRemark) {
            this.gpsRemark = gpsRemark;
        }
    }
}
