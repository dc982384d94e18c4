/*
 * Builds the request for creditCommand.newComment. The constructor sets only the command name;
 * callers fill the comment fields through getParameter() and the setters of Parameter. Any field
 * never set stays null.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class AddCommentParams extends CommonParams {
    private Parameter parameter = new Parameter();

    public AddCommentParams() {
        this.setDestination("creditCommand.newComment");
    }

    /**
     * Returns the live Parameter, not a copy, so setters called on the result change this request.
     */
    public Parameter getParameter() {
        return parameter;
    }

    /**
     * Eight string fields, each with its own setter. Nothing here checks that the scores or the
     * content are present or in any range, so empty or null values pass through as given.
     */
    public class Parameter {
        private String commentedUser;
        private String type;
        private String inTime;
        private String facticity;
        private String rationality;
        private String attitude;
        private String total;
        private String content;

        public void setCommentedUser(String commentedUser) {
            this.commentedUser = commentedUser;
        }

        public void setType(String type) {
            this.type = type;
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
