/*
 * Carries only a success flag and message, assigned directly to the inherited fields.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * 违章
 */
public class IllegalEvent extends BaseEvent {
    public IllegalEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }
}
