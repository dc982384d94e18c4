/*
 * Holds one row of a goods list near the driver, or an advert row shown among them. Goods rows
 * carry order, route, truck, owner and activity fields, while advert rows carry only a picture and
 * the page it opens. The only declared constructor builds an advert row, so goods rows are filled
 * without it, for example by Java deserialization. isCall is the one field that can be changed
 * after creation.
 */
package com.weldelio.crediblenumber.model;

import java.io.Serializable;

/**
 * One goods item near the driver (around-goods list, smart search, subscribed-line orders). A row
 * made with the three-argument constructor is an advert: picture and the page it opens.
 */
public class V3_AroundGoodsListData implements Serializable {
    /**
     * Fixed at 1 so serialized rows stay readable after compatible field changes; changing it
     * breaks loading of earlier serialized copies.
     */
    private static final long serialVersionUID = 1L;

    private String orderId;
    private String version;
    private String depart;
    private String destination;
    private String goodsName;
    private String weight;
    private String volume;
    private String truckTypeId;
    private String truckTypeName;
    private String truckLengthId;
    private String truckLengthName;
    private String loadDate;
    private String createTime;
    private String ownerName;
    private String ownerMobile;
    private String ownerCommentLevel;
    private String iconURL; // owner's head photo
    private String iconKey;
    private String isCall; // "1" call through the relay number, "0" direct
    private String isShow; // "1" owner kept private, "0" shown
    private String feeManagedStatus;
    private String activityLconKey;
    private String activitiLconUrl;
    private String activityLabelKey;
    private String activityLabelUrl;
    private String pictureURL; // advert rows only
    private String pictureKey;
    private String turnURL; // advert rows only: page opened on a click

    /** An advert row: its picture (URL and cache key) and the page it opens. */
    public V3_AroundGoodsListData(String pictureURL, String pictureKey, String turnURL) {
        // Only these three fields are set, and every goods field, orderId included, stays null on
        // an advert row. Code that reads goods fields from a mixed list must therefore expect
        // nulls on advert rows.
        this.pictureURL = pictureURL;
        this.pictureKey = pictureKey;
        this.turnURL = turnURL;
    }

    /**
     * Getters return the stored strings unchanged, with no default filled in, so each one may
     * return null.
     */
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

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public String getTruckLengthId() {
        return truckLengthId;
    }

    public String getTruckLengthName() {
        return truckLengthName;
    }

    public String getLoadDate() {
        return loadDate;
    }

    public String getCreateTime() {
        return createTime;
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

    public String getIsCall() {
        return isCall;
    }

    /**
     * The one setter in this class. A caller can switch a row between relay and direct calling in
     * place, and every holder of this same row object sees the new value.
     */
    public void setIsCall(String isCall) {
        this.isCall = isCall;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getFeeManagedStatus() {
        return feeManagedStatus;
    }

    /**
     * The four activity getters return their key and URL strings as stored. Any of them can be
     * null, and on an advert row all of them are.
     */
    public String getActivityLconKey() {
        return activityLconKey;
    }

    public String getActivitiLconUrl() {
        return activitiLconUrl;
    }

    public String getActivityLabelKey() {
        return activityLabelKey;
    }

    public String getActivityLabelUrl() {
        return activityLabelUrl;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public String getPictureKey() {
        return pictureKey;
    }

    public String getTurnURL() {
        return turnURL;
    }

    @Override
    public String toString() {
        // An advert row prints with every goods field as 'null', and only pictureURL, pictureKey
        // and turnURL filled.
        return "V3_AroundGoodsListData{"
                + "orderId='" + orderId + '\''
                + ", version='" + version + '\''
                + ", depart='" + depart + '\''
                + ", destination='" + destination + '\''
                + ", goodsName='" + goodsName + '\''
                + ", weight='" + weight + '\''
                + ", volume='" + volume + '\''
                + ", truckTypeId='" + truckTypeId + '\''
                + ", truckTypeName='" + truckTypeName + '\''
                + ", truckLengthId='" + truckLengthId + '\''
                + ", truckLengthName='" + truckLengthName + '\''
                + ", loadDate='" + loadDate + '\''
                + ", createTime='" + createTime + '\''
                + ", ownerName='" + ownerName + '\''
                + ", ownerMobile='" + ownerMobile + '\''
                + ", ownerCommentLevel='" + ownerCommentLevel + '\''
                + ", iconURL='" + iconURL + '\''
                + ", iconKey='" + iconKey + '\''
                + ", isCall='" + isCall + '\''
                + ", isShow='" + isShow + '\''
                + ", feeManagedStatus='" + feeManagedStatus + '\''
                + ", activityLconKey='" + activityLconKey + '\''
                + ", activitiLconUrl='" + activitiLconUrl + '\''
                + ", activityLabelKey='" + activityLabelKey + '\''
                + ", activityLabelUrl='" + activityLabelUrl + '\''
                + ", pictureURL='" + pictureURL + '\''
                + ", pictureKey='" + pictureKey + '\''
                + ", turnURL='" + turnURL + '\''
                + "}";
    }
}
