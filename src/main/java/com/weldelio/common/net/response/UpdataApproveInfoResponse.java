/*
 * Carries a Result with no fields, so getResult only shows whether a result object is present.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/**
 * 认证接口
 *
 */
public class UpdataApproveInfoResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
    }
}
