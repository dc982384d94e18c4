/*
 * Carries an order id and a version under the "billCommand.sureReceive" destination, both fixed
 * when the object is built. toString joins the nested content with the superclass string.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class ReceiveGoodsParams extends CommonParams {
    private ParamsContent parameter;

    public ReceiveGoodsParams(String orderId, String version) {
        setDestination("billCommand.sureReceive");
        parameter = new ParamsContent(orderId, version);
    }

    @Override
    public String toString() {
        return "ReceiveGoodsParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    public class ParamsContent {
        private String orderId;
        private String version;

        public ParamsContent(String orderId, String version) {
            this.orderId = orderId;
            this.version = version;
        }

        /**
         * Each value is wrapped in single quotes; a null value appears as 'null' through string
         * concatenation.
         */
        @Override
        public String toString() {
            return "ParamsContent{" +
                    "orderId='" + orderId + '\'' +
                    ", version='" + version + '\'' +
                    '}';
        }
    }
}
