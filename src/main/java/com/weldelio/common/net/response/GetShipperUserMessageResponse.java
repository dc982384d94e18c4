/*
 * Holds a GetShipperUserMessageResult as its result through a plain getter and setter. getResult
 * gives null until a result is set.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.model.GetShipperUserMessageResult;
import com.weldelio.common.net.response.base.BaseResponse;

public class GetShipperUserMessageResponse extends BaseResponse {
    private GetShipperUserMessageResult result;

    public GetShipperUserMessageResult getResult() {
        return result;
    }

    public void setResult(GetShipperUserMessageResult result) {
        this.result = result;
    }
}
