/*
 * Exposes one truck's full record as strings, read through getResult and the getters of Result,
 * each of which returns its field as received with no parsing or defaults. Result has getters
 * only, so nothing in this code changes a loaded truck. Both toString methods chain, printing
 * every field in quotes and then the base reply's text.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.io.Serializable;

/** Reply of truckCommand.getTruckInfoDetail: one truck in full. */
public class V3_TruckInfoDetailResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; with no setter here, callers only read it and check it for null first.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Plate (three parts) and colour, age, type and length ids, truck and driving licence photos
     * (URL and key), driver, version and the audit remark.
     */
    public class Result implements Serializable {
        /**
         * Result declares its own version id because it implements Serializable; being non-static,
         * it also keeps a reference to its enclosing reply.
         */
        private static final long serialVersionUID = 1L;

        /**
         * The plate comes as three separate parts; callers join them themselves, since no getter
         * here combines them.
         */
        private String plateNo1;
        private String plateNo2;
        private String plateNo3;
        private String plateColor;
        /**
         * Age, type and length are held as codes or ids in strings, not display text; this class
         * holds no labels for them.
         */
        private String truckAge;
        private String truckTypeId;
        private String truckLengthId;
        private String truckPhotoUrl;
        private String truckPhotoKey;
        private String drivingLicensePhotoUrl;
        private String drivingLicensePhotoKey;
        private String driverName;
        private String driverMobile;
        /**
         * Returned as received; no setter exists, so this reply cannot change it.
         */
        private String version;
        private String auditRemark;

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

        public String getVersion() {
            return version;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        /**
         * Prints all fifteen fields in declaration order inside single quotes; a null field shows
         * as 'null'.
         */
        @Override
        public String toString() {
            return "Result{"
                    + "plateNo1='" + plateNo1 + '\''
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
                    + ", version='" + version + '\''
                    + ", auditRemark='" + auditRemark + '\''
                    + "}";
        }
    }

    /**
     * Concatenation calls Result.toString, or writes null when there is no result, before the base
     * reply's text.
     */
    @Override
    public String toString() {
        return "V3_TruckInfoDetailResponse{"
                + "result=" + result
                + "} " + super.toString();
    }
}
