/*
 * Builds a credit-detail request for "userCenterCommandV225.getCreditInfoDetailV225" that
 * identifies its subject by mobile number or by user id. Exactly one of the two is set at
 * construction.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;
import com.weldelio.common.utils.CheckUtils;

public class V4_CreditQueryParams extends CommonParams{
    private ParamsContent parameter = new ParamsContent();

    public V4_CreditQueryParams(String mobile, String queryUserId) {

        // When CheckUtils.isEmpty reports the mobile as not empty, it is stored and queryUserId is
        // dropped; otherwise only queryUserId is stored and mobile stays null.
        if(!CheckUtils.isEmpty(mobile)){

            parameter.setMobile(mobile);

        }else{
            parameter.setQueryUserId(queryUserId);
        }

        this.setDestination("userCenterCommandV225.getCreditInfoDetailV225");
    }


    public class ParamsContent {

        private String mobile;
        private String queryUserId;

        public void setMobile(String mobile){
            this.mobile=mobile;
        }
        public void setQueryUserId(String queryUserId) {
            this.queryUserId = queryUserId;
        }

    }
}
