/*
 * Carries a call id in an inner Result.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

public class SetDialDetailResponse extends BaseResponse {

    private Result result;

    /**
     * Gives null when the result is missing or when its callId is null.
     */
    public String getCallId() {
        return result == null ? null : result.getCallId();
    }

    public Result getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "SetDialDetailResponse{" +
                "result=" + result +
                "} " + super.toString();
    }

    /**
     * callId is package-private, so other classes in this package can read it directly as well as
     * through getCallId.
     */
    public class Result {
        String callId;

        public String getCallId() {
            return callId;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "callId='" + callId + '\'' +
                    '}';
        }
    }
}
