/*
 * Builds a paged onlineMessageCommand.getOnlineMessages request. The constructor sets the type and
 * page. setQueryTime can optionally add a query time; the outer class forwards it to the nested
 * content. The city id is not passed in but is taken when the content is created.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.net.request.params.base.CommonParams;

public class DriverOnlineGoodsParams extends CommonParams {

    private ParamsContent parameter;

    public DriverOnlineGoodsParams(String type, String page) {
        parameter = new ParamsContent(type, page);
        setDestination("onlineMessageCommand.getOnlineMessages");
    }


    /**
     * Until this is called, queryTime in the content stays null.
     */
    public void setQueryTime(String queryTime) {
        parameter.setQueryTime(queryTime);
    }


    @Override
    public String toString() {
        return "DriverOnlineGoodsParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    public class ParamsContent {
        /**
         * Taken once from AreaDataDict when the content object is built, so a later change of the
         * current city does not update an existing request.
         */
        private String addressCityId = AreaDataDict.getCurr560CityId();
        private String type;
        private String page;
        private String queryTime;

        public ParamsContent(String type, String page) {
            this.type = type;
            this.page = page;
        }


        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }

        @Override
        public String toString() {
            return "ParamsContent{" +
                    "addressCityId='" + addressCityId + '\'' +
                    ", type='" + type + '\'' +
                    ", page='" + page + '\'' +
                    ", queryTime='" + queryTime + '\'' +
                    '}';
        }
    }
}
