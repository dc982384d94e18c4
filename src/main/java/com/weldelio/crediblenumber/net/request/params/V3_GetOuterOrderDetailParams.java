/*
 * Wraps one order id in a ParamsContent and sets the destination, both in the constructor.
 * getParameter returns that same object, and the id has no setter, so it stays as first given.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * Asks for a city-to-city order's detail (driverOrderCommand.getOuterOrderDetail).
 */
public class V3_GetOuterOrderDetailParams extends CommonParams {
    private ParamsContent parameter;

    public V3_GetOuterOrderDetailParams(String orderId) {
        parameter = new ParamsContent(orderId);
        setDestination("driverOrderCommand.getOuterOrderDetail");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    /**
     * Inner and non-static, so each instance is bound to the params object that created it.
     */
    public class ParamsContent {
        private String orderId;

        public ParamsContent(String orderId) {
            this.orderId = orderId;
        }
    }
}
