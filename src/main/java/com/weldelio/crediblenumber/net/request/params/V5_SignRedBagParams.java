package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/** Opens the red bag a driver may get for signing an order off (redBagCommand.getSignRedBag). */
public class V5_SignRedBagParams extends CommonParams {
    private ParamsContent parameter;

    public V5_SignRedBagParams(String orderid) {
        parameter = new ParamsContent(orderid);
        setDestination("redBagCommand.getSignRedBag");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    public class ParamsContent {
        private String orderid;

        public ParamsContent(String orderid) {
            this.orderid = orderid;
        }
    }
}
