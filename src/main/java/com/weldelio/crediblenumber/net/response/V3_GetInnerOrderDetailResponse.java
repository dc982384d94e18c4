package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/** Reply of the inner order detail request; callers read only the error message. */
public class V3_GetInnerOrderDetailResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "V3_GetInnerOrderDetailResponse{} " + super.toString();
    }
}
