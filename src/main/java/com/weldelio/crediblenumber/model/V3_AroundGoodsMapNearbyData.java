/*
 * Holds one goods order drawn as a marker on the around-goods map. Its position is departLat and
 * departLng, decimal-degree text that must be parsed before a marker can be placed. isInner tells
 * a city order from a long-distance one. Route, goods, truck, fee, owner and activity values are
 * read-only strings, since no constructor or setter assigns them, and toString lists every field.
 */
package com.weldelio.crediblenumber.model;

import java.io.Serializable;

/**
 * One goods marker on the around-goods map (driverOrderCommandV220.getNearGoodsToMapV210,
 * nearbyOrderList).
 */
public class V3_AroundGoodsMapNearbyData implements Serializable {
    /**
     * Fixed at 1, so serialized markers survive compatible field changes; changing it makes
     * earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String orderId;
    private String version;
    private String isInner; // "1" within the city, "0" long distance
    private String depart;
    /**
     * Double.parseDouble turns "30.5" into 30.5 degrees. It throws NullPointerException on null
     * and NumberFormatException on non-numeric text, so check both cases before placing a marker.
     */
    private String departLat; // decimal degrees
    private String departLng; // decimal degrees
    private String destination;
    private String receiverCityId;
    private String receiverCityDetail;
    private String goodsName;
    /**
     * No unit is given in the code. Double.parseDouble reads "2.5" as 2.5, while Integer.parseInt
     * would throw on the decimal point.
     */
    private String weight; // a number
    private String volume; // a number
    private String truckTypeId;
    private String truckTypeName;
    private String truckLengthId;
    private String truckLengthName;
    private String loadDate;
    private String createTime;
    private String agencyFee;
    private String isFreightFeeManged;
    private String ownerName;
    private String ownerMobile;
    private String ownerCommentLevel;
    private String iconURL;
    private String iconKey;
    private String isCall; // "1" call through the relay number, "0" direct
    private String isShow; // "1" owner kept private, "0" shown
    private String activityLconKey;
    private String activitiLconUrl;
    private String activityLabelKey;
    private String activityLabelUrl;

    /**
     * Each getter returns the stored string as is, with no conversion or default, so null comes
     * back for any field the data left out.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getVersion() {
        return version;
    }

    public String getIsInner() {
        return isInner;
    }

    public String getDepart() {
        return depart;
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

    public String getReceiverCityId() {
        return receiverCityId;
    }

    public String getReceiverCityDetail() {
        return receiverCityDetail;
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

    public String getAgencyFee() {
        return agencyFee;
    }

    public String getIsFreightFeeManged() {
        return isFreightFeeManged;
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

    public String getIsShow() {
        return isShow;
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

    @Override
    public String toString() {
        // Joins all fields in declaration order as name='value', with null printed as 'null'.
        // Owner name and mobile are included, so the text holds contact data wherever it is
        // logged.
        return "V3_AroundGoodsMapNearbyData{"
                + "orderId='" + orderId + '\''
                + ", version='" + version + '\''
                + ", isInner='" + isInner + '\''
                + ", depart='" + depart + '\''
                + ", departLat='" + departLat + '\''
                + ", departLng='" + departLng + '\''
                + ", destination='" + destination + '\''
                + ", receiverCityId='" + receiverCityId + '\''
                + ", receiverCityDetail='" + receiverCityDetail + '\''
                + ", goodsName='" + goodsName + '\''
                + ", weight='" + weight + '\''
                + ", volume='" + volume + '\''
                + ", truckTypeId='" + truckTypeId + '\''
                + ", truckTypeName='" + truckTypeName + '\''
                + ", truckLengthId='" + truckLengthId + '\''
                + ", truckLengthName='" + truckLengthName + '\''
                + ", loadDate='" + loadDate + '\''
                + ", createTime='" + createTime + '\''
                + ", agencyFee='" + agencyFee + '\''
                + ", isFreightFeeManged='" + isFreightFeeManged + '\''
                + ", ownerName='" + ownerName + '\''
                + ", ownerMobile='" + ownerMobile + '\''
                + ", ownerCommentLevel='" + ownerCommentLevel + '\''
                + ", iconURL='" + iconURL + '\''
                + ", iconKey='" + iconKey + '\''
                + ", isCall='" + isCall + '\''
                + ", isShow='" + isShow + '\''
                + ", activityLconKey='" + activityLconKey + '\''
                + ", activitiLconUrl='" + activitiLconUrl + '\''
                + ", activityLabelKey='" + activityLabelKey + '\''
                + ", activityLabelUrl='" + activityLabelUrl + '\''
                + "}";
    }
}
