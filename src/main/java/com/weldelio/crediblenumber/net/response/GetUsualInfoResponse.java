/*
 * Has the same shape as GetUsualCityInfoResponse: a single UsualCity payload behind a plain getter
 * and setter, returned as stored and possibly null.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.crediblenumber.model.UsualCity;

public class GetUsualInfoResponse extends BaseResponse {
    private UsualCity result;

    public UsualCity getResult() {
        return result;
    }

    public void setResult(UsualCity result) {
        this.result = result;
    }
}
