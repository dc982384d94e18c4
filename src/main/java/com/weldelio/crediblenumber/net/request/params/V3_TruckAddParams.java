package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * A new truck of the driver (truckCommand.addTruckInfo): plate in three parts (province, letter,
 * number) and colour ("1" blue, "2" yellow), age, type and length ids, the truck and driving
 * licence photos as Base64 strings ("" when none) and the driver's name and mobile.
 */
public class V3_TruckAddParams extends CommonParams {

    private ParamsContent parameter = new ParamsContent();

    public V3_TruckAddParams() {
        setDestination("truckCommand.addTruckInfo");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    /** The truck's fields; unset ones are left out of the request. */
    public class ParamsContent {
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
    }
}
