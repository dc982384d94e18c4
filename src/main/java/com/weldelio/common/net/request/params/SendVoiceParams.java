/*
 * Requests a voice check code for a mobile number at "userCommand.sendVoiceCheckCode". The type
 * argument is meant to be one of the TYPE_ constants below.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class SendVoiceParams extends CommonParams {

    /**
     * These hold the same strings, "1" to "3", as the TYPE_ constants in SendCheckCodeParams; the
     * constructor does not check type against them.
     */
    public static final String TYPE_REGISTER_VOICE = "1";
    public static final String TYPE_FORGET_PWD_VOICE = "2";
    public static final String TYPE_LOGIN_VOICE = "3";

    private ParamsContent parameter;

    public SendVoiceParams(String mobile, String type) {
        parameter = new ParamsContent();

        parameter.setMobile(mobile);
        parameter.setType(type);

        setDestination("userCommand.sendVoiceCheckCode");
    }

    public class ParamsContent {
        private String mobile;
        private String type;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
