package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/** Result of asking that a check code was sent by voice call; tag names the screen that asked, msgId the error code. */
public class SendVoiceEvent extends BaseEvent {
    public SendVoiceEvent(boolean success, String msgId, String msg, String tag) {
        super(success, msgId, msg);
        this.tag = tag;
    }
}
