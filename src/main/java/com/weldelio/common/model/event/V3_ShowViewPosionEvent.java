package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/** Posted by ShowView when the driver taps a banner picture: its position in the banner's data. */
public class V3_ShowViewPosionEvent extends BaseEvent {
    private final int position;

    public V3_ShowViewPosionEvent(boolean success, int position) {
        super(success);
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
