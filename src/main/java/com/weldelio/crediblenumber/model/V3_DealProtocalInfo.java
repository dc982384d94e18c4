/*
 * Carries the data of one freight deal: the route endpoints with coordinates, up to three extra
 * loading and unloading stops, contact details, truck and cargo specs, fees with their managed
 * flags, and the assigned driver and truck. Every value is stored as text and passed through, so
 * no parsing, arithmetic or validation happens here. The six stop getters and getGoodsName return
 * an empty string whenever StringUtils.isBlank reports the field blank; all other getters return
 * the stored field unchanged. toString reads the raw fields directly and leaves out the six stop
 * fields.
 */
package com.weldelio.crediblenumber.model;

import com.weldelio.common.utils.StringUtils;

/**
 * 车找货,货找车,我的货源,我的车源共用.合同编号
 *
 */
public class V3_DealProtocalInfo {
    private String departCityId;// 出发地
    private String departDetail;// 出发地具体地址
    /**
     * The departure coordinates are kept as text and never parsed in this class, so any numeric
     * format survives unchanged until a caller converts it.
     */
    private String departLng;
    private String departLat;
    private String destinationCityId;// 目的地
    private String destinationDetail;
    /**
     * The destination coordinates follow the same text-only rule as the departure pair.
     */
    private String destinationLng;
    private String destinationLat;
    /**
     * Stored exactly as set. Nothing here derives it from the two coordinate pairs, so it can
     * disagree with them if a caller updates only one side.
     */
    private String distance;
    private String senderName;// 发货人
    private String senderMobile;// 发货人电话号码
    private String loadDate;// 装货日期
    private String receiver;// 收货人
    private String receiverMobile;// 收货人电话号码
    private String truckTypeId;// 车辆类型
    private String truckLengthId;// 车长
    private String loadType;// 装载方式
    private String packingStyle;// 包装方式
    private String goodsName;//货物名称
    private String weight;// 重量
    private String volume;// 体积
    private String textRemark;// 文字说明
    private String audioRemark;// 语音说明url
    private String pictureRemark;// 图片说明
    private String agencyFee;// 信息费
    private String ownerIdNo;//发布货源的用户id
    /**
     * Counterpart of ownerIdNo for the driver side; it is only stored and printed.
     */
    private String driverIdNo;
    private String driverId;//货源的司机id(货源未分配时为空)
    private String isAssigned;//0代表还没有分配给司机，1代表已经分配给指定司机
    /**
     * Passed through with orderId; this class never compares or changes it.
     */
    private String version;
    private String orderId;
    private String ownerName;//发货方姓名
    private String driverTruckId;//对应司机车源id
    private String payStyle;//付款方式(1:现金 2:网银 3:网上银行 4:智能POS 5:线下支付(微信，支付宝) 6:贷款)

    /**
     * Each fee below is text, so summing freightFee, aheadFee and deliveryFee needs parsing first.
     * An unset fee stays null rather than becoming zero.
     */
    private String freightFee;//运费
    private String aheadFee;//借款
    private String deliveryFee;//提货费
    private String backFee;//返款  承运 -返款   卖车-提货费
    /**
     * The three managed flags correspond by name to aheadFee, deliveryFee and freightFee; no value
     * range is enforced on any of them.
     */
    private String isAheadFeeManaged;//""借款是否托管
    private String isDeliveryFeeManaged;//""提货费是否托管
    private String isFreightFeeManaged;//运费是否托管
    private String isCarpool;//是否是多点拼货 1为是，其他为否

    /**
     * Up to three loading stops and three unloading stops. Each getter swaps a value that
     * StringUtils.isBlank reports as blank for "", so callers get "" rather than the blank text.
     */
    private String depart1;// 装货点1
    private String depart2;// 装货点2
    private String depart3;// 装货点3
    private String destination1;// 卸货点1
    private String destination2;// 卸货点2
    private String destination3;// 卸货点3


    /**
     * The driver contact and plate fields have no normalizing getter, so unlike the stops they
     * return null when never set.
     */
    private String driverMobile; //车源的电话号码
    private String driverName;//车源联系人姓名(意向司机)
    private String plateNo;//车牌号


    /**
     * Leaves every field null; values arrive one by one through the setters.
     */
    public V3_DealProtocalInfo() {
    }

    /**
     * Example: a depart1 of "Dock 3" comes back unchanged, and a value that StringUtils.isBlank
     * reports as blank comes back as "" instead.
     */
    public String getDepart1() {
        return StringUtils.isBlank(depart1) ? "" : depart1;
    }

