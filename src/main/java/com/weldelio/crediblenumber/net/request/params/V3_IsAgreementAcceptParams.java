/*
 * Wraps one order id in a ParamsContent and sets the destination, both once in the constructor.
 * getParameter returns that single object, whose id has no setter, so a new check needs a new
 * params object.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * Asks whether the driver has accepted the order's transport agreement (driverOrderCommandV230.isAgreementAccept).
 */
public class V3_IsAgreementAcceptParams extends CommonParams {
    private ParamsContent parameter;

    public V3_IsAgreementAcceptParams(String orderId) {
        parameter = new ParamsContent(orderId);
        setDestination("driverOrderCommandV230.isAgreementAccept");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    /**
     * Inner and non-static, so each instance belongs to the params object that created it.
     */
    public class ParamsContent {
        private String orderId;

        public ParamsContent(String orderId) {
            this.orderId = orderId;
        }
    }
}
