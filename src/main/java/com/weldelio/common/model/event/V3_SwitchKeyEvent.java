package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.response.V3_SwitchKeyResponse;

/**
 * Result of V3_MsgCenterLogic.getSwitchKey: the one-time key that logs the driver into the
 * shipper app, and where that app is downloaded (getResult(); null on failure).
 */
public class V3_SwitchKeyEvent extends BaseEvent {
    private final V3_SwitchKeyResponse.Result result;

    public V3_SwitchKeyEvent(boolean success, String msg, V3_SwitchKeyResponse.Result result) {
        super(success, msg);
        this.result = result;
    }

    public V3_SwitchKeyResponse.Result getResult() {
        return result;
    }
}
