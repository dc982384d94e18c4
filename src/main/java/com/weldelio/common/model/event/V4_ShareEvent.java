package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.response.V4_ShareResponse;

/**
 * What sharing an order posts, for the screen whose tag asked, or why it could not be had.
 */
public class V4_ShareEvent extends BaseEvent {
    private final V4_ShareResponse.Shareinfo result;

    public V4_ShareEvent(boolean success, String msg, V4_ShareResponse.Shareinfo result, String tag) {
        super(success, msg);
        this.result = result;
        this.tag = tag;
    }

    public V4_ShareResponse.Shareinfo getResult() {
        return result;
    }
}
