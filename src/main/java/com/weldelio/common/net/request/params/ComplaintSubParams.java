/*
 * Builds the request for userCenterCommand.userComplaint. The constructor sets only the command
 * name; callers set the complained-about user id and the text through getParameter().
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class ComplaintSubParams extends CommonParams {

    private Parameter parameter = new Parameter();

    public ComplaintSubParams() {
        setDestination("userCenterCommand.userComplaint");
    }

    public Parameter getParameter() {
        return parameter;
    }

    /**
     * Both fields stay null until their setters are called on the object returned by
     * getParameter().
     */
    public class Parameter {
        private String complaintedUserId;
        private String content;

        public void setComplaintedUserId(String ComplaintedUserId) {
            this.complaintedUserId = ComplaintedUserId;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
