package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * Result of V3_MsgCenterLogic.getMsgStatus: status "1" when the driver has unread messages,
 * "0" when all are read.
 */
public class V3_MsgStatusEvent extends BaseEvent {
    private final String status;

    public V3_MsgStatusEvent(boolean success, String msg, String status) {
        super(success, msg);
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
