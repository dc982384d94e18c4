package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * The push device token was asked for: autoResult is true when the push service reported it by
 * itself, false when a screen asked for it (immediatelyGetDeviceToken).
 */
public class GetDeviceTokenEvent extends BaseEvent {
    private final boolean autoResult;

    public GetDeviceTokenEvent(boolean success, boolean autoResult) {
        super(success);
        this.autoResult = autoResult;
    }

    public boolean isAutoResult() {
        return autoResult;
    }
}
