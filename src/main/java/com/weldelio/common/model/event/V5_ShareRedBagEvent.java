package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.response.V5_ShareRedBagResponse;

/**
 * The server's answer to a shared red bag (whether it earned another), or why there is none.
 */
public class V5_ShareRedBagEvent extends BaseEvent {
    private final V5_ShareRedBagResponse result;

    public V5_ShareRedBagEvent(boolean success, String msg, V5_ShareRedBagResponse result) {
        super(success, msg);
        this.result = result;
    }

    public V5_ShareRedBagResponse getResult() {
        return result;
    }
}
