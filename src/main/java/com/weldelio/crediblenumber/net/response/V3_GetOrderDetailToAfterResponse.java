/*
 * Carries an order-detail payload: the outer class holds one nested Result, and Result holds the
 * issuing owner's profile plus the order's route, cargo, fees, remarks, refund state and truck
 * data, all as strings. Callers reach the data through getResult() and then Result's getters. The
 * outer class adds no null-safe shortcuts, so getResult() returns null until setResult runs.
 * Result's getters return stored values unchanged, except getGoodsName, which folds blank names
 * into an empty string. No value is parsed or checked here, so number and flag formats are
 * whatever the sender put in.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.StringUtils;

import java.io.Serializable;

/**
 * Extends BaseResponse and adds only the result slot and its two accessors.
 */
public class V3_GetOrderDetailToAfterResponse extends BaseResponse {

	/**
	 * Null until setResult is called or a deserializer fills it, so every reader of getResult()
	 * must handle that case.
	 */
	private Result result;

	public Result getResult() {
		return result;
	}

	/**
	 * Replaces the whole payload at once; nothing is merged with a previous Result.
	 */
	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * A non-static inner class, so each Result holds a reference to the enclosing response and
	 * must be created through one, as in response.new Result(). Java serialization of a Result
	 * also writes that enclosing object.
	 */
	public class Result implements Serializable {

		// 发单货主信息
		private String ownerId = "";
		/**
		 * Unlike ownerId just above, ownerMobile, ownerName, ownerCredit and ownerCommentCount
		 * have no initializer. They read as null, not "", until assigned.
		 */
		private String ownerMobile;
		private String ownerName;
		private String ownerIconURL = "";
		private String ownerIconKey = "";
		private String ownerCredit;
		private String ownerCommentLevel = "";
		/**
		 * Counts are kept as text and nothing in this class converts them, so a caller that needs
		 * a number must parse it and handle the empty default.
		 */
		private String orderCount = "";
		private String orderToMeCount = "";
		private String ownerCommentCount;
		// 订单信息
		private String orderId = "";
		/**
		 * freightFee below starts as "", while agencyFee, aheadFee, backFee and deliveryFee start
		 * as null. Code that reads several fees must therefore handle both empty and null.
		 */
		private String agencyFee;
		private String aheadFee;
		private String backFee;
		private String deliveryFee;
		/**
		 * Starts as "", like orderId, whereas the flags isRefund, isOneselfRefund, isCarpool and
		 * the is*FeeManaged group start as null.
		 */
		private String isInner = "";
		private String serialNo;
		private String orderStatus;
		/**
		 * The load date stays raw text, with no parsing or format check here.
		 */
		private String loadDate = "";
		/**
		 * Departure is held at several levels: city name, detail text, coordinates, city id and
		 * the three depart fields. The destination block mirrors it field for field, and
		 * senderName and senderMobile pair with destinationName and destinationMobile.
		 */
		private String departCity = "";
		private String departDetail;
		private String senderName = "";
		private String senderMobile = "";
		private String destinationCity;
		private String destinationDetail;
		private String destinationName;
		private String destinationMobile;
		/**
		 * Cargo measures are stored as text with an empty default, and no unit or numeric range is
		 * enforced here.
		 */
		private String packingStyle = "";
		private String weight = "";
		private String volume = "";
		private String loadType = "";
		private String freightFee = "";
		/**
		 * Freight, agency, ahead and delivery fees each have a managed flag here and a matching
		 * *FeeStatus field further down. backFee has a status field but no managed flag.
		 */
		private String isFreightFeeManaged;
		private String isAgencyFeeManaged;
		private String isAheadFeeManaged;
		private String isDeliveryFeeManaged;
		/**
		 * Remarks come in three forms. The audio and picture ones each pair a URL with a key, the
		 * same pairing the owner icon uses.
		 */
		private String textRemark = "";
		private String audioRemarkURL = "";
		private String audioRemarkKey = "";
		private String pictureRemarkURL = "";
		private String pictureRemarkKey = "";
		/**
		 * Refund fields start as null and are returned independently. No getter here consults
		 * isRefund before handing out refundId, refundVersion or refundStatus.
		 */
		private String isRefund;
		private String refundId;
		private String refundVersion;
		private String isOneselfRefund;
		private String refundStatus;
		/**
		 * Order version text, defaulting to "". It is separate from refundVersion and stored
		 * exactly as given.
		 */
		private String version = "";
		private String driverTruckId;
		private String freightFeeStatus;
		private String agencyFeeStatus;
		private String aheadFeeStatus;
		private String deliveryFeeStatus;
		private String backFeeStatus;
		private String truckTypeId;
		private String plateNo;
		/**
		 * Coordinates are strings, null until assigned, so callers must parse them before any
		 * numeric or map use.
		 */
		private String destinationLng;
		private String destinationLat;
		/**
		 * Identity numbers for owner and driver. They also appear in toString output, so logging a
		 * Result prints them.
		 */
		private String ownerIdNo;
		private String driverIdNo;
		private String departLng;
		private String departLat;
		private String departCityId;
		private String depart1;
		private String depart2;
		private String depart3;
		private String destinationCityId;
		private String destination1;
		private String destination2;
		private String destination3;
		private String isCarpool;//是否是拼货  1是  0否
		private String csStatus;//CS状态    1:正常    2:不正常
		private String goodsName;//货物名称
		private String sourceType;// 订单来源。3：调度；4：客服
		/**
		 * Kept apart from ownerMobile and ownerName above, so the issuing owner and the real owner
		 * can hold different values, and a caller chooses which pair to show.
		 */
		private String realOwnerMobile;// 实际货主电话号码
		private String realOwnerName;// 实际货主姓名

