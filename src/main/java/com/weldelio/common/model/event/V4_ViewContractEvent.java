package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.response.V4_ViewContractResponse;

/**
 * An order's transport contract, for the screen whose tag asked, or why it could not be had.
 */
public class V4_ViewContractEvent extends BaseEvent {
    private final V4_ViewContractResponse.Orderinfo result;

    public V4_ViewContractEvent(boolean success, String msg, V4_ViewContractResponse.Orderinfo result, String tag) {
        super(success, msg);
        this.result = result;
        this.tag = tag;
    }

    public V4_ViewContractResponse.Orderinfo getResult() {
        return result;
    }
}
