/*
 * Builds the request for userCenterCommand.getCreditInfoDetail. It sends either a mobile number or
 * a user id, never both.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;
import com.weldelio.common.utils.CheckUtils;

public class CreditQueryParams extends CommonParams {
    private ParamsContent parameter = new ParamsContent();

    public CreditQueryParams(String mobile, String queryUserId) {
        // The mobile number takes precedence. With mobile "138" and id "u1", only mobile is set.
        // When CheckUtils.isEmpty reports mobile empty, only queryUserId "u1" is set, and the
        // other field stays null.
        if (!CheckUtils.isEmpty(mobile)) {
            parameter.setMobile(mobile);
        } else {
            parameter.setQueryUserId(queryUserId);
        }
        setDestination("userCenterCommand.getCreditInfoDetail");
    }

    public class ParamsContent {
        private String mobile;
        private String queryUserId;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setQueryUserId(String queryUserId) {
            this.queryUserId = queryUserId;
        }
    }
}
