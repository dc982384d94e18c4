package com.weldelio.common.model.extra;

import com.weldelio.common.model.extra.base.BaseExtra;

/**
 * The order (or, for a new deal, the goods) an order-detail screen opens on; fromOrderList is true
 * when the driver came from his order list rather than from a prompt.
 */
public class OrderDetailExtra extends BaseExtra {
    private static final long serialVersionUID = 1L;
    private final String orderId;
    private final boolean fromOrderList;

    public OrderDetailExtra(String orderId, boolean fromOrderList) {
        this.orderId = orderId;
        this.fromOrderList = fromOrderList;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isFromOrderList() {
        return fromOrderList;
    }

    @Override
    public String toString() {
        return "OrderDetailExtra{orderId='" + orderId + "', fromOrderList=" + fromOrderList + "} "
                + super.toString();
    }
}
