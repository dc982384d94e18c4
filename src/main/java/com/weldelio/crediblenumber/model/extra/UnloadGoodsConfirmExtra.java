/*
 * Wraps one OrderDetailInfo. The getter returns the same object that was passed in, so any change
 * made to it is seen by every holder of that reference.
 */
package com.weldelio.crediblenumber.model.extra;

import com.weldelio.common.model.OrderDetailInfo;
import com.weldelio.common.model.extra.base.BaseExtra;

public class UnloadGoodsConfirmExtra extends BaseExtra {
    private static final long serialVersionUID = 146525914076598667L;
    private OrderDetailInfo orderInfo;

    public UnloadGoodsConfirmExtra(OrderDetailInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public OrderDetailInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderDetailInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Embeds the order's own toString, then BaseExtra's.
     */
    @Override
    public String toString() {
        return "UnloadGoodsConfirmExtra{" +
                "orderInfo=" + orderInfo +
                "} " + super.toString();
    }
}
