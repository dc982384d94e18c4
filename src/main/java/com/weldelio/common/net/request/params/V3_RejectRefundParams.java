/*
 * Describes a refund-rejection request: the constructor only sets the command name
 * "billCommand.rejectRefund", and the caller fills the refund id and version through the Parameter
 * returned by getParameter.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V3_RejectRefundParams extends CommonParams{

    private Parameter parameter = new Parameter();

    public V3_RejectRefundParams() {
        setDestination("billCommand.rejectRefund");
    }

    public Parameter getParameter() {
        return parameter;
    }

    /**
     * Offers setters only, so both fields stay null until set and cannot be read back through this
     * class.
     */
    public class Parameter {

        private String refundInfoId;
        private String refundVersion;

        public void setRefundInfoId(String refundInfoId) {
            this.refundInfoId = refundInfoId;
        }

        public void setRefundVersion(String refundVersion) {
            this.refundVersion = refundVersion;
        }

    }

}
