/*
 * Builds the delete-truck request: the constructor stores driverTruckId and version in a
 * ParamsContent and sets the destination "truckCommand.deleteTruckInfo".
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * @Description 删除车辆接口
 */
public class V3_TruckDeleteParams extends CommonParams {

    /**
     * Has no initializer; the only constructor always assigns it.
     */
    private ParamsContent parameter;

    public V3_TruckDeleteParams(String driverTruckId, String version) {
        parameter = new ParamsContent(driverTruckId, version);
        setDestination("truckCommand.deleteTruckInfo");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    /**
     * Prints the label V3_TruckDelete, not the class name, followed by the inherited toString.
     * ParamsContent defines no toString of its own, so the nested part shows Object's default
     * text.
     */
    @Override
    public String toString() {
        return "V3_TruckDelete{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    public class ParamsContent {

        private String driverTruckId;

        private String version;

        public ParamsContent(String driverTruckId, String version) {
            this.driverTruckId = driverTruckId;
            this.version = version;
        }

        public String getDriverTruckId() {
            return driverTruckId;
        }

        public void setDriverTruckId(String driverTruckId) {
            this.driverTruckId = driverTruckId;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

}
