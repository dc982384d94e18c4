/*
 * Mutable list-row record holding a query time, query id, plate number, address and status, each
 * with a plain getter and setter.
 */
package com.weldelio.crediblenumber.model;

public class IllegalListInfo {

	private String queryTime;
	private String queryId;
	private String plateNo;
	private String address;
	/**
	 * Status is free text here, so callers must compare its string value.
	 */
	private String status;

	public String getQueryTime() {
		return queryTime;
	}

	public void setQueryTime(String QueryTime) {
		this.queryTime = QueryTime;
	}

	public String getQueryId() {
		return queryId;
	}

	public void setQueryId(String QueryId) {
		this.queryId = QueryId;
	}

	public String getPlateNo() {
		return plateNo;
	}

	public void setPlateNo(String PlateNo) {
		this.plateNo = PlateNo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String Address) {
		this.address = Address;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String Status) {
		this.status = Status;
	}
}
