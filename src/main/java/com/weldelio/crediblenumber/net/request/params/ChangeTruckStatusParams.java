/*
 * Builds a truckCommand.changeTruckStatus request that carries a city id, longitude, latitude and
 * a detail text. The constructor writes straight into the Parameter's private fields, which Java
 * allows because Parameter is an inner class of this one. The outer class offers no getter for the
 * Parameter.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * ChangeTruckStatusParams
 * 水货车辆状态变化消息接口
 */
public class ChangeTruckStatusParams extends CommonParams {


    private Parameter parameter = new Parameter();

    /**
     * The four values are stored as given; note that longitude comes before latitude in this
     * argument list.
     */
    public ChangeTruckStatusParams(String addressCityId, String longitude, String latitude, String detail) {
        parameter.addressCityId = addressCityId;
        parameter.longitude = longitude;
        parameter.latitude = latitude;
        parameter.detail = detail;
        setDestination("truckCommand.changeTruckStatus");
    }


    public class Parameter {

        private String addressCityId;
        private String longitude;
        private String latitude;
        private String detail;

        public void setAddressCityId(String AddressCityId) {
            addressCityId = AddressCityId;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

}
