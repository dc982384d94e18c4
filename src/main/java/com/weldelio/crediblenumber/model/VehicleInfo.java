/*
 * Carries one vehicle's registration details as a mutable bean: a plate split across three String
 * parts, body type and length, and a URL plus a key for each of three images. Nothing combines the
 * plate parts or links a URL to its key, and each setter stores its argument unchanged.
 */
package com.weldelio.crediblenumber.model;

/**
 * No constructor is declared, so all eleven fields start null.
 */
public class VehicleInfo {


    /**
     * The three plate parts are stored separately, and joining them into a full plate is left to
     * callers.
     */
    private String plateNo1;// 车牌位1
    private String plateNo2;// 车牌位2
    private String plateNo3;// 车牌位3
    private String truckType;// 车厢类型
    /**
     * Length is stored as text with no unit or numeric check.
     */
    private String truckLength;// 车长
    /**
     * Each image has a URL and a key set by separate setters, so one can be updated without the
     * other and the pair may not match.
     */
    private String drivingLicenseURL;// 车辆行驶证Url
    private String drivingLicenseKey;// 车辆行驶证Key
    private String truckPhotoURL;// 车辆照片Url
    private String truckPhotoKey;// 车辆照片Key
    private String operatingPermitsURL;// 营运许可证照片Url
    private String operatingPermitsKey;// 营运许可证照片Key

    public String getPlateNo1() {
        return plateNo1;
    }

    public void setPlateNo1(String PlateNo1) {
        this.plateNo1 = PlateNo1;
    }
    public String getPlateNo2() {
        return plateNo2;
    }

    public void setPlateNo2(String PlateNo2) {
        this.plateNo2 = PlateNo2;
    }
    public String getPlateNo3() {
        return plateNo3;
    }

    public void setPlateNo3(String PlateNo3) {
        this.plateNo3 = PlateNo3;
    }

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

    public String getDrivingLicenseURL() {
        return drivingLicenseURL;
    }

    public void setDrivingLicenseURL(String DrivingLicenseURL) {
        this.drivingLicenseURL = DrivingLicenseURL;
    }

    public String getDrivingLicenseKey() {
        return drivingLicenseKey;
    }

    public void setDrivingLicenseKey(String DrivingLicenseKey) {
        this.drivingLicenseKey = DrivingLicenseKey;
    }

    public String getTruckPhotoURL() {
        return truckPhotoURL;
    }

    public void setTruckPhotoURL(String TruckPhotoURL) {
        this.truckPhotoURL = TruckPhotoURL;
    }

    public String getTruckPhotoKey() {
        return truckPhotoKey;
    }

    public void setTruckPhotoKey(String TruckPhotoKey) {
        this.truckPhotoKey = TruckPhotoKey;
    }

    public String getOperatingPermitsURL() {
        return operatingPermitsURL;
    }

    public void setOperatingPermitsURL(String OperatingPermitsURL) {
        this.operatingPermitsURL = OperatingPermitsURL;
    }

    public String getOperatingPermitsKey() {
        return operatingPermitsKey;
    }

    public void setOperatingPermitsKey(String OperatingPermitsKey) {
        this.operatingPermitsKey = OperatingPermitsKey;
    }
}
