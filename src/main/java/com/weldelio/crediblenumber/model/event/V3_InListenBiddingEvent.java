/*
 * Wraps V3_InListenBiddingResponse with success and message. There is no setter, so the response
 * is fixed once the event is constructed.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.crediblenumber.net.response.V3_InListenBiddingResponse;

/**
 * 场次id是否在听单中
 */

public class V3_InListenBiddingEvent extends BaseEvent {

    private V3_InListenBiddingResponse response;

    public V3_InListenBiddingEvent(boolean success, String msg, V3_InListenBiddingResponse response) {
        super(success, msg);
        this.response = response;
    }

    public V3_InListenBiddingResponse getResponse() {
        return response;
    }
}
