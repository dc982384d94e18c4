/*
 * Holds a page, a query time and a start city id for the
 * "driverOrderCommandV230.searchSmartFindGoodsV230" command. The content object exists from
 * construction. Callers read and write its three fields through getParameter and the paired
 * getters and setters.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V3_AutoSearchGoodsParams extends CommonParams {

    /**
     * Never replaced after construction, so values set through getParameter stay on this request.
     */
    private ParamsContent parameter = new ParamsContent();

    public V3_AutoSearchGoodsParams() {
        setDestination("driverOrderCommandV230.searchSmartFindGoodsV230");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    /**
     * All three fields start as null. Nothing here checks that page is a number or that queryTime
     * has any format.
     */
    public class ParamsContent {
        private String startCityId;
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

        public String getStartCityId() {
            return startCityId;
        }

        public void setStartCityId(String startCityId) {
            this.startCityId = startCityId;
        }

        @Override
        public String toString() {
            return "ParamsContent{" +
                    "page='" + page + '\'' +
                    ", queryTime='" + queryTime + '\'' +
                    ", startCityId='" + startCityId + '\'' +
                    '}';
        }
    }
}