		/**
		 * Returns the raw status text; values outside the two noted on the field pass through
		 * unchanged, and the result is null if never set.
		 */
		public String getCsStatus() {
			return csStatus;
		}


		public void setCsStatus(String csStatus) {
			this.csStatus = csStatus;
		}


		public String getIsCarpool() {
			return isCarpool;
		}


		public void setIsCarpool(String isCarpool) {
			this.isCarpool = isCarpool;
		}



		/**
		 * The only getter in Result that rewrites its field: any value StringUtils.isBlank flags
		 * comes back as "", otherwise the stored name is returned. toString reads the field
		 * directly, so it can show different text for the same object.
		 */
		public String getGoodsName() {
			return StringUtils.isBlank(goodsName) ? "" : goodsName;
		}


		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}


		/**
		 * Returns "" when never set because of the field initializer, whereas getOwnerCommentCount
		 * returns null in that case.
		 */
		public String getOrderToMeCount() {
			return orderToMeCount;
		}


		public void setOrderToMeCount(String orderToMeCount) {
			this.orderToMeCount = orderToMeCount;
		}


		public String getRefundStatus() {
			return refundStatus;
		}


		public void setRefundStatus(String refundStatus) {
			this.refundStatus = refundStatus;
		}


		public String getPlateNo() {
			return plateNo;
		}


		public void setPlateNo(String plateNo) {
			this.plateNo = plateNo;
		}


		public String getTruckTypeId() {
			return truckTypeId;
		}


		public void setTruckTypeId(String truckTypeId) {
			this.truckTypeId = truckTypeId;
		}


		public String getAgencyFeeStatus() {
			return agencyFeeStatus;
		}


		public void setAgencyFeeStatus(String agencyFeeStatus) {
			this.agencyFeeStatus = agencyFeeStatus;
		}


		public String getBackFeeStatus() {
			return backFeeStatus;
		}


		public void setBackFeeStatus(String backFeeStatus) {
			this.backFeeStatus = backFeeStatus;
		}


		public String getDeliveryFeeStatus() {
			return deliveryFeeStatus;
		}


		public void setDeliveryFeeStatus(String deliveryFeeStatus) {
			this.deliveryFeeStatus = deliveryFeeStatus;
		}


		public String getAheadFeeStatus() {
			return aheadFeeStatus;
		}


		public void setAheadFeeStatus(String aheadFeeStatus) {
			this.aheadFeeStatus = aheadFeeStatus;
		}


		public String getFreightFeeStatus() {
			return freightFeeStatus;
		}


		public void setFreightFeeStatus(String freightFeeStatus) {
			this.freightFeeStatus = freightFeeStatus;
		}


		public String getDriverTruckId() {
			return driverTruckId;
		}


		public void setDriverTruckId(String driverTruckId) {
			this.driverTruckId = driverTruckId;
		}


