package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * Result of V4_GetRegularActivitiesLogic.getRegularActivitiesByid for the screen named by tag:
 * isNull "0" while the activity runs (activityURL is its page), "1" once it has ended.
 */
public class V4_GetRegularActivitiesByIdEvent extends BaseEvent {
    private final String isNull;
    private final String activityURL;

    public V4_GetRegularActivitiesByIdEvent(boolean success, String msg, String tag, String isNull, String activityURL) {
        super(success, msg);
        this.tag = tag;
        this.isNull = isNull;
        this.activityURL = activityURL;
    }

    public String getIsNull() {
        return isNull;
    }

    public String getActivityURL() {
        return activityURL;
    }
}
