package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/** A push message was stored in the message table: the message centre reloads its list. */
public class RefreshMessageCenterEvent extends BaseEvent {

    public RefreshMessageCenterEvent() {
        super(true);
    }
}