    /**
     * Stores the value as given; the blank-to-empty step happens only in the getter.
     */
    public void setDepart1(String depart1) {
        this.depart1 = depart1;
    }

    public String getDepart2() {
        return StringUtils.isBlank(depart2) ? "" : depart2;
    }

    public void setDepart2(String depart2) {
        this.depart2 = depart2;
    }

    public String getDepart3() {
        return StringUtils.isBlank(depart3) ? "" : depart3;
    }

    public void setDepart3(String depart3) {
        this.depart3 = depart3;
    }

    /**
     * The unloading stops use the same blank-to-empty rule as the loading stops.
     */
    public String getDestination1() {
        return StringUtils.isBlank(destination1) ? "" : destination1;
    }

    public void setDestination1(String destination1) {
        this.destination1 = destination1;
    }

    public String getDestination2() {
        return StringUtils.isBlank(destination2) ? "" : destination2;
    }

    public void setDestination2(String destination2) {
        this.destination2 = destination2;
    }

    public String getDestination3() {
        return StringUtils.isBlank(destination3) ? "" : destination3;
    }

    public void setDestination3(String destination3) {
        this.destination3 = destination3;
    }

    /**
     * Returned raw, without the blank check that the stop getters apply, so an unset flag comes
     * back null.
     */
    public String getIsCarpool() {
        return isCarpool;
    }

    public void setIsCarpool(String isCarpool) {
        this.isCarpool = isCarpool;
    }

