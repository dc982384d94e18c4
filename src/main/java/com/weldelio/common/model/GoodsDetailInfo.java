/*
 * Holds one goods item's detail as a flat set of strings with getters only and no setters, so
 * every field is null unless deserialization fills it. Each place is split into three levels plus
 * free text, so a caller builds a full address by joining depart1 to depart3 with departDetail,
 * and does the same for the destination. Category, truck type, truck length, load way, pay way and
 * packing are ids that need a dictionary lookup before display. For truck type and length, that
 * lookup is TruckDataDict, which gives null for an unknown or null id.
 */
package com.weldelio.common.model;

import java.io.Serializable;

/**
 * Detail of one goods item: the goods, the truck wanted, the places (three levels each plus
 * detail), the receiver and the fees. Category, truck type and length, load way, pay way and
 * packing are dictionary ids.
 */
public class GoodsDetailInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String goodsId;
    private String category;
    /**
     * Weight and volume are text with no unit attached here, so parse them before comparing or
     * adding.
     */
    private String weight;
    private String volume;
    private String truckType;
    private String truckLength;
    private String loadType;
    /**
     * The value is larger than an int can hold, so parse it with Long.parseLong before turning it
     * into a date.
     */
    private String loadDate; // milliseconds
    private String payStyle;
    private String packingStyle;
    /**
     * The fee is text. A caller that totals it with other fees must parse it and handle null.
     */
    private String agencyFee; // information fee
    private String remark;
    /**
     * The three levels run from broad to narrow, and destination1 to destination3 follow the same
     * order.
     */
    private String depart1; // province
    private String depart2; // city
    private String depart3; // district
    private String departDetail;
    private String destination1;
    private String destination2;
    private String destination3;
    private String destinationDetail;
    /**
     * receiver and receiverMobile describe the person at the destination, not the shipper.
     */
    private String receiver;
    private String receiverMobile;

    public String getGoodsId() {
        return goodsId;
    }

    public String getCategory() {
        return category;
    }

    public String getWeight() {
        return weight;
    }

    public String getVolume() {
        return volume;
    }

    public String getTruckType() {
        return truckType;
    }

    public String getTruckLength() {
        return truckLength;
    }

    public String getLoadType() {
        return loadType;
    }

    public String getLoadDate() {
        return loadDate;
    }

    public String getPayStyle() {
        return payStyle;
    }

    public String getPackingStyle() {
        return packingStyle;
    }

    public String getAgencyFee() {
        return agencyFee;
    }

    public String getRemark() {
        return remark;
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

    public String getDepartDetail() {
        return departDetail;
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

    public String getDestinationDetail() {
        return destinationDetail;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    /**
     * Each value is wrapped in quotes. A null field prints as 'null' inside them, so this text
     * cannot tell null apart from the string "null".
     */
    @Override
    public String toString() {
        return "GoodsDetailInfo{"
                + "goodsId='" + goodsId + '\''
                + ", category='" + category + '\''
                + ", weight='" + weight + '\''
                + ", volume='" + volume + '\''
                + ", truckType='" + truckType + '\''
                + ", truckLength='" + truckLength + '\''
                + ", loadType='" + loadType + '\''
                + ", loadDate='" + loadDate + '\''
                + ", payStyle='" + payStyle + '\''
                + ", packingStyle='" + packingStyle + '\''
                + ", agencyFee='" + agencyFee + '\''
                + ", remark='" + remark + '\''
                + ", depart1='" + depart1 + '\''
                + ", depart2='" + depart2 + '\''
                + ", depart3='" + depart3 + '\''
                + ", departDetail='" + departDetail + '\''
                + ", destination1='" + destination1 + '\''
                + ", destination2='" + destination2 + '\''
                + ", destination3='" + destination3 + '\''
                + ", destinationDetail='" + destinationDetail + '\''
                + ", receiver='" + receiver + '\''
                + ", receiverMobile='" + receiverMobile + '\''
                + "}";
    }
}
