package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * Asks for the text and link with which the driver shares an order (driverOrderCommandV225.getShareInfo).
 */
public class V4_ShareParams extends CommonParams {
    private ParamsContent parameter;

    public V4_ShareParams(String orderId) {
        parameter = new ParamsContent(orderId);
        setDestination("driverOrderCommandV225.getShareInfo");
    }

    public class ParamsContent {
        private String orderId;

        public ParamsContent(String orderId) {
            this.orderId = orderId;
        }
    }
}
