/*
 * Signals the result of a driver confirming receipt, carrying only success and message through
 * BaseEvent.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

public class V3_ConfirmReceivingByDriverEvent extends BaseEvent {

    public V3_ConfirmReceivingByDriverEvent(boolean success, String msg) {
        super(success, msg);
    }
}
