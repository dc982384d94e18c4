package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/** Result of a complaint about the other side of an order. */
public class V3_IWantComplainEvent extends BaseEvent {

    public V3_IWantComplainEvent(boolean success, String msg) {
        super(success, msg);
    }
}
