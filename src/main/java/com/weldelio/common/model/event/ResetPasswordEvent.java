package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/** Result of a password reset (back password); tag names the screen that asked, msgId the error code. */
public class ResetPasswordEvent extends BaseEvent {
    public ResetPasswordEvent(boolean success, String msgId, String msg, String tag) {
        super(success, msgId, msg);
        this.tag = tag;
    }
}
