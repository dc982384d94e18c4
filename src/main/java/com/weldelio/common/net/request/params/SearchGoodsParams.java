/*
 * Builds the goods search request for "goodsCommand.findGoods" from a SearchGoodsExtra filter.
 * Route, truck and category values are copied from the extra once, in the ParamsContent
 * constructor, so later changes to the extra are not seen. Page and query time are set afterwards
 * through forwarding setters. toString lists every field.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.model.extra.SearchGoodsExtra;
import com.weldelio.common.net.request.params.base.CommonParams;

public class SearchGoodsParams extends CommonParams {
    private ParamsContent parameter;

    // 输入的车找货参数
    public SearchGoodsParams(SearchGoodsExtra extra) {
        parameter = new ParamsContent(extra);
        setDestination("goodsCommand.findGoods");
    }

    /**
     * Only page and query time can change after construction; the copied filters stay fixed.
     */
    public void setPage(String page) {
        parameter.setPage(page);
    }

    public void setQueryTime(String queryTime) {
        parameter.setQueryTime(queryTime);
    }

    @Override
    public String toString() {
        return "SearchGoodsParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    public class ParamsContent {
        private String page;
        private String queryTime;
        private String departCityId;
        private String destinationCityId;
        private String truckType;
        private String truckLength;
        private String category;

        /**
         * A null extra throws NullPointerException here, on the first getter call.
         */
        public ParamsContent(SearchGoodsExtra extra) {
            departCityId = extra.getDepartureCityId();
            destinationCityId = extra.getDestinationCityId();
            // The fields truckType and truckLength take the values of getTruckTypeId and
            // getTruckLengthId.
            truckType = extra.getTruckTypeId();
            truckLength = extra.getTruckLengthId();
            category = extra.getCategory();
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }

        @Override
        public String toString() {
            // The labels truckTypeId and truckLengthId differ from the field names truckType and
            // truckLength.
            return "ParamsContent{" +
                    "page='" + page + '\'' +
                    ", queryTime='" + queryTime + '\'' +
                    ", departCityId='" + departCityId + '\'' +
                    ", destinationCityId='" + destinationCityId + '\'' +
                    ", truckTypeId='" + truckType + '\'' +
                    ", truckLengthId='" + truckLength + '\'' +
                    ", category='" + category + '\'' +
                    '}';
        }
    }
}
