/*
 * Holds the transport contract of one order as the viewContract reply delivers it. The response
 * wraps a single Orderinfo in result, and callers read each contract field through its getters.
 * All values, including the amounts, are kept as text exactly as received: nothing here parses,
 * checks or converts them. Only getters exist, so the shown code never changes a value once the
 * object is built.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/**
 * Reply to driverOrderCommandV225.viewContract: the transport contract of an order (its number,
 * the two parties, route, goods, fees, sender and receiver, the truck).
 */
public class V4_ViewContractResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    /**
     * Null unless something sets it, and nothing in this class does, so callers should check it
     * before reading fields.
     */
    private Orderinfo result;

    public Orderinfo getResult() {
        return result;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing
     * V4_ViewContractResponse.
     */
    public class Orderinfo {
        private String contractNo;
        private String ownerName;
        private String ownerIdNo;
        private String driverName;
        private String driverIdNo;
        private String driverMobile;
        private String departCity;
        private String destinationCity;
        /**
         * Weight and volume arrive as strings with no unit attached, so any unit shown must come
         * from the screen that displays them.
         */
        private String weight;
        private String volume;
        /**
         * The five fees are also text. Code that adds them, for example freight plus delivery,
         * must parse each one first and handle blank or non-numeric values.
         */
        private String freightFee;
        private String aheadFee;
        private String deliveryFee;
        private String backFee;
        private String agencyFee;
        private String sender;
        private String senderMobile;
        private String receiver;
        private String receiverMobile;
        private String plateNo;
        private String truckType;
        private String truckLength;

        public String getContractNo() {
            return contractNo;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getOwnerIdNo() {
            return ownerIdNo;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverIdNo() {
            return driverIdNo;
        }

        public String getDriverMobile() {
            return driverMobile;
        }

        public String getDepartCity() {
            return departCity;
        }

        public String getDestinationCity() {
            return destinationCity;
        }

        public String getWeight() {
            return weight;
        }

        public String getVolume() {
            return volume;
        }

        public String getFreightFee() {
            return freightFee;
        }

        public String getAheadFee() {
            return aheadFee;
        }

        public String getDeliveryFee() {
            return deliveryFee;
        }

        public String getBackFee() {
            return backFee;
        }

        public String getAgencyFee() {
            return agencyFee;
        }

        public String getSender() {
            return sender;
        }

        public String getSenderMobile() {
            return senderMobile;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getTruckType() {
            return truckType;
        }

        public String getTruckLength() {
            return truckLength;
        }
    }
}
