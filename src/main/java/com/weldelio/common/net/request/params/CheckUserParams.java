/*
 * Builds the request for userCommand.checkUser. The constructor sets the command name and stores
 * the given mobile number in parameter.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class CheckUserParams extends CommonParams {

    private Parameter parameter = new Parameter();

    public CheckUserParams(String strMobile) {
        setDestination("userCommand.checkUser");
        parameter.setMobile(strMobile);
    }

    /**
     * Returns the live Parameter, so calling setMobile on the result replaces the stored number.
     */
    public Parameter getParameter() {
        return parameter;
    }

    public class Parameter {
        private String mobile;

        public void setMobile(String strMobile) {
            this.mobile = strMobile;
        }
    }
}
