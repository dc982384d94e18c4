/*
 * Holds one order record returned by a bidding-order list request. The outer response keeps a
 * single Result behind a plain getter and setter. Result stores every order attribute as a String,
 * so fees, counts, weight, volume and status codes must be parsed or compared as text by callers.
 * Most fields start as empty strings and the rest as null, so getters differ in what they return
 * when nothing was set; only getGoodsName substitutes a value at read time. toString dumps every
 * field by reading them directly.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.StringUtils;

import java.io.Serializable;

/**
 * Suppresses the warning about the missing serialVersionUID on this serializable response type.
 */
@SuppressWarnings("serial")
public class V3_GetBiddingOrderListResponse extends BaseResponse {
    /**
     * Stays null until setResult is called, so getResult can return null and callers must check
     * before reading any order field.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Inner (non-static) class, so each instance is tied to an enclosing response object. All
     * getters except getGoodsName return the stored field unchanged, including null.
     */
    public class Result implements Serializable {

        /**
         * These two real-owner fields default to empty strings, while ownerName and ownerMobile
         * below default to null, so the two pairs behave differently when unset.
         */
        private String realOwnerMobile = "";    // 真正货主手机
        private String realOwnerName = "";        // 真正货主姓名
        private String orderId = "";            // 订单号
        /**
         * One of the fields without an initializer, so it reads as null rather than empty until
         * set.
         */
        private String serialNo;                // 运单编号
        /**
         * The flag is text, so checks must use string equality against "0" or "1"; the default
         * empty string matches neither value.
         */
        private String isInner = "";            // 是否属于工信部额外的订单 0是正常订单 1工信部订单
        private String freightFee = "";            // 订单实际运费
        private String textRemark = "";            // 文本备注
        private String audioRemarkURL = "";        // 语音备注真实地址
        private String audioRemarkKey = "";        // 语音备注上传地址
        private String pictureRemarkURL = "";    // 图片备注真实地址
        private String pictureRemarkKey = "";    // 图片备注上传地址
        private String status = "";                // 当前订单的状态
        private String ownerId = "";            // 货主ID
        private String ownerIconURL = "";        // 货主头像真实地址
        private String ownerIconKey = "";        // 货主头像上传地址
        private String orderCount = "";            // 订单数量
        private String ownerCount = "";            // 货主拥有的订单数量
        private String ownerCommentLevel = "";    // 货主的评价等级
        private String departCity = "";                // 出发城市
        private String senderMobile = "";            // 发货人手机
        private String distance = "";                // 距离
        private String packingStyle = "";            // 包装方式
        private String weight = "";                    // 重量
        private String volume = "";                    // 体积
        private String loadType = "";                // 货物类型
        /**
         * This field and agencyFee have no initializer, so getTruckTypeId and getAgencyFee return
         * null when unset.
         */
        private String truckTypeId;                // 车型ID
        private String agencyFee;                // 佣金
        private String payStyle = "";                // 付款方式
        /**
         * Kept as a String and returned unchanged, so any value set here is handed back exactly as
         * stored.
         */
        private String version = "";                    // 乐观锁
        /**
         * Status codes are text; the default empty string matches none of the listed codes, so
         * code that switches on this value needs a branch for it.
         */
        private String feeManagedStatus = "";        // 费用托管标记 0：未托管、1：托管、2：托管失败、3:订单已退单
        /**
         * Defaults to null, unlike most neighbouring fields.
         */
        private String sourceType;                // 订单来源类型

        /**
         * From here on, most fields have no initializer and read as null until set; loadDate and
         * sender are the exceptions and start empty.
         */
        private String ownerName;                // 货主姓名
        private String ownerMobile;                // 货主手机
        private String loadDate = "";                // 装货日期时间
        private String destinationCity;            // 到达城市
        private String destinationName;            // 到达接货人
        private String destinationMobile;        // 到达接货人手机
        private String departDistance;            // 空车距离
        private String sender = "";                    // 发货人
        /**
         * Both pre-order fields default to null.
         */
        private String preOrderId;                // 预订订单的ID
        private String preOrderVersion;            // 预订单的版本号
        private String orderToMeCount;            // 该订单信息经过我处理的次数
        private String departDetail;            // 详细装货地址
        private String destinationDetail;        // 详细到货地址
        private String driverId;                // 绑定司机后的driverId
        private String isCarpool;                // 是否拼车

