/*
 * Holds paging and route filters for listing registered brokers. The constructor sets the
 * destination "transportEconomicCommand.economicList", and page, queryTime, beginCity and endCity
 * are filled through getParameter. Unset filters stay null.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * @Name V5_AgentListParams
 * @Description 经济人查看已入驻经济人列表
 */
public class V5_AgentListParams extends CommonParams {

    /**
     * Created with the object, so getParameter never returns null.
     */
    private ParamsContent parameter = new ParamsContent();

    public V5_AgentListParams() {

        setDestination("transportEconomicCommand.economicList");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    /**
     * Non-static inner class; each instance belongs to an enclosing V5_AgentListParams.
     */
    public class ParamsContent {

        /**
         * 页码
         */
        private String page;

        /**
         * 查询时间
         */
        private String queryTime;

        /**
         * 起始地
         */
        private String beginCity;

        /**
         * 目的地
         */
        private String endCity;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getQueryTime() {
            return queryTime;
        }

        /**
         * Stored as given; this class does not produce or format the query time.
         */
        public void setQueryTime(final String queryTime) {
            this.queryTime = queryTime;
        }

        public String getBeginCity() {
            return beginCity;
        }

        /**
         * City values are free strings here; nothing checks that the begin and end cities differ.
         */
        public void setBeginCity(String beginCity) {
            this.beginCity = beginCity;
        }

        public String getEndCity() {
            return endCity;
        }

        public void setEndCity(String endCity) {
            this.endCity = endCity;
        }
    }

}
