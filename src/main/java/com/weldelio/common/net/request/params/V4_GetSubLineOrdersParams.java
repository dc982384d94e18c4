/*
 * Builds a query under "driverOrderCommandV230.getSubLineOrders" that carries a page, a query time
 * and a line id. The constructor sets only the command name. All three values start null and are
 * filled through the Parameter returned by getParameter.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V4_GetSubLineOrdersParams extends CommonParams {

    private Parameter parameter = new Parameter();

    public V4_GetSubLineOrdersParams() {
        setDestination("driverOrderCommandV230.getSubLineOrders");
    }

    public Parameter getParameter() {
        return parameter;
    }

    public class Parameter {
        private String page;
        private String queryTime;
        private String lineId;

        public String getLineId() {
            return lineId;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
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

        /**
         * Prints the values in the order page, queryTime, lineId, each quoted, for example
         * Parameter{page='1', queryTime='null', lineId='9'}.
         */
        @Override
        public String toString() {
            return "Parameter{" +
                    "page='" + page + '\'' +
                    ", queryTime='" + queryTime + '\'' +
                    ", lineId='" + lineId + '\'' +
                    '}';
        }
    }
}
