/*
 * Builds the truck-list request for one page: the constructor stores page and sets the destination
 * "truckCommand.getTruckList", and setQueryTime forwards the optional query time into the same
 * ParamsContent.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * @Name V3_TruckInfoGetListParams
 * @Description 获取车辆列表接口请求参数
 */
public class V3_TruckInfoGetListParams extends CommonParams {

    private ParamsContent parameter;

    public V3_TruckInfoGetListParams(String page) {
        parameter = new ParamsContent(page);
        setDestination("truckCommand.getTruckList");
    }

    /**
     * Works at any point after construction, since the constructor always creates parameter;
     * queryTime stays null if this is never called.
     */
    public void setQueryTime(String queryTime) {
        this.parameter.setQueryTime(queryTime);
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    @Override
    public String toString() {
        return "TruckInfoGetListParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    public class ParamsContent {

        private String page;

        private String queryTime;

        /**
         * Page is fixed here and has no setter, so another page needs a new params object.
         */
        public ParamsContent(String page) {
            super();
            this.page = page;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }

        @Override
        public String toString() {
            return "ParamsContent{" +
                    "page='" + page + '\'' +
                    ", queryTime='" + queryTime + '\'' +
                    '}';
        }
    }

}
