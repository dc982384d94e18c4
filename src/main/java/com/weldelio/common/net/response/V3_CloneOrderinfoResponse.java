/*
 * Carries an order id in an inner Orderinfo. getOderId gives null when the result is missing or
 * holds no id.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

public class V3_CloneOrderinfoResponse extends BaseResponse {
    private Orderinfo result;

    public String getOderId() {
        return result == null ? null : result.getOderId();
    }

    public class Orderinfo {
        private String orderId;

        public String getOderId() {
            return orderId;
        }

        /**
         * The setter writes the orderId field that getOderId reads.
         */
        public void setOderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
