/*
 * Builds a paged credit-info request for "userCenterCommandV225.getCreditInfoOwn" carrying a user
 * id, a page and a query time. All three are copied into the nested ParamsContent at construction.
 * The outer class exposes no accessor for that payload, so its getters serve only code that
 * already holds a ParamsContent reference.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V4_getCreditInfoOwnParams extends CommonParams {

    private ParamsContent parameter = new ParamsContent();

    /**
     * Values are stored without checks, so nulls pass straight through.
     */
    public V4_getCreditInfoOwnParams(String queryUserId, String page, String queryTime) {
        parameter.setQueryUserId(queryUserId);
        parameter.setPage(page);
        parameter.setQueryTime(queryTime);


        this.setDestination("userCenterCommandV225.getCreditInfoOwn");
    }


    public class ParamsContent {

        private String queryUserId;
        private String page;
        private String queryTime;

        public void setQueryUserId(String queryUserId) {
            this.queryUserId = queryUserId;
        }

        public String getQueryUserId() {
            return queryUserId;
        }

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
