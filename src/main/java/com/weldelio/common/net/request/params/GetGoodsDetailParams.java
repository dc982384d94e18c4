/*
 * Builds the request for goodsCommand.loadGoodsInfo. The goods id is fixed in the constructor, and
 * setFlag forwards an optional flag to ParamsContent.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 获取货源详细信息接口请求参数
 */
public class GetGoodsDetailParams extends CommonParams {

    private ParamsContent parameter;

    public GetGoodsDetailParams(String goodsId) {
        parameter = new ParamsContent(goodsId);
        setDestination("goodsCommand.loadGoodsInfo");
    }

    /**
     * Optional; flag stays null if this is never called, and each call overwrites the earlier
     * value.
     */
    public void setFlag(String flag) {
        parameter.setFlag(flag);
    }

    @Override
    public String toString() {
        return "GetGoodsDetailParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    public class ParamsContent {
        private String goodsId;
        private String flag;

        public ParamsContent(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        /**
         * Only goodsId appears in this text, so two requests that differ only in flag print the
         * same.
         */
        @Override
        public String toString() {
            return "ParamsContent{" +
                    "goodsId='" + goodsId + '\'' +
                    '}';
        }
    }
}
