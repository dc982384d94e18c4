/*
 * Wraps the server clock string in a Result and prints that string directly when the reply is
 * logged.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/** Reply of systemCommand.getServiceDate: the server's clock, "yyyy-MM-dd HH:mm:ss". */
public class V3_SystemTimeResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private String serviceDate;

        public String getServiceDate() {
            return serviceDate;
        }
    }

    @Override
    public String toString() {
        // Prints serviceDate itself, because Result has no toString of its own; a null result
        // shows as null.
        return "V3_SystemTimeResponse{result=" + (result == null ? null : result.serviceDate) + "} " + super.toString();
    }
}
