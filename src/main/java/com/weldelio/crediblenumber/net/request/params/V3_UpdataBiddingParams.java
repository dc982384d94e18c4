/*
 * Holds the values for changing a quote: preOrderId, transportFee, depositFee and version, all set
 * on the eagerly created ParamsContent obtained from getParameter.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * @Description 修改报价接口
 */
public class V3_UpdataBiddingParams extends CommonParams {

    /**
     * Created eagerly, so getParameter never returns null.
     */
    private ParamsContent parameter = new ParamsContent();

    public ParamsContent getParameter() {
        return parameter;
    }

    /**
     * Non-static inner class bound to its enclosing params instance.
     */
    public class ParamsContent {

        private String preOrderId;

        public String getPreOrderId() {
            return preOrderId;
        }

        public void setPreOrderId(String preOrderId) {
            this.preOrderId = preOrderId;
        }

        /**
         * 下家支付
         */
        private String transportFee;

        /**
         * 上家和我自己支付
         */
        private String depositFee;

        private String version;

        /**
         * Fees are kept as strings and passed through untouched; no numeric parsing or format
         * check happens here.
         */
        public String getTransportFee() {
            return transportFee;
        }

        public void setTransportFee(String transportFee) {
            this.transportFee = transportFee;
        }

        public String getDepositFee() {
            return depositFee;
        }

        public void setDepositFee(String depositFee) {
            this.depositFee = depositFee;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Quotes each value, so an unset fee prints as 'null'.
         */
        @Override
        public String toString() {
            return "ParamsContent{" +
                    "preOrderId='" + preOrderId + '\'' +
                    ", transportFee='" + transportFee + '\'' +
                    ", depositFee='" + depositFee + '\'' +
                    ", version='" + version + '\'' +
                    '}';
        }
    }

}
