/*
 * Builds a "billCommand.refund" request with the same destination and fields as RefundFeeParams:
 * order id, version and the code of an optional FeeType.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.model.FeeType;
import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 还垫付
 */
public class RefundParams extends CommonParams {

    private ParamsContent parameter;

    public RefundParams(String orderId, String version, FeeType type) {
        parameter = new ParamsContent();
        setDestination("billCommand.refund");

        parameter.setOrderId(orderId);
        parameter.setVersion(version);
        // With a null type the type field stays null; only a non-null FeeType contributes its
        // getCode value.
        if (type != null)
            parameter.setType(type.getCode());
    }

    public class ParamsContent {
        private String orderId;
        private String version;
        /**
         * 垫付的类型
         */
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
