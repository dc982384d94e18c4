/*
 * Carries success, message and a tag string, all assigned directly to fields inherited from
 * BaseEvent.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

public class UpdataUsualCityEvent extends BaseEvent {

    public UpdataUsualCityEvent(boolean success, String msg, String tag) {
        this.success = success;
        this.msg = msg;
        this.tag = tag;
    }
}
