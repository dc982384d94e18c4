package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.io.Serializable;

/**
 * Reply of truckCommand.isFirstTruck: its errorCode tells whether the driver has an approved
 * truck (see V3_IsFirstTrcukEvent); result names the truck it is about, also on E_TRUCK_7/8.
 */
public class V3_IsFirstTruckResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    private Result result;

    public Result getResult() {
        return result;
    }

    /** The truck the answer is about ("" when the driver has none). */
    public static class Result implements Serializable {
        private static final long serialVersionUID = 1L;

        private String driverTruckId;

        public String getDriverTruckId() {
            return driverTruckId;
        }
    }
}
