/*
 * Carries one order as a single Result of about eighty string fields, reached through getResult
 * and read through plain getters, with no parsing, defaults or setters. Related values arrive as
 * groups of separate fields: each fee beside its status, each remark file as a URL and key, and
 * each place as three parts with city, detail and coordinates. Result is a static nested class, so
 * it keeps no reference to the reply that held it. Since nothing here converts a value, callers
 * parse numbers, coordinates and flags themselves and handle null for any field the reply omitted.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.io.Serializable;

/**
 * Reply to driverOrderCommandV225.getOrderDetailByDriver: one order as the driver sees it (route,
 * goods, fees and their states, the shipper, the driver's own quote, refund state). All values are
 * strings as the server sends them.
 */
public class V4_GetOrderDetailByDriverResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    /**
     * Null until set; no setter exists here, so callers only read the order and check it for null
     * first.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    /** The order; preOrder* is the driver's own quote ("" when he has not bid). */
    public static class Result implements Serializable {
        /**
         * Result keeps its own version id because it implements Serializable apart from the reply.
         */
        private static final long serialVersionUID = 1L;
        /**
         * orderId, serialNo and version come as three separate strings; no getter here joins or
         * checks them.
         */
        private String orderId;
        private String serialNo;
        private String version;
        /**
         * Holds a status code as a string; this class defines no constants for it, so callers
         * compare the raw text.
         */
        private String orderStatus;
        /**
         * orderCreateTime and loadDate are strings with no format fixed by this class; callers
         * parse them before any date arithmetic.
         */
        private String orderCreateTime;
        private String loadDate;
        private String goodsName;
        private String weight;
        private String volume;
        private String packingStyle;
        private String loadType;
        private String truckTypeId;
        private String truckTypeName;
        private String truckLengthName;
        /**
         * The depart place comes as three parts plus city and detail text; depart1 to depart3 are
         * kept apart, so the caller builds a full address.
         */
        private String depart1;
        private String depart2;
        private String depart3;
        private String departCity;
        private String departDetail;
        /**
         * Coordinates arrive as strings; a caller turns them into numbers, for example with
         * Double.parseDouble, and must handle null or empty values, which that method rejects.
         */
        private String departLat;
        private String departLng;
        /**
         * departDistance and distance are two separate strings with no unit fixed here; neither
         * getter computes anything from the coordinates.
         */
        private String departDistance;
        private String distance;
        /**
         * The destination mirrors the depart group: three parts, city, detail and coordinates,
         * plus the receiver's name and mobile.
         */
        private String destination1;
        private String destination2;
        private String destination3;
        private String destinationCity;
        private String destinationDetail;
        private String destinationLat;
        private String destinationLng;
        private String destinationName;
        private String destinationMobile;
        /**
         * senderName and senderMobile are kept apart from the owner fields below, so the two
         * contacts are read separately.
         */
        private String senderName;
        private String senderMobile;
        /**
         * Each fee sits beside its status field, agencyFee with agencyFeeStatus and so on through
         * backFee; the amount and its status are read separately, and neither getter checks the
         * other.
         */
        private String agencyFee;
        private String agencyFeeStatus;
        private String freightFee;
        private String freightFeeStatus;
        private String aheadFee;
        private String aheadFeeStatus;
        private String deliveryFee;
        private String deliveryFeeStatus;
        private String backFee;
        private String backFeeStatus;
        /**
         * depositFee has no status field of its own, unlike the five fees above it.
         */
        private String depositFee;
        /**
         * Three managed flags, one each for the freight, ahead and delivery fees; the agency and
         * back fees have none.
         */
        private String isFreightFeeManaged;
        private String isAheadFeeManaged;
        private String isDeliveryFeeManaged;
        private String payStyle;
        private String isCarpool;
        private String isDesignate;
        private String textRemark;
        /**
         * Each remark file comes as a URL and key pair, audio and picture alike; textRemark is the
         * only remark carried inline.
         */
        private String audioRemarkURL;
        private String audioRemarkKey;
        private String pictureRemarkURL;
        private String pictureRemarkKey;
        /**
         * Owner fields: id, name, mobile, icon URL and key, comment level and ID number, all
         * strings as received.
         */
        private String ownerId;
        private String ownerName;
        private String ownerMobile;
        private String ownerIconURL;
        private String ownerIconKey;
        private String ownerCommentLevel;
        private String ownerIdNo;
        private String orderCount;
        /**
         * The driver's side: his ID number, the driver truck id with its type and length ids, and
         * the plate as one string, unlike the three-part plate of V3_TruckInfoDetailResponse.
         */
        private String driverIdNo;
        private String driverTruckId;
        private String driverTruckTypeId;
        private String driverTruckLengthId;
        private String plateNo;
        /**
         * Test preOrderId for empty before trusting preOrderVersion or preOrderFee; an empty id
         * means those fields carry no quote.
         */
        private String preOrderId;
        private String preOrderVersion;
        private String preOrderFee;
        /**
         * preOrderNum and pushNum are counts sent as strings; parse them before comparing, since
         * string order puts "10" before "9".
         */
        private String preOrderNum;
        private String pushNum;
        /**
         * Refund state spans isRefund, isOneselfRefund, refundId, refundVersion and refundStatus;
         * like the order, the refund carries its own id and version.
         */
        private String isRefund;
        private String isOneselfRefund;
        private String refundId;
        private String refundVersion;
        private String refundStatus;
        /**
         * csStatus is the last field; like every other field it has only a getter, so this class
         * never changes a loaded order.
         */
        private String csStatus;

        public String getOrderId() {
            return orderId;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getVersion() {
            return version;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderCreateTime() {
            return orderCreateTime;
        }

        public String getLoadDate() {
            return loadDate;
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

        public String getPackingStyle() {
            return packingStyle;
        }

        public String getLoadType() {
            return loadType;
        }

        public String getTruckTypeId() {
            return truckTypeId;
        }

        public String getTruckTypeName() {
            return truckTypeName;
        }

        public String getTruckLengthName() {
            return truckLengthName;
        }

        public String getDepart1() {
            return depart1;
        }

        public String getDepart2() {
            return depart2;
        }

        public String getDepart3() {
            return depart3;
        }

        public String getDepartCity() {
            return departCity;
        }

        public String getDepartDetail() {
            return departDetail;
        }

        /**
         * Returns the raw text; an empty string here fails Double.parseDouble with
         * NumberFormatException.
         */
        public String getDepartLat() {
            return departLat;
        }

        public String getDepartLng() {
            return departLng;
        }

        public String getDepartDistance() {
            return departDistance;
        }

        public String getDistance() {
            return distance;
        }

        public String getDestination1() {
            return destination1;
        }

        public String getDestination2() {
            return destination2;
        }

        public String getDestination3() {
            return destination3;
        }

        public String getDestinationCity() {
            return destinationCity;
        }

        public String getDestinationDetail() {
            return destinationDetail;
        }

        public String getDestinationLat() {
            return destinationLat;
        }

        public String getDestinationLng() {
            return destinationLng;
        }

        public String getDestinationName() {
            return destinationName;
        }

        public String getDestinationMobile() {
            return destinationMobile;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getSenderMobile() {
            return senderMobile;
        }

        public String getAgencyFee() {
            return agencyFee;
        }

        public String getAgencyFeeStatus() {
            return agencyFeeStatus;
        }

        public String getFreightFee() {
            return freightFee;
        }

        public String getFreightFeeStatus() {
            return freightFeeStatus;
        }

        public String getAheadFee() {
            return aheadFee;
        }

        public String getAheadFeeStatus() {
            return aheadFeeStatus;
        }

        public String getDeliveryFee() {
            return deliveryFee;
        }

        public String getDeliveryFeeStatus() {
            return deliveryFeeStatus;
        }

        public String getBackFee() {
            return backFee;
        }

        public String getBackFeeStatus() {
            return backFeeStatus;
        }

        public String getDepositFee() {
            return depositFee;
        }

        public String getIsFreightFeeManaged() {
            return isFreightFeeManaged;
        }

        public String getIsAheadFeeManaged() {
            return isAheadFeeManaged;
        }

        public String getIsDeliveryFeeManaged() {
            return isDeliveryFeeManaged;
        }

        public String getPayStyle() {
            return payStyle;
        }

        public String getIsCarpool() {
            return isCarpool;
        }

        public String getIsDesignate() {
            return isDesignate;
        }

        public String getTextRemark() {
            return textRemark;
        }

        public String getAudioRemarkURL() {
            return audioRemarkURL;
        }

        public String getAudioRemarkKey() {
            return audioRemarkKey;
        }

        public String getPictureRemarkURL() {
            return pictureRemarkURL;
        }

        public String getPictureRemarkKey() {
            return pictureRemarkKey;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getOwnerMobile() {
            return ownerMobile;
        }

        public String getOwnerIconURL() {
            return ownerIconURL;
        }

        public String getOwnerIconKey() {
            return ownerIconKey;
        }

        public String getOwnerCommentLevel() {
            return ownerCommentLevel;
        }

        public String getOwnerIdNo() {
            return ownerIdNo;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getDriverIdNo() {
            return driverIdNo;
        }

        public String getDriverTruckId() {
            return driverTruckId;
        }

        public String getDriverTruckTypeId() {
            return driverTruckTypeId;
        }

        public String getDriverTruckLengthId() {
            return driverTruckLengthId;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getPreOrderId() {
            return preOrderId;
        }

        public String getPreOrderVersion() {
            return preOrderVersion;
        }

        /**
         * Returns the quote amount as text, empty when there is no bid, so parse it only after
         * checking.
         */
        public String getPreOrderFee() {
            return preOrderFee;
        }

        public String getPreOrderNum() {
            return preOrderNum;
        }

        public String getPushNum() {
            return pushNum;
        }

        public String getIsRefund() {
            return isRefund;
        }

        public String getIsOneselfRefund() {
            return isOneselfRefund;
        }

        public String getRefundId() {
            return refundId;
        }

        public String getRefundVersion() {
            return refundVersion;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getCsStatus() {
            return csStatus;
        }
    }
}
