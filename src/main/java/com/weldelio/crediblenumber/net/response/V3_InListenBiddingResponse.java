package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of driverOrderCommand.listenSingleBiddingOrder, the check before bidding on a listened
 * order.
 */
public class V3_InListenBiddingResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * isAvailable "0" when the order can still be taken; otherwise msg says why and orderIds names
     * the listened orders to drop.
     */
    public class Result implements Serializable {
        private static final long serialVersionUID = 1L;

        private String isAvailable;
        private String msg;
        private ArrayList<String> orderIds;

        public String getIsAvailable() {
            return isAvailable;
        }

        public String getMsg() {
            return msg;
        }

        public ArrayList<String> getOrderIds() {
            return orderIds;
        }

        @Override
        public String toString() {
            return "Result{"
                    + "isAvailable='" + isAvailable + '\''
                    + ", msg='" + msg + '\''
                    + ", orderIds=" + orderIds
                    + "}";
        }
    }

    @Override
    public String toString() {
        return "V3_InListenBiddingResponse{"
                + "result=" + result
                + "} " + super.toString();
    }
}
