/*
 * Builds the request for the command goodsCommand.acceptOrderAgreement. The constructor wraps the
 * order id in a ParamsContent held in parameter, then passes the command name to setDestination
 * from CommonParams.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class AcceptDriverProtocolParams extends CommonParams {
    private ParamsContent parameter;

    public AcceptDriverProtocolParams(String orderId) {
        parameter = new ParamsContent(orderId);
        setDestination("goodsCommand.acceptOrderAgreement");
    }

    @Override
    public String toString() {
        // Nests ParamsContent's own toString, then appends a space and CommonParams' toString.
        return "AcceptDriverProtocolParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    /**
     * A non-static inner class, so each instance is tied to its enclosing params object. The order
     * id is its only value and has no setter.
     */
    public class ParamsContent {
        private String orderId;

        public ParamsContent(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public String toString() {
            return "ParamsContent{" +
                    "orderId='" + orderId + '\'' +
                    '}';
        }
    }
}
