/*
 * Builds the request for goodsCommand.adjustPreOrder. The constructor stores the new transport
 * fee, the pre-order id and a version string together in a ParamsContent, then passes the command
 * name to setDestination.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class AdjustBiddenPriceParams extends CommonParams {

    private ParamsContent parameter;

    public AdjustBiddenPriceParams(String transportFee, String preOrderId, String version) {
        parameter = new ParamsContent(transportFee, preOrderId, version);
        setDestination("goodsCommand.adjustPreOrder");
    }

    @Override
    public String toString() {
        // Example: fee "500", id "p1" and version "3" give
        // AdjustBiddenPriceParams{parameter=ParamsContent{transportFee='500', preOrderId='p1',
        // version='3'}}, followed by a space and CommonParams' toString.
        return "AdjustBiddenPriceParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    /**
     * All three values are fixed at construction; there are no setters to change them later.
     */
    public class ParamsContent {
        private String transportFee;
        private String preOrderId;
        private String version;

        public ParamsContent(String transportFee, String preOrderId, String version) {
            this.transportFee = transportFee;
            this.preOrderId = preOrderId;
            this.version = version;
        }

        @Override
        public String toString() {
            return "ParamsContent{" +
                    "transportFee='" + transportFee + '\'' +
                    ", preOrderId='" + preOrderId + '\'' +
                    ", version='" + version + '\'' +
                    '}';
        }
    }
}
