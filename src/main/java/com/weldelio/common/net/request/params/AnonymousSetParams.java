/*
 * Builds the request for userCenterCommandV225.isAnonymous, passing the caller's isAnonymous
 * string through unchanged in a Parameter.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 选择是否匿名接口请求参数类
 */
public class AnonymousSetParams extends CommonParams {

    private Parameter parameter;

    public AnonymousSetParams(String isAnonymous) {
        parameter = new Parameter(isAnonymous);
        setDestination("userCenterCommandV225.isAnonymous");
    }

    /**
     * Has no setter, so the value is fixed when the outer object is built.
     */
    public class Parameter {
        private String isAnonymous;

        public Parameter(String isAnonymous) {
            this.isAnonymous = isAnonymous;
        }
    }
}
