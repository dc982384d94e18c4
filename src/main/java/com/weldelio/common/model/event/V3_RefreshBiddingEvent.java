package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * Tells the bidding lists that a bid changed (e.g. one was withdrawn) and they should reload.
 */
public class V3_RefreshBiddingEvent extends BaseEvent {
    public V3_RefreshBiddingEvent(boolean success, String msg) {
        super(success, msg);
    }
}
