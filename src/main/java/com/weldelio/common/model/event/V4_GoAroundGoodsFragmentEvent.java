package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/** Asks the main screen to show its around-goods tab; msg names the screen that asked. */
public class V4_GoAroundGoodsFragmentEvent extends BaseEvent {
    public V4_GoAroundGoodsFragmentEvent(boolean success, String msg) {
        super(success, msg);
    }
}
