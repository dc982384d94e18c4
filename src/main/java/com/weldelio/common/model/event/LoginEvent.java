package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * Result of a login: on failure msgId is the server's error code; tag names who asked
 * (the login screen, or registration); truckStatus is the driver's truck state from the reply.
 */
public class LoginEvent extends BaseEvent {
    private String truckStatus;

    public LoginEvent(boolean success, String msgId, String msg, String tag, String truckStatus) {
        super(success, msgId, msg);
        this.tag = tag;
        this.truckStatus = truckStatus;
    }

    public String getTruckStatus() {
        return truckStatus;
    }
}
