/*
 * Carries the userId and version of a registration result in an inner Result. Its package-private
 * fields are read through getters, and getResult may give null.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

public class RegisterResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        String userId;
        String version;

        public String getUserId() {
            return userId;
        }

        public String getVersion() {
            return version;
        }
    }

}
