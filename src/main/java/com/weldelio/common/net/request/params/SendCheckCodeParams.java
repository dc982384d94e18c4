/*
 * Requests a check code for a mobile number at "userCommand.sendCheckCode". The type argument
 * selects the purpose and is meant to be one of the TYPE_ constants.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class SendCheckCodeParams extends CommonParams {

    /**
     * The constructor takes type as a plain String and never compares it against these values, so
     * any string is accepted.
     */
    public static final String TYPE_REGISTER = "1";
    public static final String TYPE_FORGET_PWD = "2";
    public static final String TYPE_LOGIN = "3";

    private ParamsContent parameter;

    public SendCheckCodeParams(String mobile, String type) {
        parameter = new ParamsContent();

        parameter.setMobile(mobile);
        parameter.setType(type);

        setDestination("userCommand.sendCheckCode");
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
