/*
 * Carries only a success flag and message, assigned directly to the inherited fields.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

public class SetVehicleDefaultEvent extends BaseEvent {
    public SetVehicleDefaultEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }
}
