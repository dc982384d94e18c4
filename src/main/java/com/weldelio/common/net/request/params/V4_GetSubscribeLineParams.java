/*
 * Carries a page and a query time for "driverOrderCommandV230.getSubscribeLine". The constructor
 * leaves both null, and callers set them through the nested Parameter returned by getParameter.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V4_GetSubscribeLineParams extends CommonParams {

    private Parameter parameter = new Parameter();

    public V4_GetSubscribeLineParams() {
        setDestination("driverOrderCommandV230.getSubscribeLine");
    }

    public Parameter getParameter() {
        return parameter;
    }

    /**
     * No validation happens here, so a page such as "0" or "-1" is passed on unchanged; toString
     * quotes both values.
     */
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

        @Override
        public String toString() {
            return "Parameter{" +
                    "page='" + page + '\'' +
                    ", queryTime='" + queryTime + '\'' +
                    '}';
        }
    }
}
