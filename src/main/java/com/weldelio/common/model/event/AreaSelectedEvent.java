package com.weldelio.common.model.event;

import com.weldelio.common.model.AreaInfo;
import com.weldelio.common.model.event.base.BaseEvent;

/**
 * A place picked in the city picker of GridOptionDialogLogic. tokenObj is the very object the
 * picker's owner set (a screen, a fragment or a String naming the field being filled), so
 * screens may compare it with == or equals; it is never null.
 */
public class AreaSelectedEvent extends BaseEvent {
    private final AreaInfo areaInfo;
    private final Object tokenObj;

    public AreaSelectedEvent(AreaInfo areaInfo, Object tokenObj) {
        super(true);
        this.areaInfo = areaInfo;
        this.tokenObj = tokenObj;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public Object getTokenObj() {
        return tokenObj;
    }

    @Override
    public String toString() {
        return "AreaSelectedEvent{"
                + "areaInfo=" + areaInfo
                + ", tokenObj=" + tokenObj
                + "} " + super.toString();
    }
}
