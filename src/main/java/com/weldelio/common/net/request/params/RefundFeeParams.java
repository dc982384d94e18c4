/*
 * Builds the "billCommand.refund" request from an order id, a version and an optional FeeType,
 * storing the fee type as its code string.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.model.FeeType;
import com.weldelio.common.net.request.params.base.CommonParams;

public class RefundFeeParams extends CommonParams {

    private ParamsContent parameter;

    public RefundFeeParams(String orderId, String version, FeeType type) {
        parameter = new ParamsContent();
        setDestination("billCommand.refund");

        parameter.setOrderId(orderId);
        parameter.setVersion(version);
        // A null type leaves the type field null instead of failing. Otherwise FeeType.getCode
        // supplies the string, so the request can also be built without a fee type.
        if (type != null)
            parameter.setType(type.getCode());
    }

    public class ParamsContent {
        private String orderId;
        private String version;
        private String type;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
