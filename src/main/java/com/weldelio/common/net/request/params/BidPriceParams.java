/*
 * Builds the request for goodsCommand.preorder. The caller gives the goods id and transport fee,
 * and ParamsContent adds the user id of the current login result from CMemoryData as the driver
 * id.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 投标
 */
public class BidPriceParams extends CommonParams {

    private ParamsContent parameter;

    public BidPriceParams(String goodsId, String transportFee) {
        parameter = new ParamsContent(goodsId, transportFee);
        setDestination("goodsCommand.preorder");
    }

    @Override
    public String toString() {
        return "BidPriceParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    public class ParamsContent {
        private String goodsId;
        private String driverId;
        private String transportFee;

        public ParamsContent(String goodsId, String transportFee) {
            // Requires CMemoryData.getLoginResult() to return non-null when this object is built;
            // otherwise calling getUserId throws a NullPointerException. The id is read only once,
            // so a later change of login does not update it.
            driverId = CMemoryData.getLoginResult().getUserId();
            this.goodsId = goodsId;
            this.transportFee = transportFee;
        }

        @Override
        public String toString() {
            return "ParamsContent{" +
                    "goodsId='" + goodsId + '\'' +
                    ", driverId='" + driverId + '\'' +
                    ", transportFee='" + transportFee + '\'' +
                    '}';
        }
    }
}
