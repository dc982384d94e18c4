/*
 * Holds one listened-for order as plain strings: every field is private and read through its
 * getter, and only isCall can be changed afterwards, through setIsCall. Numbers, dates and flags
 * all stay text, so a caller tests them by string comparison, as "1".equals(getIsCall()). A field
 * that was never filled stays null rather than taking a default. toString writes out all 25 fields
 * for logging.
 */
package com.weldelio.common.model;

import java.io.Serializable;

/**
 * One order pushed while the driver listens for orders
 * (driverOrderCommandV220.searchListenSingle): the goods, the owner, and the text spoken aloud. A
 * blank orderId means nothing new; createTime is the start time of the next poll.
 */
public class V3_ListenSingleResponseParater implements Serializable {
    /**
     * Kept fixed at 1 so that Java serialization still reads copies written before a field was
     * added; that new field then comes back as null.
     */
    private static final long serialVersionUID = 1L;

    private String orderId;
    private String version;
    private String createTime;
    private String listenSingleContent; // spoken by text-to-speech
    private String depart;
    private String destination;
    private String goodsName;
    private String weight;
    private String volume;
    /**
     * Truck type and length arrive as ids only; this bean holds no name for either, so showing
     * them needs a lookup elsewhere.
     */
    private String truckTypeId;
    private String truckLengthId;
    private String loadDate;
    private String ownerName;
    /**
     * The two owner numbers are kept apart and the bean never picks one; the caller decides which
     * to use, together with isCall.
     */
    private String ownerMobile;
    private String realOwnerMobile;
    private String ownerCommentLevel;
    private String iconURL; // owner's head photo
    private String iconKey;
    private String isCall; // "1" call through the relay number, "0" direct
    private String isShow; // "1" owner kept private, "0" shown
    private String feeManagedStatus;
    /**
     * The activity icon and the activity label each come as a key plus a URL, like iconKey and
     * iconURL above; each is read through a getter of the same spelling.
     */
    private String activityLconKey;
    private String activitiLconUrl;
    private String activityLabelKey;
    private String activityLabelUrl;

    public String getOrderId() {
        return orderId;
    }

    public String getVersion() {
        return version;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getListenSingleContent() {
        return listenSingleContent;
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

    public String getTruckLengthId() {
        return truckLengthId;
    }

    public String getLoadDate() {
        return loadDate;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public String getRealOwnerMobile() {
        return realOwnerMobile;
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
     * The only mutator, so the order can be switched between relay and direct calling after it
     * arrives, for example setIsCall("0") to dial directly.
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

    /**
     * Lists every field in declaration order; an unset field prints as 'null' inside the quotes,
     * so an empty string and a missing value can still be told apart in a log.
     */
    @Override
    public String toString() {
        return "V3_ListenSingleResponseParater{"
                + "orderId='" + orderId + '\''
                + ", version='" + version + '\''
                + ", createTime='" + createTime + '\''
                + ", listenSingleContent='" + listenSingleContent + '\''
                + ", depart='" + depart + '\''
                + ", destination='" + destination + '\''
                + ", goodsName='" + goodsName + '\''
                + ", weight='" + weight + '\''
                + ", volume='" + volume + '\''
                + ", truckTypeId='" + truckTypeId + '\''
                + ", truckLengthId='" + truckLengthId + '\''
                + ", loadDate='" + loadDate + '\''
                + ", ownerName='" + ownerName + '\''
                + ", ownerMobile='" + ownerMobile + '\''
                + ", realOwnerMobile='" + realOwnerMobile + '\''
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
                + "}";
    }
}
