/*
 * Mutable holder for one vehicle row made of six strings: plate number, business line, default
 * flag, truck id, length and type, each with a getter and setter.
 */
package com.weldelio.crediblenumber.model;

//车辆信息实体
public class TrucksListItemData {

	private String plateNo;
	private String businessLine;
	/**
	 * The default flag is a string rather than a boolean, so callers must test its text value; it
	 * stays null until set.
	 */
	private String isDefault;
	private String truckId;
	private String truckLength;
	private String truckType;

	public String getTruckType() {
		return truckType;
	}

	public void setTruckType(String TruckType) {
		this.truckType = TruckType;
	}

	public String getTruckLength() {
		return truckLength;
	}

	public void setTruckLength(String TruckLength) {
		this.truckLength = TruckLength;
	}

	public String getTruckId() {
		return truckId;
	}

	public void setTruckId(String TruckId) {
		this.truckId = TruckId;
	}

	public void setIsDefault(String IsDefault) {
		this.isDefault = IsDefault;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setBusinessLine(String BusinessLine) {
		this.businessLine = BusinessLine;
	}

	public String getBusinessLine() {
		return businessLine;
	}

	public void setPlateNo(String PlateNo) {
		this.plateNo = PlateNo;
	}

	public String getPlateNo() {
		return plateNo;
	}

}
