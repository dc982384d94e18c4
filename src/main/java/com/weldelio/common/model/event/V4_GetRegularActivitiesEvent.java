package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.response.V4_GetRegularActivitiesResponse;

/**
 * Result of V4_GetRegularActivitiesLogic.getRegularActivities for the screen named by tag: the
 * operations activity of the screen's slot (getResult(); its fields are blank when there is none).
 */
public class V4_GetRegularActivitiesEvent extends BaseEvent {
    private final V4_GetRegularActivitiesResponse.Result result;

    public V4_GetRegularActivitiesEvent(boolean success, String msg, String tag,
                                        V4_GetRegularActivitiesResponse.Result result) {
        super(success, msg);
        this.tag = tag;
        this.result = result;
    }

    public V4_GetRegularActivitiesResponse.Result getResult() {
        return result;
    }
}