    /**
     * This is the only non-stop getter that applies the blank-to-empty rule.
     */
    public String getGoodsName() {
        return StringUtils.isBlank(goodsName) ? "" : goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOwnerIdNo() {
        return ownerIdNo;
    }

    public void setOwnerIdNo(String ownerIdNo) {
        this.ownerIdNo = ownerIdNo;
    }

    public String getDriverIdNo() {
        return driverIdNo;
    }

    public void setDriverIdNo(String driverIdNo) {
        this.driverIdNo = driverIdNo;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDriverTruckId() {
        return driverTruckId;
    }

    public void setDriverTruckId(String driverTruckId) {
        this.driverTruckId = driverTruckId;
    }

    /**
     * Returns the code as text; the numeric codes in the field's note are never mapped to names
     * here.
     */
    public String getPayStyle() {
        return payStyle;
    }

    public void setPayStyle(String payStyle) {
        this.payStyle = payStyle;
    }

    public String getDepartCityId() {
        return departCityId;
    }

    public void setDepartCityId(String departCityId) {
        this.departCityId = departCityId;
    }

    public String getDepartDetail() {
        return departDetail;
    }

    public void setDepartDetail(String departDetail) {
        this.departDetail = departDetail;
    }

    public String getDepartLng() {
        return departLng;
    }

    public void setDepartLng(String departLng) {
        this.departLng = departLng;
    }

    public String getDepartLat() {
        return departLat;
    }

    public void setDepartLat(String departLat) {
        this.departLat = departLat;
    }

    public String getDestinationCityId() {
        return destinationCityId;
    }

    public void setDestinationCityId(String destinationCityId) {
        this.destinationCityId = destinationCityId;
    }

    public String getDestinationDetail() {
        return destinationDetail;
    }

    public void setDestinationDetail(String destinationDetail) {
        this.destinationDetail = destinationDetail;
    }

    public String getDestinationLng() {
        return destinationLng;
    }

    public void setDestinationLng(String destinationLng) {
        this.destinationLng = destinationLng;
    }

    public String getDestinationLat() {
        return destinationLat;
    }

    public void setDestinationLat(String destinationLat) {
        this.destinationLat = destinationLat;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getLoadDate() {
        return loadDate;
    }

    public void setLoadDate(String loadDate) {
        this.loadDate = loadDate;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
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

    public String getLoadType() {
        return loadType;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public String getPackingStyle() {
        return packingStyle;
    }

    public void setPackingStyle(String packingStyle) {
        this.packingStyle = packingStyle;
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

    public String getTextRemark() {
        return textRemark;
    }

    public void setTextRemark(String textRemark) {
        this.textRemark = textRemark;
    }

    public String getAudioRemark() {
        return audioRemark;
    }

    public void setAudioRemark(String audioRemark) {
        this.audioRemark = audioRemark;
    }

    public String getPictureRemark() {
        return pictureRemark;
    }

    public void setPictureRemark(String pictureRemark) {
        this.pictureRemark = pictureRemark;
    }

    /**
     * The flag is text, so a check for assignment compares it with the string "1". driverId is not
     * cleared or filled here when this value changes.
     */
    public String getIsAssigned() {
        return isAssigned;
    }

    public void setIsAssigned(String isAssigned) {
        this.isAssigned = isAssigned;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getAgencyFee() {
        return agencyFee;
    }

    public void setAgencyFee(String agencyFee) {
        this.agencyFee = agencyFee;
    }

    /**
     * The managed flags and fees below are independent fields, so setting a fee does not set its
     * flag, and the reverse is also true.
     */
    public String getIsFreightFeeManaged() {
        return isFreightFeeManaged;
    }

    public void setIsFreightFeeManaged(String isFreightFeeManaged) {
        this.isFreightFeeManaged = isFreightFeeManaged;
    }

    public String getFreightFee() {
        return freightFee;
    }

    public void setFreightFee(String freightFee) {
        this.freightFee = freightFee;
    }

    public String getAheadFee() {
        return aheadFee;
    }

    public void setAheadFee(String aheadFee) {
        this.aheadFee = aheadFee;
    }

    public String getIsAheadFeeManaged() {
        return isAheadFeeManaged;
    }

    public void setIsAheadFeeManaged(String isAheadFeeManaged) {
        this.isAheadFeeManaged = isAheadFeeManaged;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getIsDeliveryFeeManaged() {
        return isDeliveryFeeManaged;
    }

    public void setIsDeliveryFeeManaged(String isDeliveryFeeManaged) {
        this.isDeliveryFeeManaged = isDeliveryFeeManaged;
    }

    public String getBackFee() {
        return backFee;
    }

    public void setBackFee(String backFee) {
        this.backFee = backFee;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * Lists the fields in a different order from their declaration, starting with ownerName and
     * payStyle. It omits depart1 to depart3 and destination1 to destination3, so stop values never
     * appear in this output.
     */
    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so the blank-to-empty rule of
        // getGoodsName does not apply here.
        return "V3_DealProtocalInfo{" +
                "ownerName='" + ownerName + '\'' +
                ", payStyle='" + payStyle + '\'' +
                ", departCityId='" + departCityId + '\'' +
                ", departDetail='" + departDetail + '\'' +
                ", departLng='" + departLng + '\'' +
                ", departLat='" + departLat + '\'' +
                ", destinationCityId='" + destinationCityId + '\'' +
                ", destinationDetail='" + destinationDetail + '\'' +
                ", destinationLng='" + destinationLng + '\'' +
                ", destinationLat='" + destinationLat + '\'' +
                ", distance='" + distance + '\'' +
                ", senderName='" + senderName + '\'' +
                ", senderMobile='" + senderMobile + '\'' +
                ", loadDate='" + loadDate + '\'' +
                ", receiver='" + receiver + '\'' +
                ", receiverMobile='" + receiverMobile + '\'' +
                ", truckTypeId='" + truckTypeId + '\'' +
                ", truckLengthId='" + truckLengthId + '\'' +
                ", loadType='" + loadType + '\'' +
                ", packingStyle='" + packingStyle + '\'' +
                ", weight='" + weight + '\'' +
                ", volume='" + volume + '\'' +
                ", textRemark='" + textRemark + '\'' +
                ", audioRemark='" + audioRemark + '\'' +
                ", pictureRemark='" + pictureRemark + '\'' +
                ", agencyFee='" + agencyFee + '\'' +
                ", isAssigned='" + isAssigned + '\'' +
                ", ownerIdNo='" + ownerIdNo + '\'' +
                ", driverIdNo='" + driverIdNo + '\'' +
                ", driverId='" + driverId + '\'' +
                ", freightFee='" + freightFee + '\'' +
                ", aheadFee='" + aheadFee + '\'' +
                ", isAheadFeeManaged='" + isAheadFeeManaged + '\'' +
                ", deliveryFee='" + deliveryFee + '\'' +
                ", isDeliveryFeeManaged='" + isDeliveryFeeManaged + '\'' +
                ", backFee='" + backFee + '\'' +
                ", driverTruckId='" + driverTruckId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", version='" + version + '\'' +
                ", driverName='" + driverName + '\'' +
                ", driverMobile='" + driverMobile + '\'' +
                ", plateNo='" + plateNo + '\'' +
                ", isCarpool='" + isCarpool + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", isFreightFeeManaged='" + isFreightFeeManaged + '\'' +
                '}';
    }
}
