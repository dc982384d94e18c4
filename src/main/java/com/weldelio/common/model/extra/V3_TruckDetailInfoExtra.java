/*
 * Copies a truck's whole record into a Serializable intent payload so one screen can hand it to
 * the next. The constructor takes eighteen values and keeps seventeen of them in final fields, and
 * each field is read back by its own getter. Nothing can be changed after construction, so a
 * screen that edits the truck must build a new extra.
 */
package com.weldelio.common.model.extra;

import com.weldelio.common.model.extra.base.BaseExtra;

/**
 * A truck handed to the add/edit truck screens: plate (three parts) and colour, type and length
 * ids, photos (URL and key), driver, version and id; the list position it was opened from (0 is
 * the driver's certified truck), its audit status and the reviewer's remark. The truck's age is
 * taken by the constructor, as its callers pass the whole detail, but no screen reads it.
 */
public class V3_TruckDetailInfoExtra extends BaseExtra {
    /**
     * Fixed at 1 so that a serialized copy keeps reading back while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The plate is kept in three separate parts, each with its own getter. Nothing in this class
     * joins them.
     */
    private final String plateNo1;
    private final String plateNo2;
    private final String plateNo3;
    private final String plateColor;
    private final String truckTypeId;
    private final String truckLengthId;
    private final String truckPhotoUrl;
    /**
     * Each photo comes as a pair of values, a URL and a key. The two must be passed together,
     * because nothing here derives one from the other.
     */
    private final String truckPhotoKey;
    private final String drivingLicensePhotoUrl;
    private final String drivingLicensePhotoKey;
    private final String driverName;
    private final String driverMobile;
    /**
     * Both values are passed through as given. truckid names the truck record and is never checked
     * here.
     */
    private final String version;
    private final String truckid;
    /**
     * A primitive int, so it always has a value. A caller that opens a truck from outside a list
     * still has to pass some number, and 0 already marks the certified truck.
     */
    private final int onClikpositon;
    private final String auditStatus;
    private final String auditRemark;

    /**
     * truckAge is the fifth argument, between plateColor and truckTypeId. Almost all the arguments
     * are Strings, so swapping two of them still compiles, and callers must keep exactly this
     * order.
     */
    public V3_TruckDetailInfoExtra(String plateNo1, String plateNo2, String plateNo3, String plateColor,
                                   String truckAge, String truckTypeId, String truckLengthId,
                                   String truckPhotoUrl, String truckPhotoKey, String drivingLicensePhotoUrl,
                                   String drivingLicensePhotoKey, String driverName, String driverMobile,
                                   String version, String truckid, int onClikpositon, String auditStatus,
                                   String auditRemark) {
        this.plateNo1 = plateNo1;
        this.plateNo2 = plateNo2;
        this.plateNo3 = plateNo3;
        this.plateColor = plateColor;
        this.truckTypeId = truckTypeId;
        this.truckLengthId = truckLengthId;
        this.truckPhotoUrl = truckPhotoUrl;
        this.truckPhotoKey = truckPhotoKey;
        this.drivingLicensePhotoUrl = drivingLicensePhotoUrl;
        this.drivingLicensePhotoKey = drivingLicensePhotoKey;
        this.driverName = driverName;
        this.driverMobile = driverMobile;
        this.version = version;
        this.truckid = truckid;
        this.onClikpositon = onClikpositon;
        this.auditStatus = auditStatus;
        this.auditRemark = auditRemark;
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

    public String getVersion() {
        return version;
    }

    public String getTruckid() {
        return truckid;
    }

    public int getOnClikpositon() {
        return onClikpositon;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditRemark() {
        return auditRemark;
    }
}
