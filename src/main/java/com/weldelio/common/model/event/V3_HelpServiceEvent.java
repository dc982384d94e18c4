package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/** Result of asking customer service to step into a refund. On failure msgId holds the server's code (E_BILL_*). */
public class V3_HelpServiceEvent extends BaseEvent {

    public V3_HelpServiceEvent(boolean success, String msg) {
        super(success, msg);
    }
}
