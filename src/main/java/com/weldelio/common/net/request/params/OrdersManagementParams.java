/*
 * Requests one page of orders, filtered by status, under "goodsCommand.myOrders". Page and status
 * are fixed in the constructor. The query time is added afterwards through setQueryTime, which
 * forwards to the nested content. toString prints the nested content followed by the superclass
 * string.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class OrdersManagementParams extends CommonParams {
    private ParamsContent parameter;

    public OrdersManagementParams(String page, String status) {
        parameter = new ParamsContent(page, status);
        setDestination("goodsCommand.myOrders");
    }

    /**
     * Delegates to the nested content; calling it again overwrites the earlier query time.
     */
    public void setQueryTime(String queryTime) {
        parameter.setQueryTime(queryTime);
    }

    @Override
    public String toString() {
        return "OrdersManagementParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    public class ParamsContent {
        private String page; // 页数
        private String status;
        private String queryTime; // 本次拉取时的系统时间

        public ParamsContent(String page, String status) {
            this.page = page;
            this.status = status;
            this.queryTime = queryTime;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }

        @Override
        public String toString() {
            return "ParamsContent{" +
                    "page='" + page + '\'' +
                    ", status='" + status + '\'' +
                    ", queryTime='" + queryTime + '\'' +
                    '}';
        }
    }
}
