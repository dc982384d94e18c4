package com.weldelio.wallet.model.event;

import com.weldelio.common.model.AreaInfo;
import com.weldelio.wallet.model.event.base.BaseEvent;

/** A place picked in the wallet's city picker, with the token of the screen that opened it. */
public class AreaSelectedEvent extends BaseEvent {
    private final AreaInfo areaInfo;
    private final Object tokenObj;

    public AreaSelectedEvent(AreaInfo areaInfo, Object tokenObj) {
        this.areaInfo = areaInfo;
        this.tokenObj = tokenObj;
        setSuccess(true);
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public Object getTokenObj() {
        return tokenObj;
    }
}
