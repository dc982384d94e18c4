/*
 * Builds a "userCenterV230Command.authentication" request carrying four shipper image strings, two
 * driver image strings, a version and a registered address code. The constructor copies all eight
 * arguments into ParamsContent one to one, then sets the command name. The outer class has no
 * accessor for the payload, so the values are fixed once the object is constructed.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V5_UpdateUserInfoParams extends CommonParams {

    private ParamsContent parameter = new ParamsContent();

    /**
     * Takes eight positional strings of the same type, so swapping two image arguments still
     * compiles and stores them under the wrong fields; keep every call site in this exact order.
     */
    public V5_UpdateUserInfoParams(String shipperImg1,
                                   String shipperImg2,
                                   String shipperImg3,
                                   String shipperImg4,
                                   String driverImg1,
                                   String driverImg2,
                                   String version,String registeredAddressCode) {

        // Each setter fills the field of the same name, and a null argument leaves that field
        // null.
        parameter.setShipperImg1(shipperImg1);
        parameter.setShipperImg2(shipperImg2);
        parameter.setShipperImg3(shipperImg3);
        parameter.setShipperImg4(shipperImg4);
        parameter.setDriverImg1(driverImg1);
        parameter.setDriverImg2(driverImg2);
        parameter.setVersion(version);
        parameter.setRegisteredAddressCode(registeredAddressCode);
        this.setDestination("userCenterV230Command.authentication");
    }


    /**
     * Nothing in this class constrains what the image strings hold or requires any of them to be
     * set.
     */
    public class ParamsContent {


        private String shipperImg1;
        private String shipperImg2;
        private String shipperImg3;
        private String shipperImg4;
        private String driverImg1;
        private String driverImg2;
        private String version;
        private String registeredAddressCode;


        public String getShipperImg1() {
            return shipperImg1;
        }

        public void setShipperImg1(String shipperImg1) {
            this.shipperImg1 = shipperImg1;
        }

        public String getShipperImg2() {
            return shipperImg2;
        }

        public void setShipperImg2(String shipperImg2) {
            this.shipperImg2 = shipperImg2;
        }

        public String getShipperImg3() {
            return shipperImg3;
        }

        public void setShipperImg3(String shipperImg3) {
            this.shipperImg3 = shipperImg3;
        }

        public String getShipperImg4() {
            return shipperImg4;
        }

        public void setShipperImg4(String shipperImg4) {
            this.shipperImg4 = shipperImg4;
        }

        public String getDriverImg1() {
            return driverImg1;
        }

        public void setDriverImg1(String driverImg1) {
            this.driverImg1 = driverImg1;
        }

        public String getDriverImg2() {
            return driverImg2;
        }

        public void setDriverImg2(String driverImg2) {
            this.driverImg2 = driverImg2;
        }


        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getRegisteredAddressCode() {
            return registeredAddressCode;
        }

        public void setRegisteredAddressCode(String registeredAddressCode) {
            this.registeredAddressCode = registeredAddressCode;
        }
    }



}
