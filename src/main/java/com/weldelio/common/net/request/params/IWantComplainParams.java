/*
 * Builds the request for "userCenterCommand.userComplaint". The constructor creates an empty
 * Parameter and sets the destination. Callers then fill the two user ids, the order id and the
 * text through getParameter(). No field is checked or defaulted, so any value left unset stays
 * null.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class IWantComplainParams extends CommonParams {
    private Parameter parameter;

    public IWantComplainParams() {
        parameter = new Parameter();
        setDestination("userCenterCommand.userComplaint");
    }

    public Parameter getParameter() {
        return parameter;
    }

    /**
     * This is an inner, non-static class, so each Parameter belongs to the enclosing params
     * instance that created it.
     */
    public class Parameter {
        private String complaintUserId;
        private String complaintedUserId;
        private String orderId;
        private String content;

        public void setComplaintedUserId(String complaintedUserId) {
            this.complaintedUserId = complaintedUserId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getComplaintUserId() {
            return complaintUserId;
        }

        public void setComplaintUserId(String complaintUserId) {
            this.complaintUserId = complaintUserId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getComplaintedUserId() {
            return complaintedUserId;
        }

        public String getContent() {
            return content;
        }
    }

}
