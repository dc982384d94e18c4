/*
 * Wraps the count of bidding orders. A missing Result is reported as the string "0".
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/**
 * 气泡中的竞价订单数量
 */
public class V3_GetCountVieOrderResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private Result result;

    /**
     * Returns "0" when result is null; otherwise it passes on the Result's raw string, which may
     * still be null.
     */
    public String getVieOrderNumber() {
        return result == null ? "0" : result.getVieOrderNumber();
    }

    public class Result {
        private String vieOrderNumber;

        public String getVieOrderNumber() {
            return vieOrderNumber;
        }

        public void setVieOrderNumber(String vieOrderNumber) {
            this.vieOrderNumber = vieOrderNumber;
        }
    }
}
