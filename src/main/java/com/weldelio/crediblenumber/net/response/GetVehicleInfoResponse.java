/*
 * Describes one vehicle's registration data: up to three plate numbers, the truck type and length,
 * and three document images, each given as both a URL and a key. Unlike most sibling responses, it
 * exposes the nested Result directly through getResult rather than forwarding single fields, so
 * callers handle a null result themselves. Every value is text, including truckLength, and nothing
 * here converts or validates it.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

public class GetVehicleInfoResponse extends BaseResponse {

    private Result result;

    /**
     * May return null when the payload is absent, because no guard or default is applied here.
     */
    public Result getResult() {
        return result;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing GetVehicleInfoResponse.
     * Its fields are private with no setters, so this class only reads them.
     */
    public class Result {
        /**
         * 车牌号码1
         */
        private String plateNo1;
        /**
         * 车牌号码2
         */
        private String plateNo2;
        /**
         * 车牌号码3
         */
        private String plateNo3;

        /**
         * 车辆类型
         */
        private String truckType;

        /**
         * 车辆长度
         */
        private String truckLength;

        /**
         * 行驶证图片URL
         */
        private String drivingLicenseURL;

        /**
         * 行驶证图片key
         */
        private String drivingLicenseKey;

        /**
         * 车辆照片图片URL
         */
        private String truckPhotoURL;

        /**
         * 车辆照片图片key
         */
        private String truckPhotoKey;

        /**
         * 运营许可证图片URL
         */
        private String operatingPermitsURL;

        /**
         * 运营许可证图片key
         */
        private String operatingPermitsKey;
        /**
         * The three plate getters are independent, and nothing here checks which slots are filled
         * or orders them.
         */
        public String getPlateNo1() {
            return plateNo1;
        }
        public String getPlateNo2() {
            return plateNo2;
        }
        public String getPlateNo3() {
            return plateNo3;
        }

        public String getTruckType() {
            return truckType;
        }
        public String getTruckLength() {
            return truckLength;
        }
        /**
         * Each image comes as a URL and key pair, and the two getters return them separately.
         */
        public String getDrivingLicenseURL() {
            return drivingLicenseURL;
        }
        public String getDrivingLicenseKey() {
            return drivingLicenseKey;
        }
        public String getTruckPhotoURL() {
            return truckPhotoURL;
        }
        public String getTruckPhotoKey() {
            return truckPhotoKey;
        }
        public String getOperatingPermitsURL() {
            return operatingPermitsURL;
        }
        public String getOperatingPermitsKey() {
            return operatingPermitsKey;
        }
        @Override
        public String toString() {
            // Builds a debug string of all eleven fields in declaration order. String
            // concatenation prints null for any field that is not set.
            return "Result{" +
                    ", plateNo1 =" + plateNo1 +
                    ", plateNo2 =" + plateNo2 +
                    ", plateNo3 =" + plateNo3 +
                    ", truckType =" + truckType +
                    ", truckLength =" + truckLength +
                    ", drivingLicenseURL =" + drivingLicenseURL +
                    ", drivingLicenseKey =" + drivingLicenseKey +
                    ", truckPhotoURL =" + truckPhotoURL +
                    ", truckPhotoKey =" + truckPhotoKey +
                    ", operatingPermitsURL =" + operatingPermitsURL +
                    ", operatingPermitsKey =" + operatingPermitsKey +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "GetVehicleInfoResponse{" +
                "result=" + result +
                "} " + super.toString();
    }
}
