package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/** Asks the nearby-goods list (the map's drill-down) to close; the tag names what to close. */
public class V3_FinishNearbyListEvent extends BaseEvent {
    public V3_FinishNearbyListEvent() {
        super(true);
    }
}
