/*
 * Carries one mobile number to the command "userCenterCommand.userIsExist". The constructor builds
 * the ParamsContent from that number, and setParameter lets a caller swap in another payload
 * object, including null.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V3_UserIsExistParams extends CommonParams {

    private ParamsContent parameter;

    public V3_UserIsExistParams(String mobile) {
        this.parameter = new ParamsContent(mobile);
        setDestination("userCenterCommand.userIsExist");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    public void setParameter(ParamsContent parameter) {
        this.parameter = parameter;
    }

    public class ParamsContent{

        /**
         * The no-argument form leaves mobile null until setMobile is called.
         */
        public ParamsContent() {
        }

        public ParamsContent(String mobile) {
            this.mobile = mobile;
        }

        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * With no number given this yields ParamsContent [mobile=null].
         */
        @Override
        public String toString() {
            return "ParamsContent [mobile=" + mobile + "]";
        }
    }
}
