package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/**
 * Reply to driverOrderCommandV230.acceptOrder: the order's status after the driver took it.
 */
public class V3_AcceptOrderResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private String orderStatus;

        public String getOrderStatus() {
            return orderStatus;
        }
    }
}
