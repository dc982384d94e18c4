/*
 * Holds the reply to a sub-line order count request: a single line count, kept as a string inside
 * a nested Result, with a shortcut getter that hides the nesting.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

public class V4_GetSubLineOrderCountResponse extends BaseResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Returns null both when no result object is present and when it has no count, so callers
     * cannot tell the two cases apart.
     */
    public String getLineCount() {
        return result == null ? null : result.getLineCount();
    }

    @Override
    public String toString() {
        return "V4_GetSubLineOrderCountResponse{" +
                "result=" + result +
                '}';
    }

    public  class Result {
        private String lineCount;

        @Override
        public String toString() {
            return "Result{" +
                    "lineCount='" + lineCount + '\'' +
                    '}';
        }

        public String getLineCount() {
            return lineCount;
        }

        public void setLineCount(String lineCount) {
            this.lineCount = lineCount;
        }
    }
}
