/*
 * Holds the filters and paging state for the driver's goods-list search. The constructor only sets
 * the destination "driverOrderCommandV230.searchGoodsListByDriverV230", and callers fill the
 * nested ParamsContent through getParameter. The four filter fields can only be written from
 * outside, while page and queryTime also have getters.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * @Description 货源列表
 */
public class V3_SearchGoodsListParams extends CommonParams {

    /**
     * Created eagerly, so getParameter never returns null and callers can set fields right after
     * construction.
     */
    private ParamsContent parameter = new ParamsContent();

    public V3_SearchGoodsListParams() {
        setDestination("driverOrderCommandV230.searchGoodsListByDriverV230");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    public class ParamsContent {

        /**
         * 起始城市
         */
        private String startCityId;

        /**
         * 车型Id
         */
        private String truckTypeId;

        /**
         * 车长Id
         */
        private String truckLengthId;

        /**
         * Destination city filter; like the other filters, it is null until set.
         */
        private String destinationCityId;

        /**
         * 当前页
         */
        private String page;

        /**
         * 上次请求的查询时间
         */
        private String queryTime;

        public void setStartCityId(String startCityId) {
            this.startCityId = startCityId;
        }

        public void setTruckTypeId(String truckTypeId) {
            this.truckTypeId = truckTypeId;
        }

        public void setTruckLengthId(String truckLengthId) {
            this.truckLengthId = truckLengthId;
        }

        public void setDestinationCityId(String destinationCityId) {
            this.destinationCityId = destinationCityId;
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

        /**
         * Both page and queryTime are plain strings passed through unchanged; nothing here parses
         * or validates them.
         */
        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }

        /**
         * Quotes each value, so an unset field prints as 'null' in single quotes.
         */
        @Override
        public String toString() {
            return "ParamsContent{" +
                    "startCityId='" + startCityId + '\'' +
                    ", truckTypeId='" + truckTypeId + '\'' +
                    ", truckLengthId='" + truckLengthId + '\'' +
                    ", destinationCityId='" + destinationCityId + '\'' +
                    ", page='" + page + '\'' +
                    ", queryTime='" + queryTime + '\'' +
                    '}';
        }
    }

}
