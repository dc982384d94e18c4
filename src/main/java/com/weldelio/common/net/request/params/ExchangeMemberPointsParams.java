/*
 * Builds the request for scoreCommand.scoreExchange. It copies the gift id, count and version out
 * of an ExchangeMemberPoints model into a private ParamsContent, then sets the command name.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.model.ExchangeMemberPoints;
import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 兑换商品接口请求参数类
 */
public class ExchangeMemberPointsParams extends CommonParams {

    private ParamsContent parameter;

    /**
     * exchangeMemberPoints must not be null: the ParamsContent constructor calls its getters and
     * would throw a NullPointerException.
     */
    public ExchangeMemberPointsParams(ExchangeMemberPoints exchangeMemberPoints) {
        parameter = new ParamsContent(exchangeMemberPoints);
        setDestination("scoreCommand.scoreExchange");
    }

    @Override
    public String toString() {
        return "ExchangeMemberPointsParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    /**
     * Private, so only this class can build it. The three values are taken once at construction,
     * and later changes made through the model's fields are not reflected here.
     */
    private class ParamsContent {
        private String giftId;
        private String count;
        private String version;

        public ParamsContent(ExchangeMemberPoints exchangeMemberPoints) {
            this.giftId = exchangeMemberPoints.getGiftId();
            this.count = exchangeMemberPoints.getCount();
            this.version = exchangeMemberPoints.getVersion();
        }

        @Override
        public String toString() {
            return "ParamsContent{" +
                    "giftId='" + giftId + '\'' +
                    ", count='" + count + '\'' +
                    ", version='" + version + '\'' +
                    '}';
        }
    }
}
