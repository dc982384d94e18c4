/*
 * Builds the request object for the "userCenterCommand.prepareComment" destination. It carries one
 * comment user id in a nested Parameter, which callers fill through getParameter() after
 * construction.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;
import com.weldelio.common.utils.CheckUtils;

public class IWantAssessmentParams extends CommonParams {

    private Parameter parameter;

    public IWantAssessmentParams() {
        parameter = new Parameter();

        setDestination("userCenterCommand.prepareComment");
    }

    public Parameter getParameter() {
        return parameter;
    }

    public class Parameter {
        private String commentUserId;

        public String getCommentUserId() {
            // When CheckUtils.isEmpty reports the id as empty, the getter returns "" instead of
            // the stored value; the field itself is left as it was.
            return CheckUtils.isEmpty(commentUserId) ? "" : commentUserId;
        }

        public void setCommentUserId(String commentUserId) {
            this.commentUserId = commentUserId;
        }
    }
}
