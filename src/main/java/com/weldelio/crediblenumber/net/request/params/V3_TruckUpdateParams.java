/*
 * Builds the request that changes a stored truck. The constructor fixes only the destination. The
 * caller then fills the ParamsContent returned by getParameter through its setters before sending.
 * The fields have setters but no getters, and nothing here checks that any field is set or well
 * formed, so driverTruckId, version and the plate parts keep exactly what the caller gave.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * A changed truck (truckCommand.updateTruckInfo): the fields of V3_TruckAddParams for the truck
 * driverTruckId, with the version it was read at; a photo sent as "" stays as it was.
 */
public class V3_TruckUpdateParams extends CommonParams {

    /**
     * Created with the object rather than on demand, so getParameter never returns null and every
     * call hands back the same instance for the caller to fill field by field.
     */
    private ParamsContent parameter = new ParamsContent();

    public V3_TruckUpdateParams() {
        setDestination("truckCommand.updateTruckInfo");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    /** The truck's fields; unset ones are left out of the request. */
    public class ParamsContent {
        /**
         * Names the truck being changed. The add request has no such field, since there the id
         * comes back in the add reply's driverTruckId.
         */
        private String driverTruckId;
        /**
         * The plate goes out in three parts, as in the add request, not as the single plateNo
         * string the add reply returns.
         */
        private String plateNo1;
        private String plateNo2;
        private String plateNo3;
        private String plateColor;
        private String truckAge;
        private String truckTypeId;
        private String truckLengthId;
        private String truckPhoto;
        private String drivingLicensePhoto;
        private String driverName;
        private String driverMobile;
        private String version;

        public void setDriverTruckId(String driverTruckId) {
            this.driverTruckId = driverTruckId;
        }

        public void setPlateNo1(String plateNo1) {
            this.plateNo1 = plateNo1;
        }

        public void setPlateNo2(String plateNo2) {
            this.plateNo2 = plateNo2;
        }

        public void setPlateNo3(String plateNo3) {
            this.plateNo3 = plateNo3;
        }

        public void setPlateColor(String plateColor) {
            this.plateColor = plateColor;
        }

        public void setTruckAge(String truckAge) {
            this.truckAge = truckAge;
        }

        public void setTruckTypeId(String truckTypeId) {
            this.truckTypeId = truckTypeId;
        }

        public void setTruckLengthId(String truckLengthId) {
            this.truckLengthId = truckLengthId;
        }

        public void setTruckPhoto(String truckPhoto) {
            this.truckPhoto = truckPhoto;
        }

        public void setDrivingLicensePhoto(String drivingLicensePhoto) {
            this.drivingLicensePhoto = drivingLicensePhoto;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setDriverMobile(String driverMobile) {
            this.driverMobile = driverMobile;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
