/*
 * Reports success and message through BaseEvent and, when given, one
 * GetVehicleInfoResponse.Result.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.crediblenumber.net.response.GetVehicleInfoResponse;

public class GetVehicleInfoEvent extends BaseEvent {

    private GetVehicleInfoResponse.Result result;

    /**
     * Leaves result null, so readers must check it before use.
     */
    public GetVehicleInfoEvent(boolean success, String msg) {
        super(success, msg);
    }

    public GetVehicleInfoEvent(boolean success, String msg, GetVehicleInfoResponse.Result r) {
        super(success, msg);
        result = r;
    }

    public GetVehicleInfoResponse.Result getResult() {
        return result;
    }
}
