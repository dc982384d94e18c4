/*
 * Reports a count as a string in an inner Result. Nothing here parses it, and getResult may give
 * null.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

public class UploadContactsResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private String count;

        public String getCount() {
            return count;
        }

    }
}
