/*
 * Serializable row for a bidding-or-vie list holding fifteen fields. Order ids, route endpoints,
 * distances, fees, pay style, version, a fee status, creation time, deposit and a carpool flag are
 * all strings, and one boolean marks selection. Every field has a getter and setter, and toString
 * prints all fifteen.
 */
package com.weldelio.crediblenumber.model;

import java.io.Serializable;

public class V3_BiddingOrVieListData implements Serializable {

	/**
	 * A fixed id keeps serialized copies readable while the field set stays compatible.
	 */
	private static final long serialVersionUID = 6448987931822299264L;

	/**
	 * Two identifiers are carried: a pre-order id and an order id, each set and read
	 * independently.
	 */
	private String preOrderId;
	private String depart;
	private String orderId;
	private String destination;
	/**
	 * Fees and distances are strings, so sums or comparisons need parsing by the caller.
	 */
	private String agencyFee;
	private String payStyle;
	private String distance;
	private String departDistance;
	private String freightFee;
	private String version;
	private String feeManagedStatus;// 费用截管状态
	/**
	 * The only non-string field; it defaults to false, so new rows start unselected, and it is
	 * serialized with the row.
	 */
	private boolean isSelect;
	private String orderCreateTime;// 运单创建时间
	private String depositFee;// 定金价格
	/**
	 * The carpool flag is a string, not a boolean, so callers must test its text value.
	 */
	private String isCarpool;// 拼单标识


	public String getDepositFee() {
		return depositFee;
	}

	public void setDepositFee(String depositFee) {
		this.depositFee = depositFee;
	}

	public String getIsCarpool() {
		return isCarpool;
	}

	public void setIsCarpool(String isCarpool) {
		this.isCarpool = isCarpool;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * Accessor pair named isSelect and setSelect, following the boolean getter naming pattern.
	 */
	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public String getPreOrderId() {
		return preOrderId;
	}

	public void setPreOrderId(String preOrderId) {
		this.preOrderId = preOrderId;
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

	public String getAgencyFee() {
		return agencyFee;
	}

	public void setAgencyFee(String agencyFee) {
		this.agencyFee = agencyFee;
	}

	public String getPayStyle() {
		return payStyle;
	}

	public void setPayStyle(String payStyle) {
		this.payStyle = payStyle;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getDepartDistance() {
		return departDistance;
	}

	public void setDepartDistance(String departDistance) {
		this.departDistance = departDistance;
	}

	public String getFreightFee() {
		return freightFee;
	}

	public void setFreightFee(String freightFee) {
		this.freightFee = freightFee;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getFeeManagedStatus() {
		return feeManagedStatus;
	}

	public void setFeeManagedStatus(String feeManagedStatus) {
		this.feeManagedStatus = feeManagedStatus;
	}

	public String getOrderCreateTime() {
		return orderCreateTime;
	}

	public void setOrderCreateTime(String orderCreateTime) {
		this.orderCreateTime = orderCreateTime;
	}

	/**
	 * Prints isSelect without quotes because it is the one boolean; all other values are quoted,
	 * and null prints as 'null'.
	 */
	@Override
	public String toString() {
		return "V3_BiddingOrVieListData{" +
				"preOrderId='" + preOrderId + '\'' +
				", depart='" + depart + '\'' +
				", orderId='" + orderId + '\'' +
				", destination='" + destination + '\'' +
				", agencyFee='" + agencyFee + '\'' +
				", payStyle='" + payStyle + '\'' +
				", distance='" + distance + '\'' +
				", departDistance='" + departDistance + '\'' +
				", freightFee='" + freightFee + '\'' +
				", version='" + version + '\'' +
				", feeManagedStatus='" + feeManagedStatus + '\'' +
				", isSelect=" + isSelect +
				", orderCreateTime='" + orderCreateTime + '\'' +
				", depositFee='" + depositFee + '\'' +
				", isCarpool='" + isCarpool + '\'' +
				'}';
	}
}
