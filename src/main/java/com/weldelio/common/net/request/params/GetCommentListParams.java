/*
 * Builds the paged request for creditCommand.commentList. The constructor copies the commented
 * user id, total, page and query time into Parameter through their setters, then sets the command
 * name.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class GetCommentListParams extends CommonParams {
    private Parameter parameter = new Parameter();

    public GetCommentListParams(String commentedUserId, String total, String page, String queryTime) {
        parameter.setCommentedUserId(commentedUserId);
        parameter.setTotal(total);
        parameter.setPage(page);
        parameter.setQueryTime(queryTime);

        setDestination("creditCommand.commentList");
    }


    /**
     * Each field has its own setter. The enclosing constructor calls four of them, in the order of
     * its arguments, and passes null values through unchanged.
     */
    public class Parameter {
        private String commentedUserId;
        private String type;
        private String total;
        private String page;
        private String queryTime;


        public void setType(String type) {
            this.type = type;
        }

        public void setCommentedUserId(String commentedUserId) {
            this.commentedUserId = commentedUserId;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }


    }
}
