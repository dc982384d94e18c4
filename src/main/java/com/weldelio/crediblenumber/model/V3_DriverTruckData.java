/*
 * Describes one of the user's registered trucks, with its id, plate, type and length ids and
 * names, and a review status, all stored as text. It implements Serializable, so an instance can
 * be passed whole through Java serialization; the getters and setters only store and return
 * values.
 */
package com.weldelio.crediblenumber.model;

import java.io.Serializable;

/**
 * 用户在,点击 我要找货-车辆/车找货/货找车/车找货-车源时,关联用户车辆时所需数据
 *
 */

public class V3_DriverTruckData implements Serializable {

    /**
     * Fixed serialization id. Keeping it unchanged lets previously serialized instances still load
     * after compatible field changes.
     */
    private static final long serialVersionUID = -5715088614421764066L;
    private String driverTruckId;
    private String plateNo;
    private String truckTypeId;
    private String truckLengthId;
    private String truckTypeName;
    private String truckLengthName;
    /**
     * The status code is text, so checks compare it with strings such as "1", not with ints.
     */
    private String status; // 0:审核中 1:审核通过 2:审核不通过 3:未验证
    // 4:车辆过期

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Every field stays null until its setter is called.
     */
    public V3_DriverTruckData() {
    }

    public String getDriverTruckId() {
        return driverTruckId;
    }

    public void setDriverTruckId(String driverTruckId) {
        this.driverTruckId = driverTruckId;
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

    public String getTruckLengthId() {
        return truckLengthId;
    }

    public void setTruckLengthId(String truckLengthId) {

        this.truckLengthId = truckLengthId;
    }

    /**
     * Prints all seven data fields but not serialVersionUID, which is static.
     */
    @Override
    public String toString() {
        return "V3_DriverTruckData{" +
                "driverTruckId='" + driverTruckId + '\'' +
                ", plateNo='" + plateNo + '\'' +
                ", truckTypeId='" + truckTypeId + '\'' +
                ", truckLengthId='" + truckLengthId + '\'' +
                ", truckTypeName='" + truckTypeName + '\'' +
                ", truckLengthName='" + truckLengthName + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
