package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/** Result of asking that a check code was sent by SMS; tag names the screen that asked, msgId the error code. */
public class SendCheckCodeEvent extends BaseEvent {
    public SendCheckCodeEvent(boolean success, String msgId, String msg, String tag) {
        super(success, msgId, msg);
        this.tag = tag;
    }
}
