/*
 * Carries just a success flag, written straight to the inherited field, with no message or tag.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.PageRequestEvent;

public class V3_refreshListenorderOnOffEvent extends PageRequestEvent {
    public V3_refreshListenorderOnOffEvent(boolean success) {
        this.success=success;
    }
}
