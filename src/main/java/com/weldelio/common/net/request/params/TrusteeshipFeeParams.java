/*
 * Builds the "billCommand.trusteeshipFee" request from an order id, a version and an optional
 * FeeType.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.model.FeeType;
import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 托管运费
 */
public class TrusteeshipFeeParams extends CommonParams {

    private ParamsContent parameter;

    public TrusteeshipFeeParams(String orderId, String version, FeeType type) {
        parameter = new ParamsContent();
        setDestination("billCommand.trusteeshipFee");

        parameter.setOrderId(orderId);
        parameter.setVersion(version);

        // A null type leaves the field null. Otherwise the FeeType's code string is stored, the
        // same way as in the refund requests.
        if (type != null) {
            parameter.setType(type.getCode());
        }
    }

    public class ParamsContent {
        private String orderId;
        private String version;
        private String type;// 托管服务费的类型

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
