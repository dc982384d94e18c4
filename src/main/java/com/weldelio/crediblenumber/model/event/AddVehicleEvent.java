/*
 * Carries only a success flag and message, passed straight to BaseEvent.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

public class AddVehicleEvent extends BaseEvent {
    public AddVehicleEvent(boolean success, String msg) {
        super(success, msg);
    }
}
