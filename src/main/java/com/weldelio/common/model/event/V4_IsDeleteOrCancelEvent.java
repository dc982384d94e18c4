package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * The server refused an order's detail with errorCode (e.g. the order was withdrawn or taken);
 * screens holding the order drop it.
 */
public class V4_IsDeleteOrCancelEvent extends BaseEvent {
    private final String errorCode;
    private final String orderId;

    public V4_IsDeleteOrCancelEvent(boolean success, String errorCode, String orderId) {
        super(success);
        this.errorCode = errorCode;
        this.orderId = orderId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getOrderId() {
        return orderId;
    }
}
