/*
 * Mutable record of one violation entry: plate number, type, time, address, action, police and
 * status, plus the time it was queried. Each value has a plain getter and setter.
 */
package com.weldelio.crediblenumber.model;

public class IllegalInfo {

	/**
	 * All eight values, times included, are unparsed strings, so callers must interpret any date
	 * or status text themselves.
	 */
	private String queryTime;
	private String plateNo;
	private String violationType;
	private String violationTime;
	private String violationAddress;
	private String violationAction;
	private String police;
	private String violationStatus;

	public String getQueryTime() {
		return queryTime;
	}

	public void setQueryTime(String QueryTime) {
		this.queryTime = QueryTime;
	}

	public String getPlateNo() {
		return plateNo;
	}

	public void setPlateNo(String PlateNo) {
		this.plateNo = PlateNo;
	}

	public String getViolationType() {
		return violationType;
	}

	public void setViolationType(String ViolationType) {
		this.violationType = ViolationType;
	}

	public String getViolationTime() {
		return violationTime;
	}

	public void setViolationTime(String ViolationTime) {
		this.violationTime = ViolationTime;
	}

	public String getViolationAddress() {
		return violationAddress;
	}

	public void setViolationAddress(String ViolationAddress) {
		this.violationAddress = ViolationAddress;
	}

	public String getViolationAction() {
		return violationAction;
	}

	public void setViolationAction(String ViolationAction) {
		this.violationAction = ViolationAction;
	}

	public String getPolice() {
		return police;
	}

	public void setPolice(String Police) {
		this.police = Police;
	}

	public String getViolationStatus() {
		return violationStatus;
	}

	public void setViolationStatus(String ViolationStatus) {
		this.violationStatus = ViolationStatus;
	}
}
