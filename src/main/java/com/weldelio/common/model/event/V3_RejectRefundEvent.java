package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/** Result of rejecting the other side's refund. On failure msgId holds the server's code (E_BILL_*). */
public class V3_RejectRefundEvent extends BaseEvent {

    public V3_RejectRefundEvent(boolean success, String msg) {
        super(success, msg);
    }
}