        /**
         * Defaults to null, but the getter below never returns null for it.
         */
        private String goodsName;            // 货物的名称

        /**
         * Returns null when the flag was never set, so compare with the constant on the left or
         * null-check first.
         */
        public String getIsCarpool() {
            return isCarpool;
        }

        public void setIsCarpool(String isCarpool) {
            this.isCarpool = isCarpool;
        }

        /**
         * When StringUtils.isBlank reports the stored name blank, an empty string is returned
         * instead. For example, a null goodsName yields "", while "Steel" is returned unchanged.
         */
        public String getGoodsName() {
            return StringUtils.isBlank(goodsName) ? "" : goodsName;
        }

        /**
         * Stores the value as given, null included; only the getter normalises it, so toString can
         * still print "null" for this field.
         */
        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getDestinationDetail() {
            return destinationDetail;
        }

        public void setDestinationDetail(String destinationDetail) {
            this.destinationDetail = destinationDetail;
        }

        public String getDepartDetail() {
            return departDetail;
        }

        public void setDepartDetail(String departDetail) {
            this.departDetail = departDetail;
        }

        public String getOrderToMeCount() {
            return orderToMeCount;
        }

        public void setOrderToMeCount(String orderToMeCount) {
            this.orderToMeCount = orderToMeCount;
        }

        /**
         * May return null, because serialNo has no initializer.
         */
        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getPreOrderVersion() {
            return preOrderVersion;
        }

        public void setPreOrderVersion(String preOrderVersion) {
            this.preOrderVersion = preOrderVersion;
        }

        public String getPreOrderId() {
            return preOrderId;
        }

        public void setPreOrderId(String preOrderId) {
            this.preOrderId = preOrderId;
        }

        /**
         * May return null, unlike getRealOwnerMobile, which returns an empty string when unset.
         */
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

        /**
         * Returns an empty string rather than null when no order id was set.
         */
        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getIsInner() {
            return isInner;
        }

