/*
 * Prepares a "driverOrderCommandV230.addSubscribeLine" request whose payload names a departure
 * city code, a destination city code, a truck type id and a truck length id. The constructor sets
 * only the command name, so all four fields start null. Callers fill them through the Parameter
 * returned by getParameter.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V4_AddSubscribeLineParams extends CommonParams{

    private Parameter parameter = new Parameter();

    public V4_AddSubscribeLineParams() {
        setDestination("driverOrderCommandV230.addSubscribeLine");
    }

    public Parameter getParameter() {
        return parameter;
    }

    /**
     * All four values are plain strings; no format check is made, and nothing ties the city codes
     * to the truck ids.
     */
    public class Parameter {
        private String departCityCode;
        private String destinationCityCode;
        private String truckTypeId;
        private String truckLengthId;

        /**
         * Quotes each value, so an unset field shows as departCityCode='null'.
         */
        @Override
        public String toString() {
            return "Parameter{" +
                    "departCityCode='" + departCityCode + '\'' +
                    ", destinationCityCode='" + destinationCityCode + '\'' +
                    ", truckTypeId='" + truckTypeId + '\'' +
                    ", truckLengthId='" + truckLengthId + '\'' +
                    '}';
        }

        public String getDepartCityCode() {
            return departCityCode;
        }

        public void setDepartCityCode(String departCityCode) {
            this.departCityCode = departCityCode;
        }

        public String getDestinationCityCode() {
            return destinationCityCode;
        }

        public void setDestinationCityCode(String destinationCityCode) {
            this.destinationCityCode = destinationCityCode;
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
    }
}
