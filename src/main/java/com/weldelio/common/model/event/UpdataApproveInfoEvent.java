package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * Result of a write to userCenterV230Command.authentication (a real-name application or identity
 * papers), for the request named by tag.
 */
public class UpdataApproveInfoEvent extends BaseEvent {
    public UpdataApproveInfoEvent(boolean success, String msg, String tag) {
        super(success, msg);
        this.tag = tag;
    }
}
