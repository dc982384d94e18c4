/*
 * Sends one user id under "userCenterCommandV225.getCreditInfoDriver". The constructor writes the
 * id into the private ParamsContent, and this class offers no getter for that payload.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V4_getCreditInfoDriverParams extends CommonParams {

    private ParamsContent parameter = new ParamsContent();

    public V4_getCreditInfoDriverParams(String queryUserId) {
        parameter.setQueryUserId(queryUserId);

        this.setDestination("userCenterCommandV225.getCreditInfoDriver");
    }


    public class ParamsContent {

        private String queryUserId;

        public void setQueryUserId(String queryUserId) {
            this.queryUserId = queryUserId;
        }
    }
}
