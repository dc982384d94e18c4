package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/** Result of the driver's refund request. On failure msgId holds the server's code (E_BILL_*). */
public class V3_MyRefundEvent extends BaseEvent {

    public V3_MyRefundEvent(boolean success, String msg) {
        super(success, msg);
    }
}
