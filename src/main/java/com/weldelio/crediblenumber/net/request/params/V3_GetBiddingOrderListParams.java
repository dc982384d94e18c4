/*
 * Builds the request for one order's detail before the deal. The constructor takes the driver's
 * position and the order id and fixes the command name, and the class adds no setter for the
 * content afterwards.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * Asks for an order's detail before the deal, with the driver's position
 * (driverOrderCommand.getBiddingOrderDetail).
 */
public class V3_GetBiddingOrderListParams extends CommonParams {
    private ParamsContent parameter;

    /**
     * Longitude comes before latitude. Both are strings, so swapping them still compiles and sends
     * a wrong position.
     */
    public V3_GetBiddingOrderListParams(String longitude, String latitude, String orderId) {
        parameter = new ParamsContent(longitude, latitude, orderId);
        setDestination("driverOrderCommand.getBiddingOrderDetail");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    public class ParamsContent {
        private String longitude;
        private String latitude;
        private String orderId;

        public ParamsContent(String longitude, String latitude, String orderId) {
            this.longitude = longitude;
            this.latitude = latitude;
            this.orderId = orderId;
        }
    }
}
