/*
 * Builds the refund request in two steps. The constructor sets only the command, and the caller
 * then fills the nested Parameter through getParameter() and its setters before CommonRequest
 * serializes the whole object.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * The driver asks for a refund on an order (billCommand.refund): the reason code, his remark, the
 * order's version and up to four proof photos (Base64, "" when a slot is empty).
 */
public class V3_MyRefundParams extends CommonParams {
    private Parameter parameter = new Parameter();

    public V3_MyRefundParams() {
        setDestination("billCommand.refund");
    }

    public Parameter getParameter() {
        return parameter;
    }

    /**
     * The field names are the JSON keys that Gson writes, so renaming one changes what the server
     * receives. orderId and refundType are sent along with the fields the class note lists.
     */
    public class Parameter {
        private String orderId;
        private String reason;
        private String refundType;
        private String userRemark;
        private String version;
        /**
         * Four fixed slots rather than a list, so the caller fills each one separately. A setter
         * never called leaves its field null, and the plain Gson in CommonRequest leaves null
         * fields out of the JSON, so that key is missing rather than empty.
         */
        private String provePhoto1;
        private String provePhoto2;
        private String provePhoto3;
        private String provePhoto4;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRefundType(String refundType) {
            this.refundType = refundType;
        }

        public void setUserRemark(String userRemark) {
            this.userRemark = userRemark;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setProvePhoto1(String provePhoto1) {
            this.provePhoto1 = provePhoto1;
        }

        public void setProvePhoto2(String provePhoto2) {
            this.provePhoto2 = provePhoto2;
        }

        public void setProvePhoto3(String provePhoto3) {
            this.provePhoto3 = provePhoto3;
        }

        public void setProvePhoto4(String provePhoto4) {
            this.provePhoto4 = provePhoto4;
        }
    }
}
