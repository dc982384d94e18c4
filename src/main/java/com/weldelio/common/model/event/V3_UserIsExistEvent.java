package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * Whether a user has the mobile asked about ("1") and hides his page ("1"); tokenObj is the tag of
 * the asking screen.
 */
public class V3_UserIsExistEvent extends BaseEvent {
    private final String isExist;
    private final String isAnonymous;
    private final Object tokenObj;

    public V3_UserIsExistEvent(boolean success, String msg, String isExist, String isAnonymous, Object tokenObj) {
        super(success, msg);
        this.isExist = isExist;
        this.isAnonymous = isAnonymous;
        this.tokenObj = tokenObj;
    }

    public String getIsExist() {
        return isExist;
    }

    public String getIsAnonymous() {
        return isAnonymous;
    }

    public Object getTokenObj() {
        return tokenObj;
    }
}
