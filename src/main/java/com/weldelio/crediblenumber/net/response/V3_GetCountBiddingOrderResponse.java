/*
 * Wraps the count of orders awaiting pickup. A missing Result is reported as the string "0".
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/**
 * 气泡中的待接货订单数量
 */
public class V3_GetCountBiddingOrderResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private Result result;

    /**
     * Returns "0" when result is null; otherwise it returns the Result's raw string, which is null
     * if the count was never set.
     */
    public String getBiddingOrderNumber() {
        return result == null ? "0" : result.getBiddingOrderNumber();
    }

    public class Result {
        private String biddingOrderNumber;

        public String getBiddingOrderNumber() {
            return biddingOrderNumber;
        }

        public void setBiddingOrderNumber(String biddingOrderNumber) {
            this.biddingOrderNumber = biddingOrderNumber;
        }
    }
}
