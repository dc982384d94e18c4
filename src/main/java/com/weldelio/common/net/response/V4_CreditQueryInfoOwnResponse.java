/*
 * Holds one page of orders as a Result with a total count and a list of OrderList entries, all
 * strings, read through getResult and plain getters. Nothing here parses, sorts or defaults a
 * value; each getter returns its field as received, including null. Result and OrderList are
 * static nested classes, so they hold no reference to an enclosing reply.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of one page of a user's orders in the credit query (V4_getCreditInfoOwnParams): a
 * shipper's listed goods, and whether the asking driver has quoted on each.
 */
public class V4_CreditQueryInfoOwnResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; no setter exists here, so callers only read it.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    /** The number of orders and this page's orders, newest first. */
    public static class Result implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Counts all orders, not only this page; comparing it with the entries already loaded
         * tells a caller whether more pages remain.
         */
        private String total;
        private ArrayList<OrderList> orderList;

        public String getTotal() {
            return total;
        }

        /**
         * Returns the list itself, not a copy, and null when the reply had none, so callers check
         * it before iterating.
         */
        public ArrayList<OrderList> getOrderList() {
            return orderList;
        }
    }

    /**
     * One order: route, update time (epoch milliseconds), loading date (epoch milliseconds or
     * text), goods, truck, fees (agencyFeeStatus "1" to "5"), isTransport ("0" no quote, "1" the
     * driver's quote preId at preversion for transportFee).
     */
    public static class OrderList implements Serializable {
        private static final long serialVersionUID = 1L;

        private String orderId;
        private String version;
        private String depart;
        private String destination;
        /**
         * updateTime and loadData are both strings; because loadData may be epoch milliseconds or
         * text, a caller tests whether it parses as a number before formatting it as a date.
         */
        private String updateTime;
        private String loadData;
        private String goodsName;
        private String weight;
        private String volume;
        /**
         * Type and length each come as an id and a display name pair.
         */
        private String truckTypeId;
        private String truckType;
        private String truckLengthID;
        private String truckLength;
        private String isFreightFeeManaged;
        private String agencyFee;
        private String agencyFeeStatus;
        /**
         * When isTransport is "0", callers leave preId, preversion and transportFee unused; only
         * "1" makes them the driver's quote.
         */
        private String isTransport;
        private String preId;
        private String preversion;
        private String transportFee;

        public String getOrderId() {
            return orderId;
        }

        public String getVersion() {
            return version;
        }

        public String getDepart() {
            return depart;
        }

        public String getDestination() {
            return destination;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getLoadData() {
            return loadData;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getWeight() {
            return weight;
        }

        public String getVolume() {
            return volume;
        }

        public String getTruckTypeId() {
            return truckTypeId;
        }

        public String getTruckType() {
            return truckType;
        }

        public String getTruckLengthID() {
            return truckLengthID;
        }

        public String getTruckLength() {
            return truckLength;
        }

        public String getIsFreightFeeManaged() {
            return isFreightFeeManaged;
        }

        public String getAgencyFee() {
            return agencyFee;
        }

        public String getAgencyFeeStatus() {
            return agencyFeeStatus;
        }

        public String getIsTransport() {
            return isTransport;
        }

        public String getPreId() {
            return preId;
        }

        public String getPreversion() {
            return preversion;
        }

        public String getTransportFee() {
            return transportFee;
        }
    }
}
