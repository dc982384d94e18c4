/*
 * Builds the offline bidding request: the constructor copies orderId, the list of other order ids
 * and version into the ParamsContent created with the field, then sets the destination
 * "driverOrderCommand.listenSingleBiddingOrder".
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

import java.util.ArrayList;

/**
 * @Description 线下抢单
 */
public class V3_In_Listen_BiddingParams extends CommonParams {

    private ParamsContent parameter = new ParamsContent();

    public V3_In_Listen_BiddingParams(String orderId, ArrayList<String> otherOrderIds, String version) {
        parameter.setOrderId(orderId);
        // The list reference is stored as passed, not copied, so later changes the caller makes to
        // that ArrayList show up in this request; a null list is stored as null.
        parameter.setOtherOrderIds(otherOrderIds);
        parameter.setVersion(version);
        setDestination("driverOrderCommand.listenSingleBiddingOrder");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    /**
     * Non-static inner class; an instance exists only together with an enclosing params object.
     */
    public class ParamsContent {

        /**
         * 订单的id
         */
        private String orderId;

        /**
         * 其他订单id
         */
        private ArrayList<String> otherOrderIds;

        private String version;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public ArrayList<String> getOtherOrderIds() {
            return otherOrderIds;
        }

        public void setOtherOrderIds(ArrayList<String> otherOrderIds) {
            this.otherOrderIds = otherOrderIds;
        }
    }

}
