/*
 * Requests a page of comments from "userCenterCommandV225.getCommentListV225". The constructor
 * only creates an empty Parameter. The caller sets comment user id, order id, comment type, page
 * and query time through getParameter(), and each field has a getter to read it back. Nothing is
 * defaulted, so unset fields stay null.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class TotalAssessmentParams extends CommonParams {
    private Parameter parameter;

    public TotalAssessmentParams() {
        parameter = new Parameter();

        setDestination("userCenterCommandV225.getCommentListV225");
    }

    /**
     * Returns the same object each time, so setting a new page or query time on it changes this
     * request in place.
     */
    public Parameter getParameter() {
        return parameter;
    }

    public class Parameter {
        private String commentUserId;
        private String page;
        private String orderId;
        private String commentType;
        private String queryTime;

        public String getCommentUserId() {
            return commentUserId;
        }

        public void setCommentUserId(String commentUserId) {
            this.commentUserId = commentUserId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getCommentType() {
            return commentType;
        }

        public void setCommentType(String commentType) {
            this.commentType = commentType;
        }

        public String getQueryTime() {
            return queryTime;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }
    }

}
