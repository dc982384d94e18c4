/*
 * Holds one entry of the driver's call record: when the call was made, and the called owner's
 * name, number, photo and score. It also holds the order's start and end city, goods, and truck
 * type and length. Each value is a read-only string that nothing in the class assigns, and
 * toString lists all of them.
 */
package com.weldelio.crediblenumber.model;

import java.io.Serializable;

/** One call the driver made to a goods owner, in the call record list. */
public class V5_CallRecordListItemData implements Serializable {
    /**
     * Fixed at 1, so serialized records stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String orderId;
    private String callTime;
    private String calledUserName;
    private String calledUserNumber;
    private String calledUserIconUrl;
    private String calledUserIconKey;
    /**
     * A string: parse it before comparing scores, since as text "10" sorts before "9".
     */
    private String calledUserScore;
    private String startCity;
    private String endCity;
    private String goodsName;
    private String goodsWeight;
    private String goodsVolume;
    /**
     * Truck type and length come as single strings here, with no separate id as the goods list
     * rows have.
     */
    private String truckType;
    private String truckLength;
    private String isDeliveryFeeManaged;

    public String getOrderId() {
        return orderId;
    }

    public String getCallTime() {
        return callTime;
    }

    public String getCalledUserName() {
        return calledUserName;
    }

    public String getCalledUserNumber() {
        return calledUserNumber;
    }

    public String getCalledUserIconUrl() {
        return calledUserIconUrl;
    }

    public String getCalledUserIconKey() {
        return calledUserIconKey;
    }

    public String getCalledUserScore() {
        return calledUserScore;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getEndCity() {
        return endCity;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public String getGoodsVolume() {
        return goodsVolume;
    }

    public String getTruckType() {
        return truckType;
    }

    public String getTruckLength() {
        return truckLength;
    }

    public String getIsDeliveryFeeManaged() {
        return isDeliveryFeeManaged;
    }

    @Override
    public String toString() {
        // Prints every field as name='value', including the called number and name, so a logged
        // record carries contact data.
        return "V5_CallRecordListItemData{"
                + "orderId='" + orderId + '\''
                + ", callTime='" + callTime + '\''
                + ", calledUserName='" + calledUserName + '\''
                + ", calledUserNumber='" + calledUserNumber + '\''
                + ", calledUserIconUrl='" + calledUserIconUrl + '\''
                + ", calledUserIconKey='" + calledUserIconKey + '\''
                + ", calledUserScore='" + calledUserScore + '\''
                + ", startCity='" + startCity + '\''
                + ", endCity='" + endCity + '\''
                + ", goodsName='" + goodsName + '\''
                + ", goodsWeight='" + goodsWeight + '\''
                + ", goodsVolume='" + goodsVolume + '\''
                + ", truckType='" + truckType + '\''
                + ", truckLength='" + truckLength + '\''
                + ", isDeliveryFeeManaged='" + isDeliveryFeeManaged + '\''
                + "}";
    }
}
