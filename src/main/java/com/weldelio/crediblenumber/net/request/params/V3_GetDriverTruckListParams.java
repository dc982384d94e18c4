/*
 * Carries a truck type id, a truck length id and an order id for a driver truck list lookup. The
 * outer class defines no constructor. Callers fill the content object from the field initializer
 * through getParameter and its setters.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V3_GetDriverTruckListParams extends CommonParams {

	/**
	 * Never replaced, so getParameter returns this same object every time.
	 */
	private ParamsContent parameter = new ParamsContent();

    public ParamsContent getParameter() {
        return parameter;
    }

    /**
     * All three ids start as null, and each getter and setter touches only its own field.
     */
    public class ParamsContent{
        private String truckTypeId; // 车型ID
        private String truckLengthId; // 车长ID

        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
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

        @Override
        public String toString() {
            return "ParamsContent{" +
                    "truckTypeId='" + truckTypeId + '\'' +
                    ", truckLengthId='" + truckLengthId + '\'' +
                    ", orderId='" + orderId + '\'' +
                    '}';
        }
    }
}
