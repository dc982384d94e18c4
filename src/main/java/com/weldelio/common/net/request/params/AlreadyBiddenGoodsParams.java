/*
 * Builds the paged request for goodsCommand.myPreOrders. The page is fixed in the constructor.
 * setQueryTime can add a query time afterwards by forwarding it to the inner ParamsContent.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 已经订单列表接口请求参数
 */
public class AlreadyBiddenGoodsParams extends CommonParams {

    private ParamsContent parameter;

    public AlreadyBiddenGoodsParams(String page) {
        parameter = new ParamsContent(page);
        setDestination("goodsCommand.myPreOrders");
    }

    /**
     * Optional, and each call overwrites the earlier value; if it is never called, queryTime stays
     * null and toString shows queryTime='null'.
     */
    public void setQueryTime(String queryTime) {
        parameter.setQueryTime(queryTime);
    }

    @Override
    public String toString() {
        return "AlreadyBiddenGoodsParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    /**
     * page is set once by the constructor, and queryTime is set only through setQueryTime.
     */
    public class ParamsContent {
        private String queryTime;
        private String page;

        public ParamsContent(String page) {
            this.page = page;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }

        @Override
        public String toString() {
            return "ParamsContent{" +
                    "queryTime='" + queryTime + '\'' +
                    ", page='" + page + '\'' +
                    '}';
        }
    }
}
