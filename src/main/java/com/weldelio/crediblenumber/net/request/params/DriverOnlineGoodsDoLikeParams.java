/*
 * Builds an onlineMessageCommand.supportOnlineMessage request whose only parameter is the message
 * id given to the constructor.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class DriverOnlineGoodsDoLikeParams extends CommonParams {

    private ParamsContent parameter;

    public DriverOnlineGoodsDoLikeParams(String id) {
        parameter = new ParamsContent(id);
        setDestination("onlineMessageCommand.supportOnlineMessage");
    }

    /**
     * Shows the nested content's id, then CommonParams' own toString.
     */
    @Override
    public String toString() {
        return "DriverOnlineGoodsDoLikeParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    /**
     * An inner class holding just the id; it has no setter, so the id is fixed once the request is
     * built.
     */
    public class ParamsContent {
        private String id;

        public ParamsContent(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "ParamsContent{" +
                    "id='" + id + '\'' +
                    '}';
        }
    }
}
