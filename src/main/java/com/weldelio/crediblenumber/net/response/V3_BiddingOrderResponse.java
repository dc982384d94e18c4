/*
 * Carries the bill number returned by a bidding action, held in a nested Result that can be read
 * or replaced with getResult and setResult.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/**
 * 竞价操作（查询）
 */
public class V3_BiddingOrderResponse extends BaseResponse{

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * A null-safe shortcut that returns null when result is absent instead of throwing.
     */
    public String getBillNo() {
        return result == null ? null : result.getBillNo();
    }

    public class Result{
        private String billNo;//订单号

        @Override
        public String toString() {
            return "Result{" +
                    "billNo='" + billNo + '\'' +
                    '}';
        }

        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }
    }

    @Override
    public String toString() {
        // Prints only the result, without the BaseResponse string.
        return "V3_BiddingOrderResponse{" +
                "result=" + result +
                '}';
    }
}
