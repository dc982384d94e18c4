package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * Asks for one order as the driver sees it (driverOrderCommandV225.getOrderDetailByDriver), with
 * the driver's position for the distance to the pickup place.
 */
public class V4_GetOrderDetailByDriverParams extends CommonParams {
    private ParamsContent parameter;

    public V4_GetOrderDetailByDriverParams(String orderId, String longitude, String latitude) {
        parameter = new ParamsContent(orderId, longitude, latitude);
        setDestination("driverOrderCommandV225.getOrderDetailByDriver");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    public class ParamsContent {
        private String orderId;
        private String longitude;
        private String latitude;

        public ParamsContent(String orderId, String longitude, String latitude) {
            this.orderId = orderId;
            this.longitude = longitude;
            this.latitude = latitude;
        }
    }
}
