/*
 * Carries only the inherited success flag and message for an update of the listen-order settings.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

public class V3_UpdateListenOrderSettinglEvent extends BaseEvent {
    public V3_UpdateListenOrderSettinglEvent(boolean success, String msg) {
        super(success, msg);
    }
}
