/*
 * Holds one freight listing as a map cluster item. Every field is text set through plain setters,
 * and the two ClusterItem methods turn that text into what the map layer draws. getPosition parses
 * departLat and departLng into a LatLng, and getBitmapDescriptor picks an in-city or long-distance
 * marker drawable from isInner. Neither method caches anything, so each call works from the
 * current fields. Callers must fill departLat, departLng and isInner before the item is used for
 * clustering, because both methods read those fields without a null check. toString dumps all
 * thirty-one fields for logging.
 */
package com.weldelio.crediblenumber.model;

import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.weldelio.crediblenumber.R;

/**
 * 封装点聚合的信息(标记的是经纬度)
 *
 */
public class V3_ClusterItem implements ClusterItem {

    private String destination;// 目的地
    private String orderId;// 订单号
    private String goodsName;// 货物名称
    private String truckTypeId;// 车辆类型
    private String truckLengthId;// 车辆长度
    private String truckTypeName;// 车辆类型名称
    private String truckLengthName;// 车辆长度名称
    /**
     * Latitude as decimal text, such as "31.23". getPosition parses it with Double.parseDouble, so
     * a null value throws NullPointerException and non-numeric text throws NumberFormatException.
     */
    private String departLat;// 纬度
    /**
     * Longitude as decimal text. It is parsed the same way as departLat and passed as the second
     * LatLng argument.
     */
    private String departLng;// 经度
    private String weight;// 整车货 重量
    private String volume;// 零担货 体积
    private String receiverCityId;// 收货方城市id
    private String receiverCityDetail;// 收货方城市detail
    /**
     * Only the exact string "1" selects the in-city marker in getBitmapDescriptor; "0" and any
     * other non-null text fall to the long-distance marker.
     */
    private String isInner;// 是否市内单 （1:市内单 0:远途）
    /**
     * Carried with the listing and printed by toString; no method in this class reads it
     * otherwise.
     */
    private String version;

    /**
     * Kept as raw text; nothing in this class interprets the flag.
     */
    private String isFreigthFeeManged;// 运费是否托管
    private String loadDate;// 装货时间
    private String ownerName; // 货源联系人名称
    private String ownerCommentLevel;// 货源方星级
    private String depart; // 出发地
    /**
     * Stored next to iconURL and only read back through its getter and toString; this class does
     * not load any image from either value.
     */
    private String iconKey;
    private String iconURL; // 头像
    private String ownerMobile;// 货主电话
    private String createTime; // 货源d的发布时间
    private String agencyFee; // 信息费
    private String isShow;//是否显示  1保密 0公开
    private String isCall;//是否使用中间号通话  0表示不使用  1表示使用


    /**
     * 活动信息
     */
    private String activityLconKey;
    /**
     * These four activity values are stored and printed only; the marker choice in
     * getBitmapDescriptor ignores them and uses isInner alone.
     */
    private String activitiLconUrl;
    private String activityLabelKey;
    private String activityLabelUrl;

    /**
     * Leaves every field null, so getPosition and getBitmapDescriptor throw until departLat,
     * departLng and isInner have been set.
     */
    public V3_ClusterItem() {
    }

    public String getDepartLat() {
        return departLat;
    }

    /**
     * No validation happens on set; bad text only surfaces later, when getPosition parses it.
     */
    public void setDepartLat(String departLat) {
        this.departLat = departLat;
    }

    public String getDepartLng() {
        return departLng;
    }

    public void setDepartLng(String departLng) {
        this.departLng = departLng;
    }

    public String getReceiverCityId() {
        return receiverCityId;
    }

    public void setReceiverCityId(String receiverCityId) {
        this.receiverCityId = receiverCityId;
    }

    public String getReceiverCityDetail() {
        return receiverCityDetail;
    }

    public void setReceiverCityDetail(String receiverCityDetail) {
        this.receiverCityDetail = receiverCityDetail;
    }

    public String getIsInner() {
        return isInner;
    }

    /**
     * Accepts any text; the value matters only when getBitmapDescriptor compares it with "1".
     */
    public void setIsInner(String isInner) {
        this.isInner = isInner;
    }

    public String getIsFreigthFeeManged() {
        return isFreigthFeeManged;
    }

