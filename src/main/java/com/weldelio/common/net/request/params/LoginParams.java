/*
 * Gathers login credentials and device context into one nested ParamsContent and tags it with the
 * "userCommand.login" destination. The constructor copies each of its seven string arguments into
 * the matching setter, in parameter-list order. There is no validation or trimming, so nulls pass
 * through unchanged. ParamsContent has a getter and a setter for every field, but the enclosing
 * class keeps it private and offers no accessor for it.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class LoginParams extends CommonParams {

    private ParamsContent parameter;

    /**
     * Every argument is a String, including isAuto, so the auto-login flag travels as text rather
     * than as a boolean.
     */
    public LoginParams(String mobile, String password, String msgPushToken,
                       String loginType, String loginAddress, String cityId, String isAuto) {



        // The content object must exist before the setter calls below, because each of them writes
        // into it.
        parameter = new ParamsContent();
        setDestination("userCommand.login");

        parameter.setMobile(mobile);
        parameter.setPassword(password);
        parameter.setMsgPushToken(msgPushToken);
        parameter.setLoginType(loginType);
        parameter.setLoginAddress(loginAddress);
        parameter.setCityId(cityId);
        parameter.setIsAuto(isAuto);
    }

    public class ParamsContent {
        private String mobile;
        private String password;
        private String msgPushToken;
        private String loginType;
        private String loginAddress;
        private String cityId; // 当前的城市ID
        private String isAuto; // 是否自动登录

        public String getIsAuto() {
            return isAuto;
        }

        public void setIsAuto(String isAuto) {
            this.isAuto = isAuto;
        }

        public String getLoginAddress() {
            return loginAddress;
        }

        public void setLoginAddress(String loginAddress) {
            this.loginAddress = loginAddress;
        }

        public String getLoginType() {
            return loginType;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }

        public String getMsgPushToken() {
            return msgPushToken;
        }

        public void setMsgPushToken(String msgPushToken) {
            this.msgPushToken = msgPushToken;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPassword() {
            return password;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }
    }

}
