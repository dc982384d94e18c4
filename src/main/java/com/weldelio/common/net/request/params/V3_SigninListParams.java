/*
 * Wraps a page and query-time pair for the command "userCenterCommand.getSigninList", held in one
 * nested Parameter created with the outer object and reachable through getParameter.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V3_SigninListParams extends CommonParams {

    private Parameter parameter = new Parameter();

    /**
     * Both strings are kept verbatim; no parsing or range check is made on the page value.
     */
    public V3_SigninListParams(String page, String queryTime) {
        parameter.setPage(page);
        parameter.setQueryTime(queryTime);

        setDestination("userCenterCommand.getSigninList");
    }

    public Parameter getParameter() {
        return parameter;
    }

    public class Parameter {

        private String page;
        private String queryTime;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getQueryTime() {
            return queryTime;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }

    }

}