		public String getIsOneselfRefund() {
			return isOneselfRefund;
		}


		public void setIsOneselfRefund(String isOneselfRefund) {
			this.isOneselfRefund = isOneselfRefund;
		}


		public String getRefundVersion() {
			return refundVersion;
		}


		public void setRefundVersion(String refundVersion) {
			this.refundVersion = refundVersion;
		}


		public String getRefundId() {
			return refundId;
		}


		public void setRefundId(String refundId) {
			this.refundId = refundId;
		}


		/**
		 * Returns the raw flag string or null; it is not converted to a boolean here.
		 */
		public String getIsRefund() {
			return isRefund;
		}


		public void setIsRefund(String isRefund) {
			this.isRefund = isRefund;
		}


		public String getBackFee() {
			return backFee;
		}


		public void setBackFee(String backFee) {
			this.backFee = backFee;
		}


		public String getIsDeliveryFeeManaged() {
			return isDeliveryFeeManaged;
		}


		public void setIsDeliveryFeeManaged(String isDeliveryFeeManaged) {
			this.isDeliveryFeeManaged = isDeliveryFeeManaged;
		}


		public String getDeliveryFee() {
			return deliveryFee;
		}


		public void setDeliveryFee(String deliveryFee) {
			this.deliveryFee = deliveryFee;
		}


		public String getIsAheadFeeManaged() {
			return isAheadFeeManaged;
		}


		public void setIsAheadFeeManaged(String isAheadFeeManaged) {
			this.isAheadFeeManaged = isAheadFeeManaged;
		}


		public String getAheadFee() {
			return aheadFee;
		}


		public void setAheadFee(String aheadFee) {
			this.aheadFee = aheadFee;
		}


		public String getIsAgencyFeeManaged() {
			return isAgencyFeeManaged;
		}


