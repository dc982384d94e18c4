package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * @Name V5_IsCanClickCallRecordParams
 * @Description 通话记录: whether the goods of a call record may still be opened or called.
 */
public class V5_IsCanClickCallRecordParams extends CommonParams {
    private ParamsContent parameter = new ParamsContent();

    public V5_IsCanClickCallRecordParams(String orderId) {
        parameter.setOrderId(orderId);
        setDestination("userCenterV230Command.isCanClickCallRecord");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    public class ParamsContent {
        /** 订单id */
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
