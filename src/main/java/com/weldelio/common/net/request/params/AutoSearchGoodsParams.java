/*
 * Builds the request for goodsCommand.smartFindGoods. The departure city id is fixed in the
 * constructor, while page and query time are filled in later through setters that forward to
 * ParamsContent. Each setter overwrites its earlier value, so the same object can be given a new
 * page without being rebuilt.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class AutoSearchGoodsParams extends CommonParams {

    private ParamsContent parameter;

    public AutoSearchGoodsParams(String departCityId) {
        parameter = new ParamsContent(departCityId);
        setDestination("goodsCommand.smartFindGoods");
    }

    /**
     * Until this is called, page is null.
     */
    public void setPage(String page) {
        parameter.setPage(page);
    }

    public void setQueryTime(String queryTime) {
        parameter.setQueryTime(queryTime);
    }

    @Override
    public String toString() {
        return "AutoSearchGoodsParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    /**
     * Only departCityId comes through the constructor; the other two fields start as null.
     */
    public class ParamsContent {
        private String page;
        private String queryTime;
        private String departCityId;

        public ParamsContent(String departCityId) {
            this.departCityId = departCityId;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }

        @Override
        public String toString() {
            // Example: city "12", page "2" and no query time give ParamsContent{page='2',
            // queryTime='null', departCityId='12'}.
            return "ParamsContent{" +
                    "page='" + page + '\'' +
                    ", queryTime='" + queryTime + '\'' +
                    ", departCityId='" + departCityId + '\'' +
                    '}';
        }
    }
}
