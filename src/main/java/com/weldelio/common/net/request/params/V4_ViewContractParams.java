package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * Asks for the transport contract of an order the driver took (driverOrderCommandV225.viewContract).
 */
public class V4_ViewContractParams extends CommonParams {
    private ParamsContent parameter;

    public V4_ViewContractParams(String orderId) {
        parameter = new ParamsContent(orderId);
        setDestination("driverOrderCommandV225.viewContract");
    }

    public class ParamsContent {
        private String orderId;

        public ParamsContent(String orderId) {
            this.orderId = orderId;
        }
    }
}