		public void setIsAgencyFeeManaged(String isAgencyFeeManaged) {
			this.isAgencyFeeManaged = isAgencyFeeManaged;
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


		/**
		 * Falls back to "" through the field initializer and keeps that value until something
		 * stores another one, including null.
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


		public String getOwnerCredit() {
			return ownerCredit;
		}


		public void setOwnerCredit(String ownerCredit) {
			this.ownerCredit = ownerCredit;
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


		public String getOwnerCommentCount() {
			return ownerCommentCount;
		}


		public void setOwnerCommentCount(String ownerCommentCount) {
			this.ownerCommentCount = ownerCommentCount;
		}


		public String getSerialNo() {
			return serialNo;
		}


		public void setSerialNo(String serialNo) {
			this.serialNo = serialNo;
		}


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


		public String getOrderStatus() {
			return orderStatus;
		}


		public void setOrderStatus(String orderStatus) {
			this.orderStatus = orderStatus;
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


		public String getDepartDetail() {
			return departDetail;
		}


		public void setDepartDetail(String departDetail) {
			this.departDetail = departDetail;
		}


		public String getDestinationDetail() {
			return destinationDetail;
		}


		public void setDestinationDetail(String destinationDetail) {
			this.destinationDetail = destinationDetail;
		}


		public String getAgencyFee() {
			return agencyFee;
		}


		public void setAgencyFee(String agencyFee) {
			this.agencyFee = agencyFee;
		}


		public String getIsFreightFeeManaged() {
			return isFreightFeeManaged;
		}


		public void setIsFreightFeeManaged(String isFreightFeeManaged) {
			this.isFreightFeeManaged = isFreightFeeManaged;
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


		public String getVersion() {
			return version;
		}


		public void setVersion(String version) {
			this.version = version;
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


		public String getDepartCityId() {
			return departCityId;
		}


		public void setDepartCityId(String departCityId) {
			this.departCityId = departCityId;
		}


		public String getDepart1() {
			return depart1;
		}


		/**
		 * setDepart1, setDepart2 and setDepart3 each write only their own field; the three are
		 * never combined with or checked against departCity here.
		 */
		public void setDepart1(String department1) {
			this.depart1 = department1;
		}


		public String getDepart2() {
			return depart2;
		}


		public void setDepart2(String department2) {
			this.depart2 = department2;
		}


		public String getDepart3() {
			return depart3;
		}


		public void setDepart3(String department3) {
			this.depart3 = department3;
		}


		public String getDestinationCityId() {
			return destinationCityId;
		}


		public void setDestinationCityId(String destinationCityId) {
			this.destinationCityId = destinationCityId;
		}


		public String getDestination1() {
			return destination1;
		}


		public void setDestination1(String destination1) {
			this.destination1 = destination1;
		}


		public String getDestination2() {
			return destination2;
		}


		public void setDestination2(String destination2) {
			this.destination2 = destination2;
		}


		public String getDestination3() {
			return destination3;
		}


		public void setDestination3(String destination3) {
			this.destination3 = destination3;
		}

		/**
		 * Returned as given; the values noted on the field are not enforced, so any other string
		 * passes through.
		 */
		public String getSourceType() {
			return sourceType;
		}

		public void setSourceType(String sourceType) {
			this.sourceType = sourceType;
		}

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

		/**
		 * Builds one line of name=value pairs by reading fields directly, so nulls print as "null"
		 * and goodsName appears unfiltered. Entries do not follow declaration order; they start
		 * with sourceType and the real owner.
		 */
		@Override
		public String toString() {
			return "Result [sourceType=" + sourceType + ", realOwnerMobile=" + realOwnerMobile + ", realOwnerName=" + realOwnerName + ", ownerId=" + ownerId + ", ownerName=" + ownerName + ", ownerMobile=" + ownerMobile + ", ownerIconURL=" + ownerIconURL + ", ownerIconKey=" + ownerIconKey + ", ownerCredit=" + ownerCredit + ", ownerCommentLevel=" + ownerCommentLevel + ", orderCount=" + orderCount + ", orderToMeCount=" + orderToMeCount + ", ownerCommentCount=" + ownerCommentCount + ", orderId=" + orderId + ", isInner=" + isInner + ", serialNo=" + serialNo + ", orderStatus=" + orderStatus + ", loadDate=" + loadDate + ", departCity=" + departCity + ", departDetail=" + departDetail + ", senderName=" + senderName + ", senderMobile=" + senderMobile + ", destinationCity=" + destinationCity + ", destinationDetail=" + destinationDetail + ", destinationName=" + destinationName + ", destinationMobile=" + destinationMobile + ", packingStyle=" + packingStyle + ", weight=" + weight + ", volume=" + volume + ", loadType=" + loadType + ", freightFee=" + freightFee + ", isFreightFeeManaged=" + isFreightFeeManaged + ", agencyFee=" + agencyFee + ", isAgencyFeeManaged=" + isAgencyFeeManaged + ", aheadFee=" + aheadFee + ", isAheadFeeManaged=" + isAheadFeeManaged + ", deliveryFee=" + deliveryFee + ", isDeliveryFeeManaged=" + isDeliveryFeeManaged + ", backFee=" + backFee + ", textRemark=" + textRemark + ", audioRemarkURL=" + audioRemarkURL + ", audioRemarkKey=" + audioRemarkKey + ", pictureRemarkURL=" + pictureRemarkURL + ", pictureRemarkKey=" + pictureRemarkKey + ", isRefund=" + isRefund + ", refundId=" + refundId + ", refundVersion=" + refundVersion + ", isOneselfRefund=" + isOneselfRefund + ", refundStatus=" + refundStatus + ", version=" + version + ", driverTruckId=" + driverTruckId + ", freightFeeStatus=" + freightFeeStatus + ", agencyFeeStatus=" + agencyFeeStatus + ", aheadFeeStatus=" + aheadFeeStatus + ", deliveryFeeStatus=" + deliveryFeeStatus + ", backFeeStatus=" + backFeeStatus + ", truckTypeId=" + truckTypeId + ", plateNo=" + plateNo + ", destinationLng=" + destinationLng + ", destinationLat=" + destinationLat + ", ownerIdNo=" + ownerIdNo + ", driverIdNo=" + driverIdNo + ", departLng=" + departLng + ", departLat=" + departLat + ", departCityId=" + departCityId + ", depart1=" + depart1 + ", depart2=" + depart2 + ", depart3=" + depart3 + ", destinationCityId=" + destinationCityId + ", destination1=" + destination1 + ", destination2=" + destination2 + ", destination3=" + destination3 + ", isCarpool=" + isCarpool + ", goodsName=" + goodsName + "]";
		}


	}

}
