package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * The driver took an order (with its new status), or why not.
 */
public class V3_AcceptOrderEvent extends BaseEvent {
    private String orderStatus;

    public V3_AcceptOrderEvent(boolean success, String msg) {
        super(success, msg);
    }

    public V3_AcceptOrderEvent(boolean success, String msg, String orderStatus) {
        super(success, msg);
        this.orderStatus = orderStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
}
