/*
 * Sends a mobile number, a new password and a check code to "userCommand.backPassword"; all three
 * are fixed at construction.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class ResetPasswordParams extends CommonParams {

    private ParamsContent parameter;

    /**
     * The arguments are stored as given. Their order (mobile, password, checkCode) differs from
     * the field order in ParamsContent, so positional callers must follow this signature.
     */
    public ResetPasswordParams(String mobile, String password, String checkCode) {
        parameter = new ParamsContent();

        parameter.setMobile(mobile);
        parameter.setPassword(password);
        parameter.setCheckCode(checkCode);

        setDestination("userCommand.backPassword");
    }

    public class ParamsContent {
        private String mobile;
        private String checkCode;
        private String password;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setCheckCode(String checkCode) {
            this.checkCode = checkCode;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
