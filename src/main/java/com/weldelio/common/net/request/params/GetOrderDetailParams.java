/*
 * Builds a request for goodsCommand.loadGoodsInfo, the same command GetGoodsDetailParams uses. It
 * carries only the goods id given to the constructor, with no flag.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 获取运单详细信息接口请求参数
 */
public class GetOrderDetailParams extends CommonParams {
    private ParamsContent parameter;

    public GetOrderDetailParams(String goodsId) {
        parameter = new ParamsContent(goodsId);
        setDestination("goodsCommand.loadGoodsInfo");
    }

    @Override
    public String toString() {
        return "GetGoodsDetailParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    /**
     * The goods id is fixed at construction, and there is no setter to change it.
     */
    public class ParamsContent {
        private String goodsId;

        public ParamsContent(String goodsId) {
            this.goodsId = goodsId;
        }

        @Override
        public String toString() {
            return "ParamsContent{" +
                    "goodsId='" + goodsId + '\'' +
                    '}';
        }
    }
}
