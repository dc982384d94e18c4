package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/** A call to a shipper was recorded (the server issued its callId); tag names the screen. */
public class SetDialDetailEvent extends BaseEvent {
    public SetDialDetailEvent(boolean success, String msg, String tag) {
        super(success, msg);
        this.tag = tag;
    }
}
