/*
 * Builds the paged request for goodsCommand.preOrderListForDriver. The page and goods id are fixed
 * in the constructor, and setQueryTime forwards an optional query time to ParamsContent.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 获取已竞价司机列表接口请求参数
 */
public class GetBiddenDriversParams extends CommonParams {

    private ParamsContent parameter;

    public GetBiddenDriversParams(String page, String goodsId) {
        // The page comes before goodsId, in the same order as the ParamsContent constructor, so
        // swapping them at a call site would silently mix up the two strings.
        parameter = new ParamsContent(page, goodsId);
        setDestination("goodsCommand.preOrderListForDriver");
    }

    public void setQueryTime(String queryTime) {
        parameter.setQueryTime(queryTime);
    }

    @Override
    public String toString() {
        return "GetBiddenDriversParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    public class ParamsContent {
        private String page;
        private String goodsId;
        private String queryTime;

        public ParamsContent(String page, String goodsId) {
            this.page = page;
            this.goodsId = goodsId;
        }

        /**
         * Until this is called, queryTime is null and toString shows queryTime='null'; each later
         * call overwrites the earlier value.
         */
        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }

        @Override
        public String toString() {
            return "ParamsContent{" +
                    "page='" + page + '\'' +
                    ", goodsId='" + goodsId + '\'' +
                    ", queryTime='" + queryTime + '\'' +
                    '}';
        }
    }
}
