package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * An order was handed to a share platform by the screen whose tag it carries.
 */
public class V4_SetShareInfoEvent extends BaseEvent {
    public V4_SetShareInfoEvent(boolean success, String msg, String tag) {
        super(success, msg);
        this.tag = tag;
    }
}