    public void setIsFreigthFeeManged(String isFreigthFeeManged) {
        this.isFreigthFeeManged = isFreigthFeeManged;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getIsCall() {
        return isCall;
    }

    public void setIsCall(String isCall) {
        this.isCall = isCall;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public String getTruckLengthName() {
        return truckLengthName;
    }

    public void setTruckLengthName(String truckLengthName) {
        this.truckLengthName = truckLengthName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDepart() {
        return depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public String getIconKey() {
        return iconKey;
    }

    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerCommentLevel() {
        return ownerCommentLevel;
    }

    public void setOwnerCommentLevel(String ownerCommentLevel) {
        this.ownerCommentLevel = ownerCommentLevel;
    }

    public String getLoadDate() {
        return loadDate;
    }

    public void setLoadDate(String loadDate) {
        this.loadDate = loadDate;
    }

    public String getAgencyFee() {
        return agencyFee;
    }

    public void setAgencyFee(String agencyFee) {
        this.agencyFee = agencyFee;
    }

    public String getTruckTypeId() {
        return truckTypeId;
    }

    public void setTruckTypeId(String truckTypeId) {
        this.truckTypeId = truckTypeId;
    }

    public String getTruckLengthId() {
        return truckLengthId;
    }

    public void setTruckLengthId(String truckLengthId) {
        this.truckLengthId = truckLengthId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getActivityLconKey() {
        return activityLconKey;
    }

    public void setActivityLconKey(String activityLconKey) {
        this.activityLconKey = activityLconKey;
    }

    public String getActivitiLconUrl() {
        return activitiLconUrl;
    }

    public void setActivitiLconUrl(String activitiLconUrl) {
        this.activitiLconUrl = activitiLconUrl;
    }

    public String getActivityLabelKey() {
        return activityLabelKey;
    }

    public void setActivityLabelKey(String activityLabelKey) {
        this.activityLabelKey = activityLabelKey;
    }

    public String getActivityLabelUrl() {
        return activityLabelUrl;
    }

    public void setActivityLabelUrl(String activityLabelUrl) {
        this.activityLabelUrl = activityLabelUrl;
    }

    /**
     * Concatenates the raw fields, so an unset field shows as the word null rather than as an
     * empty string.
     */
    @Override
    public String toString() {
        return "V3_ClusterItem{" +
                "destination='" + destination + '\'' +
                ", orderId='" + orderId + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", truckTypeId='" + truckTypeId + '\'' +
                ", truckLengthId='" + truckLengthId + '\'' +
                ", truckTypeName='" + truckTypeName + '\'' +
                ", truckLengthName='" + truckLengthName + '\'' +
                ", departLat='" + departLat + '\'' +
                ", departLng='" + departLng + '\'' +
                ", weight='" + weight + '\'' +
                ", volume='" + volume + '\'' +
                ", receiverCityId='" + receiverCityId + '\'' +
                ", receiverCityDetail='" + receiverCityDetail + '\'' +
                ", isInner='" + isInner + '\'' +
                ", version='" + version + '\'' +
                ", isFreigthFeeManged='" + isFreigthFeeManged + '\'' +
                ", loadDate='" + loadDate + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", ownerCommentLevel='" + ownerCommentLevel + '\'' +
                ", depart='" + depart + '\'' +
                ", iconKey='" + iconKey + '\'' +
                ", iconURL='" + iconURL + '\'' +
                ", ownerMobile='" + ownerMobile + '\'' +
                ", createTime='" + createTime + '\'' +
                ", agencyFee='" + agencyFee + '\'' +
                ", isShow='" + isShow + '\'' +
                ", isCall='" + isCall + '\'' +
                ", activityLconKey='" + activityLconKey + '\'' +
                ", activitiLconUrl='" + activitiLconUrl + '\'' +
                ", activityLabelKey='" + activityLabelKey + '\'' +
                ", activityLabelUrl='" + activityLabelUrl + '\'' +
                '}';
    }

    /**
     * Builds a new LatLng on each call from the stored text, latitude first and longitude second.
     */
    @Override
    public LatLng getPosition() {
        // Example: departLat "31.23" and departLng "121.47" give LatLng(31.23, 121.47). Storing
        // the values in the opposite setters would place the marker at the transposed point.
        return new LatLng(Double.parseDouble(departLat), Double.parseDouble(departLng));
    }

    /**
     * Loads a bitmap from a bundled drawable resource on each call rather than holding one.
     */
    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // equals is called on the field itself, so isInner must be non-null here; "1" gives the
        // in-city drawable.
        if (isInner.equals("1")) {
            return BitmapDescriptorFactory.fromResource(R.drawable.v3_marker_city_inside);
        } else {
            // Reached for "0" and also for any other non-null text, such as "2".
            return BitmapDescriptorFactory.fromResource(R.drawable.v3_marker_city_outside);
        }
    }
}
