/*
 * Holds one truck of the driver's fleet: the plate in three parts, the truck's age, type and
 * length ids, truck and licence photos, the driver, and the status and audit state. Every value is
 * a string. status is the only one a caller can change in place, and the rest stay as loaded.
 * toString lists all fields.
 */
package com.weldelio.crediblenumber.model;

import java.io.Serializable;

/** One truck of the driver's fleet (truckCommand.getTruckList). */
public class V3_TruckListInfo implements Serializable {
    /**
     * Fixed at 1, so serialized trucks survive compatible field changes; changing it breaks
     * reading earlier serialized copies.
     */
    private static final long serialVersionUID = 1L;

    private String driverTruckId;
    /**
     * The plate is split over three fields. Joining them with + turns any null part into the text
     * "null", so "X" + null gives "Xnull"; check each part first.
     */
    private String plateNo1; // province character
    private String plateNo2; // letter
    private String plateNo3; // number
    private String plateColor;
    private String truckAge;
    /**
     * Only ids are kept for type and length. Unlike the order classes here, this class carries no
     * display name for them.
     */
    private String truckTypeId;
    private String truckLengthId;
    private String truckPhotoUrl;
    private String truckPhotoKey;
    private String drivingLicensePhotoUrl;
    private String drivingLicensePhotoKey;
    private String driverName;
    private String driverMobile;
    private String status; // as set by truckCommand.setTruckStatus, "1" or "2"
    private String auditStatus; // "2" verified, "3" under review, "4" failed, "1" other
    private String version;

    public String getDriverTruckId() {
        return driverTruckId;
    }

    public String getPlateNo1() {
        return plateNo1;
    }

    public String getPlateNo2() {
        return plateNo2;
    }

    public String getPlateNo3() {
        return plateNo3;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public String getTruckAge() {
        return truckAge;
    }

    public String getTruckTypeId() {
        return truckTypeId;
    }

    public String getTruckLengthId() {
        return truckLengthId;
    }

    public String getTruckPhotoUrl() {
        return truckPhotoUrl;
    }

    public String getTruckPhotoKey() {
        return truckPhotoKey;
    }

    public String getDrivingLicensePhotoUrl() {
        return drivingLicensePhotoUrl;
    }

    public String getDrivingLicensePhotoKey() {
        return drivingLicensePhotoKey;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The only setter. It lets status be updated on this object, for example from "1" to "2",
     * without reloading the list, while auditStatus stays as loaded.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        // Joins all fields as name='value', null as 'null'. The driver's name and mobile are
        // included, so logged output holds contact data.
        return "V3_TruckListInfo{"
                + "driverTruckId='" + driverTruckId + '\''
                + ", plateNo1='" + plateNo1 + '\''
                + ", plateNo2='" + plateNo2 + '\''
                + ", plateNo3='" + plateNo3 + '\''
                + ", plateColor='" + plateColor + '\''
                + ", truckAge='" + truckAge + '\''
                + ", truckTypeId='" + truckTypeId + '\''
                + ", truckLengthId='" + truckLengthId + '\''
                + ", truckPhotoUrl='" + truckPhotoUrl + '\''
                + ", truckPhotoKey='" + truckPhotoKey + '\''
                + ", drivingLicensePhotoUrl='" + drivingLicensePhotoUrl + '\''
                + ", drivingLicensePhotoKey='" + drivingLicensePhotoKey + '\''
                + ", driverName='" + driverName + '\''
                + ", driverMobile='" + driverMobile + '\''
                + ", status='" + status + '\''
                + ", auditStatus='" + auditStatus + '\''
                + ", version='" + version + '\''
                + "}";
    }
}
