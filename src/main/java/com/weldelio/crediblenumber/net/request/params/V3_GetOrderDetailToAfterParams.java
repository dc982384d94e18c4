/*
 * Wraps one order id in a ParamsContent and sets the destination, both in the constructor.
 * getParameter hands out that same object, and the class offers no way to change the id
 * afterwards.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * Asks for an order's detail after the deal (driverOrderCommand.getOrderDetailToAfter).
 */
public class V3_GetOrderDetailToAfterParams extends CommonParams {
    private ParamsContent parameter;

    public V3_GetOrderDetailToAfterParams(String orderId) {
        parameter = new ParamsContent(orderId);
        setDestination("driverOrderCommand.getOrderDetailToAfter");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    /**
     * An inner, non-static class, so each instance belongs to the params object that built it.
     */
    public class ParamsContent {
        private String orderId;

        public ParamsContent(String orderId) {
            this.orderId = orderId;
        }
    }
}
