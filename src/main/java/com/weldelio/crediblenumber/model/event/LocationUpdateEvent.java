/*
 * Carries only a success flag, passed to the one-argument BaseEvent constructor.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

public class LocationUpdateEvent extends BaseEvent {
    public LocationUpdateEvent(boolean success) {
        super(success);
    }
}
