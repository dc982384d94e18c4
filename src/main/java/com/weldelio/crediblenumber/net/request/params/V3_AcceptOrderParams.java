/*
 * Holds the data for the "driverOrderCommandV230.acceptOrder" command. The order id, order version
 * and driver truck id come through the constructor. The optional GPS fields are filled afterwards
 * on the object that getParameter returns.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 司机接单
 */
public class V3_AcceptOrderParams extends CommonParams{
    /**
     * The empty Parameter made here is replaced in the constructor, so getParameter returns the
     * instance built from the three constructor arguments.
     */
    private Parameter parameter = new Parameter();

    public V3_AcceptOrderParams(String orderId, String orderVersion, String driverTruckId){
        parameter = new Parameter(orderId, orderVersion, driverTruckId);
        setDestination("driverOrderCommandV230.acceptOrder");
    }

    public Parameter getParameter(){
        return parameter;
    }

    /**
     * This is an inner class, so a Parameter can only be created through an enclosing
     * V3_AcceptOrderParams instance. It offers setters only.
     */
    public class Parameter {
        private String orderId;
        private String orderVersion;
        private String driverTruckId;
        private String gpsAddressCityId;
        private String gpsLongitude;
        private String gpsLatitude;
        private String gpsDetail;
        private String gpsRemark;

        public  Parameter(){}

        public  Parameter(String orderId, String orderVersion, String driverTruckId){
            this.orderId = orderId;
            this.orderVersion = orderVersion;
            this.driverTruckId = driverTruckId;
        }

        public void setOrderId(String orderId){
            this.orderId = orderId;
        }
        /**
         * Although named setVersion, it writes orderVersion, the same field the constructor's
         * second argument fills.
         */
        public void setVersion(String orderVersion){
            this.orderVersion = orderVersion;
        }
        public void setDriverTruckId(String driverTruckId){
            this.driverTruckId = driverTruckId;
        }

        /**
         * The five GPS fields have no constructor argument and stay null until these setters are
         * called.
         */
        public void setGpsAddressCityId(String gpsAddressCityId) {
            this.gpsAddressCityId = gpsAddressCityId;
        }

        public void setGpsLongitude(String gpsLongitude) {
            this.gpsLongitude = gpsLongitude;
        }

        public void setGpsLatitude(String gpsLatitude) {
            this.gpsLatitude = gpsLatitude;
        }

        public void setGpsDetail(String gpsDetail) {
            this.gpsDetail = gpsDetail;
        }

        public void setGpsRemark(String gpsRemark) {
            this.gpsRemark = gpsRemark;
        }
    }
}
