package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * Result of the user home check (MainLogic.doUserCommandHome): the real-name approval status
 * ("1" not approved, "2" applying, "3" approved, "6" refused) for the screen named by tag.
 */
public class V3_GetUserInfoEvent extends BaseEvent {
    private final String status;

    public V3_GetUserInfoEvent(boolean success, String msg, String tag, String status) {
        super(success, msg);
        this.tag = tag;
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
