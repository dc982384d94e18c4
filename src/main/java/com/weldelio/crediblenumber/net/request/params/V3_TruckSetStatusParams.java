/*
 * Builds the request that sets trucks' status: the constructor packs driverTruckIds and status
 * into a ParamsContent and sets the destination "truckCommand.setTruckStatus".
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * @Description 设置车辆是否加入我的车辆
 */
public class V3_TruckSetStatusParams extends CommonParams {

    private ParamsContent parameter;

    public V3_TruckSetStatusParams(String driverTruckIds, String status) {
        parameter = new ParamsContent(driverTruckIds, status);
        setDestination("truckCommand.setTruckStatus");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    /**
     * Appends the inherited toString; the nested part uses Object's default text because
     * ParamsContent defines no toString.
     */
    @Override
    public String toString() {
        return "V3_TruckSetStatusParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    public class ParamsContent {

        /**
         * Held as a single String; this class does no splitting or joining and stores it exactly
         * as given.
         */
        private String driverTruckIds;

        private String status;

        public ParamsContent(String driverTruckIds, String status) {
            this.driverTruckIds = driverTruckIds;
            this.status = status;
        }

        public String getDriverTruckIds() {
            return driverTruckIds;
        }

        public void setDriverTruckIds(String driverTruckIds) {
            this.driverTruckIds = driverTruckIds;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

}
