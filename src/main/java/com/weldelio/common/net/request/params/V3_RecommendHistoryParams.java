/*
 * Builds a request holding four paging and filter strings under the fixed command name
 * "userCenterCommand.myRecommendRecord". The constructor copies its arguments into one nested
 * Parameter created with the outer object. getParameter returns that same object, so callers can
 * still change any field later through its setters.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V3_RecommendHistoryParams extends CommonParams{

    private Parameter parameter = new Parameter();

    /**
     * Takes screenTime first and page third, which differs from the order the setters run in.
     * Values are stored as given, so null or empty strings pass straight through.
     */
    public V3_RecommendHistoryParams(String screenTime, String status, String page, String queryTime) {
        parameter.setPage(page);
        parameter.setQueryTime(queryTime);
        parameter.setScreenTime(screenTime);
        parameter.setStatus(status);

        setDestination("userCenterCommand.myRecommendRecord");
    }

    public Parameter getParameter() {
        return parameter;
    }

    public class Parameter {
        private String page;
        private String queryTime;
        private String screenTime;
        private String status;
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
        public String getScreenTime() {
            return screenTime;
        }
        public void setScreenTime(String screenTime) {
            this.screenTime = screenTime;
        }
        public String getStatus() {
            return status;
        }
        public void setStatus(String status) {
            this.status = status;
        }

    }
}
