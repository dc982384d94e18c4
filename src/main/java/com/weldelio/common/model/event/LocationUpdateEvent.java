package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * Posted by the driver service after each fix it takes: success when the fix could be used (it is
 * then kept in CMemoryData), false when it could not.
 */
public class LocationUpdateEvent extends BaseEvent {
    public LocationUpdateEvent(boolean success) {
        super(success);
    }
}
