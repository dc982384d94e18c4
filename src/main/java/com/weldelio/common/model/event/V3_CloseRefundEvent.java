package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/** Result of closing the driver's own refund. On failure msgId holds the server's code (E_BILL_*). */
public class V3_CloseRefundEvent extends BaseEvent {

    public V3_CloseRefundEvent(boolean success, String msg) {
        super(success, msg);
    }
}
