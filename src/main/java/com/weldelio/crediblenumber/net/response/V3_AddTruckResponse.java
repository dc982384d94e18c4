/*
 * Holds the reply to adding a truck. Its result carries the new truck's id, plate, type id and
 * length id, which callers read through getters only. Result is Serializable so it can be passed
 * on. The two toString methods put the fields, then the base response's own text, into one line
 * for logging.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.io.Serializable;

/** Reply of adding a truck: the new truck as the deal screen uses it. */
public class V3_AddTruckResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    /**
     * Nothing in this class sets it, so getResult may return null.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    /** The new truck: id, plate, type and length ids. */
    public class Result implements Serializable {
        private static final long serialVersionUID = 1L;

        private String driverTruckId;
        /**
         * One plate string, unlike the three parts the add request sends.
         */
        private String plateNo;
        private String truckTypeId;
        private String truckLengthId;

        public String getDriverTruckId() {
            return driverTruckId;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getTruckTypeId() {
            return truckTypeId;
        }

        public String getTruckLengthId() {
            return truckLengthId;
        }

        @Override
        public String toString() {
            return "Result{"
                    + "driverTruckId='" + driverTruckId + '\''
                    + ", plateNo='" + plateNo + '\''
                    + ", truckTypeId='" + truckTypeId + '\''
                    + ", truckLengthId='" + truckLengthId + '\''
                    + "}";
        }
    }

    @Override
    public String toString() {
        return "V3_AddTruckResponse{"
                + "result=" + result
                + "} " + super.toString();
    }
}
