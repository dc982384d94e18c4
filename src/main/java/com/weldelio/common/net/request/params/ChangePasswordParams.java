/*
 * Builds the request for userCenterCommand.updatePwd, copying the current and new password strings
 * into ParamsContent as given.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class ChangePasswordParams extends CommonParams {
    private ParamsContent parameter = new ParamsContent();

    public ChangePasswordParams(String pwd, String newPwd) {
        parameter.setPwd(pwd);
        parameter.setNewPwd(newPwd);
        setDestination("userCenterCommand.updatePwd");
    }

    /**
     * No checks are made here, so equal, empty or null passwords are stored as they are.
     */
    public class ParamsContent {
        private String pwd;
        private String newPwd;

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public void setNewPwd(String newPwd) {
            this.newPwd = newPwd;
        }
    }
}
