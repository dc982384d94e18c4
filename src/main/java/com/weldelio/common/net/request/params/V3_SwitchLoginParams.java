/*
 * Builds a "switchCommand.switchLogin" request whose payload carries a key, a push-message token
 * and a login address. The constructor fills the nested Parameter before setting the command name.
 * getParameter returns that same object, so later setter calls change what the request carries.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V3_SwitchLoginParams extends CommonParams {

    private Parameter parameter = new Parameter();

    public V3_SwitchLoginParams(String key, String msgPushToken, String loginAddress) {
        parameter.setKey(key);
        parameter.setMsgPushToken(msgPushToken);
        parameter.setLoginAddress(loginAddress);

        setDestination("switchCommand.switchLogin");
    }

    public Parameter getParameter() {
        return parameter;
    }


    /**
     * As a non-static inner class, each Parameter keeps a reference to the V3_SwitchLoginParams
     * that created it.
     */
    public class Parameter {

        private String key;
        private String loginAddress;
        private String msgPushToken;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getMsgPushToken() {
            return msgPushToken;
        }

        public void setMsgPushToken(String msgPushToken) {
            this.msgPushToken = msgPushToken;
        }

        public String getLoginAddress() {
            return loginAddress;
        }

        public void setLoginAddress(String loginAddress) {
            this.loginAddress = loginAddress;
        }

    }
}
