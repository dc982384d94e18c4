/*
 * Carries a list of TrusteeshipTradeInfo entries and a total count sent as a string. Its shortcuts
 * still answer when the inner Result is missing.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.model.TrusteeshipTradeInfo;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.DisplayUtils;

import java.util.ArrayList;

public class TrusteeshipTradeResponse extends BaseResponse {

    private Result result;

    /**
     * Gives 0 without a result. Otherwise the string total is passed to DisplayUtils.getIntAmount.
     */
    public int getTotal() {
        return result == null ? 0 : DisplayUtils.getIntAmount(result.getTotal());
    }

    /**
     * Gives null rather than an empty list when result is missing, so callers must check before
     * iterating.
     */
    public ArrayList<TrusteeshipTradeInfo> getOrders() {
        return result == null ? null : result.getOrders();
    }

    @Override
    public String toString() {
        return "TrusteeshipTradeResponse{" +
                "result=" + result +
                "} " + super.toString();
    }

    /**
     * total and orders are stored as given; nothing checks one against the other.
     */
    public class Result {
        private String total;
        private ArrayList<TrusteeshipTradeInfo> orders;

        public String getTotal() {
            return total;
        }

        public ArrayList<TrusteeshipTradeInfo> getOrders() {
            return orders;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "total='" + total + '\'' +
                    ", orders=" + orders +
                    '}';
        }
    }
}
