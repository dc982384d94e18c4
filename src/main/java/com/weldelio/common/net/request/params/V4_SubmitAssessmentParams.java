/*
 * Builds the assessment request. The constructor fixes the command, and the caller fills the
 * nested Parameter through its setters before CommonRequest posts it. The scores are Strings, so
 * nothing here checks the 1 to 5 range. A setter that is never called leaves its key out of the
 * JSON, because the default Gson skips nulls.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * The driver's assessment of the other side of an order (userCenterCommandV225.addCommentV225):
 * the order and its version, four scores (on time, truthful, reasonable, attitude), the overall
 * score (1 to 5 each) and a text.
 */
public class V4_SubmitAssessmentParams extends CommonParams {
    private Parameter parameter = new Parameter();

    public V4_SubmitAssessmentParams() {
        setDestination("userCenterCommandV225.addCommentV225");
    }

    public Parameter getParameter() {
        return parameter;
    }

    public class Parameter {
        /**
         * Names the user being assessed. The class note does not list it, but it is sent with the
         * rest.
         */
        private String commentedUserId;
        private String orderId;
        private String orderVersion;
        /**
         * inTime, facticity, rationality and attitude hold the four scores in the order the class
         * note gives. total is set on its own and is not computed from those four here.
         */
        private String inTime;
        private String facticity;
        private String rationality;
        private String attitude;
        private String total;
        private String content;

        /**
         * Each setter only stores its value; nothing here checks it or relates it to another
         * field. The order in which they are called does not matter.
         */
        public void setCommentedUserId(String commentedUserId) {
            this.commentedUserId = commentedUserId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderVersion(String orderVersion) {
            this.orderVersion = orderVersion;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public void setFacticity(String facticity) {
            this.facticity = facticity;
        }

        public void setRationality(String rationality) {
            this.rationality = rationality;
        }

        public void setAttitude(String attitude) {
            this.attitude = attitude;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