        public void setIsInner(String isInner) {
            this.isInner = isInner;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getOwnerIconURL() {
            return ownerIconURL;
        }

        public void setOwnerIconURL(String ownerIconURL) {
            this.ownerIconURL = ownerIconURL;
        }

        public String getOwnerIconKey() {
            return ownerIconKey;
        }

        public void setOwnerIconKey(String ownerIconKey) {
            this.ownerIconKey = ownerIconKey;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public String getOwnerCount() {
            return ownerCount;
        }

        public void setOwnerCount(String ownerCount) {
            this.ownerCount = ownerCount;
        }

        /**
         * Returns the raw status text, empty when unset.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * The fee is text; a caller doing arithmetic has to parse it, and the default empty string
         * is not a number.
         */
        public String getFreightFee() {
            return freightFee;
        }

        public void setFreightFee(String freightFee) {
            this.freightFee = freightFee;
        }

        public String getOwnerCommentLevel() {
            return ownerCommentLevel;
        }

        public void setOwnerCommentLevel(String ownerCommentLevel) {
            this.ownerCommentLevel = ownerCommentLevel;
        }

        public String getDepartCity() {
            return departCity;
        }

        public void setDepartCity(String departCity) {
            this.departCity = departCity;
        }

        public String getPayStyle() {
            return payStyle;
        }

        public void setPayStyle(String payStyle) {
            this.payStyle = payStyle;
        }

        public String getDestinationCity() {
            return destinationCity;
        }

        public void setDestinationCity(String destinationCity) {
            this.destinationCity = destinationCity;
        }

        public String getDestinationName() {
            return destinationName;
        }

        public void setDestinationName(String destinationName) {
            this.destinationName = destinationName;
        }

        public String getDestinationMobile() {
            return destinationMobile;
        }

        public void setDestinationMobile(String destinationMobile) {
            this.destinationMobile = destinationMobile;
        }

        public String getDepartDistance() {
            return departDistance;
        }

        public void setDepartDistance(String departDistance) {
            this.departDistance = departDistance;
        }

        /**
         * Returns null when unset, because truckTypeId has no initializer.
         */
        public String getTruckTypeId() {
            return truckTypeId;
        }

        public void setTruckTypeId(String truckTypeId) {
            this.truckTypeId = truckTypeId;
        }

        /**
         * Returns null when unset; parse with care, since the value is text.
         */
        public String getAgencyFee() {
            return agencyFee;
        }

        public void setAgencyFee(String agencyFee) {
            this.agencyFee = agencyFee;
        }

        /**
         * Returns the raw code text, empty when unset.
         */
        public String getFeeManagedStatus() {
            return feeManagedStatus;
        }

        public void setFeeManagedStatus(String feeManagedStatus) {
            this.feeManagedStatus = feeManagedStatus;
        }

        public String getSender() {
            return sender;
        }

        public void setSender(String sender) {
            this.sender = sender;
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

        public String getAudioRemarkURL() {
            return audioRemarkURL;
        }

        public void setAudioRemarkURL(String audioRemarkURL) {
            this.audioRemarkURL = audioRemarkURL;
        }

        public String getAudioRemarkKey() {
            return audioRemarkKey;
        }

        public void setAudioRemarkKey(String audioRemarkKey) {
            this.audioRemarkKey = audioRemarkKey;
        }

        public String getPictureRemarkURL() {
            return pictureRemarkURL;
        }

        public void setPictureRemarkURL(String pictureRemarkURL) {
            this.pictureRemarkURL = pictureRemarkURL;
        }

        public String getPictureRemarkKey() {
            return pictureRemarkKey;
        }

        public void setPictureRemarkKey(String pictureRemarkKey) {
            this.pictureRemarkKey = pictureRemarkKey;
        }

        /**
         * Returned unchanged, so the stored value is handed back exactly as it was set.
         */
        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        /**
         * Returns an empty string when unset, never null, unless null was explicitly set.
         */
        public String getRealOwnerMobile() {
            return realOwnerMobile;
        }

        public void setRealOwnerMobile(String realOwnerMobile) {
            this.realOwnerMobile = realOwnerMobile;
        }

        public String getRealOwnerName() {
            return realOwnerName;
        }

        public void setRealOwnerName(String realOwnerName) {
            this.realOwnerName = realOwnerName;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        /**
         * Builds a debug string from every field, read directly rather than through the getters.
         */
        @Override
        public String toString() {
            // Fields are listed in an order different from their declarations, and goodsName is
            // printed raw, so a null shows as "null" even though getGoodsName would give "".
            return "Result [sourceType=" + sourceType
                    + ", realOwnerMobile=" + realOwnerMobile
                    + ", realOwnerName=" + realOwnerName
                    + ", orderId=" + orderId
                    + ", serialNo=" + serialNo
                    + ", isInner=" + isInner
                    + ", freightFee=" + freightFee
                    + ", textRemark=" + textRemark
                    + ", audioRemarkURL=" + audioRemarkURL
                    + ", audioRemarkKey=" + audioRemarkKey
                    + ", pictureRemarkURL=" + pictureRemarkURL
                    + ", pictureRemarkKey=" + pictureRemarkKey
                    + ", status=" + status
                    + ", ownerId=" + ownerId
                    + ", ownerIconURL=" + ownerIconURL
                    + ", ownerIconKey=" + ownerIconKey
                    + ", ownerName=" + ownerName
                    + ", ownerMobile=" + ownerMobile
                    + ", orderCount=" + orderCount
                    + ", ownerCount=" + ownerCount
                    + ", ownerCommentLevel=" + ownerCommentLevel
                    + ", loadDate=" + loadDate
                    + ", departCity=" + departCity
                    + ", sender=" + sender
                    + ", senderMobile=" + senderMobile
                    + ", destinationCity=" + destinationCity
                    + ", destinationName=" + destinationName
                    + ", destinationMobile=" + destinationMobile
                    + ", distance=" + distance
                    + ", departDistance=" + departDistance
                    + ", packingStyle=" + packingStyle
                    + ", weight=" + weight
                    + ", volume=" + volume
                    + ", loadType=" + loadType
                    + ", truckTypeId=" + truckTypeId
                    + ", agencyFee=" + agencyFee
                    + ", payStyle=" + payStyle
                    + ", version=" + version
                    + ", feeManagedStatus=" + feeManagedStatus
                    + ", preOrderId=" + preOrderId
                    + ", preOrderVersion=" + preOrderVersion
                    + ", orderToMeCount=" + orderToMeCount
                    + ", departDetail=" + departDetail
                    + ", destinationDetail=" + destinationDetail
                    + ", driverId=" + driverId
                    + ", isCarpool=" + isCarpool
                    + ", goodsName=" + goodsName
                    + "]";
        }
    }
}
