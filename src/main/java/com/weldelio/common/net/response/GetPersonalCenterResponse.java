/*
 * Gson fills result from the reply's JSON. If the reply has no result key, result stays null and
 * getResult() returns null, so callers must check.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.model.GetPersonalCenterResult;
import com.weldelio.common.net.response.base.BaseResponse;

/** Reply of the personal-centre data (GetPersonalCenterInfoParams). */
public class GetPersonalCenterResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    private GetPersonalCenterResult result;

    public GetPersonalCenterResult getResult() {
        return result;
    }
}
