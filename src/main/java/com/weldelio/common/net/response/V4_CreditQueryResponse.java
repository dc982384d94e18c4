package com.weldelio.common.net.response;

import com.weldelio.common.model.V4_CreditQueryResult;
import com.weldelio.common.net.response.base.BaseResponse;

/** Reply of a credit query (V4_CreditQueryParams): the user's credit. */
public class V4_CreditQueryResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    private V4_CreditQueryResult result;

    public V4_CreditQueryResult getResult() {
        return result;
    }
}
