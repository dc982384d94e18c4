/*
 * Builds a "goodsCommand.repealPreOrder" request whose payload is a pre-order id and a version.
 * Both are fixed at construction, because ParamsContent has no setters and the outer field has no
 * accessor.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

//撤回报价
public class WithdrawBiddenPriceParams extends CommonParams {

    private ParamsContent parameter;


    public WithdrawBiddenPriceParams(String preOrderId, String version) {

        this.parameter = new ParamsContent(preOrderId,version);
        setDestination("goodsCommand.repealPreOrder");
    }

    /**
     * Prints the nested payload followed by the inherited CommonParams text.
     */
    @Override
    public String toString() {
        return "AdjustBiddenPriceParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    public class ParamsContent{



        private String preOrderId;//预订单id
        private String version;

        /**
         * This is the only constructor, so both values must be supplied together.
         */
        public ParamsContent(String preOrderId, String version) {
            this.preOrderId = preOrderId;
            this.version = version;
        }

        @Override
        public String toString() {
            return "ParamsContent{" +
                    "preOrderId='" + preOrderId + '\'' +
                    ", version='" + version + '\'' +
                    '}';
        }

    }
}
