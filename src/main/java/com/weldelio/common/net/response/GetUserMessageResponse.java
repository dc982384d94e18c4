/*
 * Holds a GetUserMessageResult as its result through a plain getter and setter. getResult gives
 * null if nothing was set.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.model.GetUserMessageResult;
import com.weldelio.common.net.response.base.BaseResponse;

public class GetUserMessageResponse extends BaseResponse {
    private GetUserMessageResult result;

    public GetUserMessageResult getResult() {
        return result;
    }

    public void setResult(GetUserMessageResult result) {
        this.result = result;
    }
}
