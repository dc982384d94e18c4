/*
 * Holds one order from the driver's own order list as plain strings: route, goods, truck, fees,
 * owner, and the sender and receiver at each end. Every field is private and only read through a
 * getter. No constructor or setter assigns the fields, so they stay null unless filled by
 * reflection or Java deserialization. The status string places the order in a stage, and the
 * latitude and longitude pairs are text that must be parsed before use as coordinates. toString
 * prints every field.
 */
package com.weldelio.crediblenumber.model;

import java.io.Serializable;

/** One row of the driver's order list (driverOrderCommandV220.getMyOrder). */
public class MyOrderListItem implements Serializable {
    /**
     * Fixed at 1, so objects serialized before a field was added or removed still read back: new
     * fields come back null and dropped ones are ignored. Changing this number makes earlier
     * serialized copies fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String orderId;
    private String version;
    /**
     * Kept as text, and two codes can share one stage: "8" and "9" both mean waiting for a rating,
     * so a check for that stage must test both strings with equals.
     */
    private String status; // "1"-"3" to accept, "4" to pay, "5"-"6" picking up, "7" delivering, "8"-"9" to rate, "10"-"11" rated
    private String depart;
    private String depart2; // city of the departure
    private String departDetail;
    /**
     * The coordinates of both ends are text. Double.parseDouble throws NullPointerException on
     * null and NumberFormatException on non-numeric text, so both cases need handling before a
     * route is drawn.
     */
    private String departLat;
    private String departLng;
    private String destination;
    private String destination2; // city of the destination
    private String destinationDetail;
    private String destinationLat;
    private String destinationLng;
    private String goodsName;
    private String weight;
    private String volume;
    private String truckTypeName;
    private String truckLengthName;
    private String loadDate; // milliseconds when all digits, else shown as text
    private String creatTime;
    private String agencyFee;
    private String agencyFeeStatus;
    private String feeManagedStatus;
    private String freightFee;
    /**
     * These flags are strings, not booleans, so a check must compare them with the expected code
     * string rather than test them as true or false.
     */
    private String isFreightFeeManaged;
    private String isDeliveryFeeManaged;
    private String isCarpool;
    private String ownerId;
    private String ownerName;
    private String ownerMobile;
    private String ownerCommentLevel;
    private String iconURL; // owner's head photo
    private String iconKey;
    private String senderName;
    private String senderMobile;
    private String receiverName;
    private String receiverMobile;

    /**
     * Only getters follow, so through its public methods an item cannot change once loaded.
     * Showing a new status means replacing the whole item, and each getter may return null.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getVersion() {
        return version;
    }

    public String getStatus() {
        return status;
    }

    public String getDepart() {
        return depart;
    }

    public String getDepart2() {
        return depart2;
    }

    public String getDepartDetail() {
        return departDetail;
    }

    public String getDepartLat() {
        return departLat;
    }

    public String getDepartLng() {
        return departLng;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestination2() {
        return destination2;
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

    public String getGoodsName() {
        return goodsName;
    }

    public String getWeight() {
        return weight;
    }

    public String getVolume() {
        return volume;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public String getTruckLengthName() {
        return truckLengthName;
    }

    public String getLoadDate() {
        return loadDate;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String getAgencyFee() {
        return agencyFee;
    }

    public String getAgencyFeeStatus() {
        return agencyFeeStatus;
    }

    public String getFeeManagedStatus() {
        return feeManagedStatus;
    }

    public String getFreightFee() {
        return freightFee;
    }

    public String getIsFreightFeeManaged() {
        return isFreightFeeManaged;
    }

    public String getIsDeliveryFeeManaged() {
        return isDeliveryFeeManaged;
    }

    public String getIsCarpool() {
        return isCarpool;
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

    public String getOwnerCommentLevel() {
        return ownerCommentLevel;
    }

    public String getIconURL() {
        return iconURL;
    }

    public String getIconKey() {
        return iconKey;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    /**
     * Joins every field as name='value'. A null field prints as 'null' because string
     * concatenation turns null into "null", for example orderId='null'. Owner, sender and receiver
     * names and mobiles are part of the text, so any log of it carries contact data.
     */
    @Override
    public String toString() {
        return "MyOrderListItem{"
                + "orderId='" + orderId + '\''
                + ", version='" + version + '\''
                + ", status='" + status + '\''
                + ", depart='" + depart + '\''
                + ", depart2='" + depart2 + '\''
                + ", departDetail='" + departDetail + '\''
                + ", departLat='" + departLat + '\''
                + ", departLng='" + departLng + '\''
                + ", destination='" + destination + '\''
                + ", destination2='" + destination2 + '\''
                + ", destinationDetail='" + destinationDetail + '\''
                + ", destinationLat='" + destinationLat + '\''
                + ", destinationLng='" + destinationLng + '\''
                + ", goodsName='" + goodsName + '\''
                + ", weight='" + weight + '\''
                + ", volume='" + volume + '\''
                + ", truckTypeName='" + truckTypeName + '\''
                + ", truckLengthName='" + truckLengthName + '\''
                + ", loadDate='" + loadDate + '\''
                + ", creatTime='" + creatTime + '\''
                + ", agencyFee='" + agencyFee + '\''
                + ", agencyFeeStatus='" + agencyFeeStatus + '\''
                + ", feeManagedStatus='" + feeManagedStatus + '\''
                + ", freightFee='" + freightFee + '\''
                + ", isFreightFeeManaged='" + isFreightFeeManaged + '\''
                + ", isDeliveryFeeManaged='" + isDeliveryFeeManaged + '\''
                + ", isCarpool='" + isCarpool + '\''
                + ", ownerId='" + ownerId + '\''
                + ", ownerName='" + ownerName + '\''
                + ", ownerMobile='" + ownerMobile + '\''
                + ", ownerCommentLevel='" + ownerCommentLevel + '\''
                + ", iconURL='" + iconURL + '\''
                + ", iconKey='" + iconKey + '\''
                + ", senderName='" + senderName + '\''
                + ", senderMobile='" + senderMobile + '\''
                + ", receiverName='" + receiverName + '\''
                + ", receiverMobile='" + receiverMobile + '\''
                + "}";
    }
}
