/*
 * Builds the request for one in-city order's detail. The constructor stores the order id and sets
 * the command name, and this class adds no way to change the id later.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * Asks for an in-city order's detail (driverOrderCommand.getInnerOrderDetail).
 */
public class V3_GetInnerOrderDetailParams extends CommonParams {
    private ParamsContent parameter;

    public V3_GetInnerOrderDetailParams(String orderId) {
        parameter = new ParamsContent(orderId);
        setDestination("driverOrderCommand.getInnerOrderDetail");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    public class ParamsContent {
        private String orderId;

        public ParamsContent(String orderId) {
            this.orderId = orderId;
        }
    }
}
