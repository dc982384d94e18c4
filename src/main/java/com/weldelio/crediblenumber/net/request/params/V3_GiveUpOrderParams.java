/*
 * Builds the request for giving up an order: the constructor packs orderId and version into a
 * Parameter and passes "driverOrderCommand.giveUpOrder" to the inherited setDestination.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * @Description 放弃订单请求
 */
public class V3_GiveUpOrderParams extends CommonParams {

    /**
     * The constructor assigns a new Parameter, so the empty object created here is discarded as
     * soon as construction finishes.
     */
    private Parameter parameter = new Parameter();

    public V3_GiveUpOrderParams(String orderId, String version) {
        parameter = new Parameter(orderId, version);
        setDestination("driverOrderCommand.giveUpOrder");
    }

    public Parameter getParameter() {
        return parameter;
    }

    /**
     * Non-static inner class, so each Parameter holds a reference to its enclosing params object;
     * it has setters but no getters.
     */
    public class Parameter {

        private String orderId;

        private String version;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public Parameter() {
            super();
        }

        public Parameter(String orderId, String version) {
            super();
            this.orderId = orderId;
            this.version = version;
        }

    }

}
